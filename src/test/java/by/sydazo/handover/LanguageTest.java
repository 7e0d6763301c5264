/*
 * Checks that when config.yml names language ru and ru.yml sits in the data folder, both the
 * enable-time log lines and the reply to player A clicking player B come out in that language.
 */
package by.sydazo.handover;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LanguageTest extends ServerTest {

    @Test
    void messagesComeInTheConfiguredLanguage() throws Exception {
        // data("") is the plug-in's data folder, which has to exist before the two files are
        // written into it.
        data("").mkdirs();
        Files.writeString(data("config.yml").toPath(), "language: ru");
        Files.copy(getClass().getResourceAsStream("/ru.yml"), data("ru.yml").toPath());
        assertEquals("WARNING [Handover] Сообщения не на английском\nINFO [Handover] Handover включён\n[A] Ваша рука пуста\n", run("click A B"));
    }
}
