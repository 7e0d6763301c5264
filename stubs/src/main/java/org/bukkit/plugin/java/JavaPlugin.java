// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {

    private static JavaPlugin loaded;
    private Server server;
    private File dataFolder;
    private Logger logger;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        logger = new Logger(dataFolder.getName(), null) {
            @Override
            public void log(LogRecord record) {
                System.out.println(record.getLevel() + " [" + getName() + "] " + record.getMessage());
            }
        };
        loaded = this;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        // Returns the most recently initialised plugin cast to the type, rather than looking the
        // class up as Bukkit does.
        return type.cast(loaded);
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveResource(String name, boolean replace) {
        File target = new File(dataFolder, name);
        // An existing file is left alone silently, where Bukkit logs a warning.
        if (replace || !target.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/" + name)) {
                dataFolder.mkdirs();
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }
}
