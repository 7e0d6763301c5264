/*
 * Base for tests that boot the Server class inside a JUnit temporary folder and feed it console
 * lines, returning everything printed to standard output during that call.
 */
package by.sydazo.handover;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

abstract class ServerTest {

    @TempDir
    File dir;
    private Server server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    File data(String name) {
        return new File(dir, "plugins/Handover/" + name);
    }

    String run(String... lines) throws Exception {
        out.reset();
        System.setOut(new PrintStream(out, true, UTF_8));
        // The server is made on the first run of a test object, so its enable-time log lines show
        // up only in that first result.
        if (server == null) {
            server = new Server(dir);
        }
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(UTF_8);
    }
}
