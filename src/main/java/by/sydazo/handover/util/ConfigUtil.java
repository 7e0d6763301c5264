/*
 * Loads config.yml from the plug-in's data folder into one shared instance, copying the bundled
 * default there first if the file is missing. load prints any failure that totalReload would
 * throw. getPathToLanguage reads the top-level language key and needs a successful load first,
 * since config is null until then.
 */
package by.sydazo.handover.util;

import by.sydazo.handover.Plugin;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtil {

    private static final ConfigUtil instance = new ConfigUtil();
    private YamlConfiguration config;

    public void load() {
        try {
            totalReload();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void totalReload() throws Exception {
        File file = new File(Plugin.getInstance().getDataFolder(), "config.yml");
        if (!file.exists()) {
            Plugin.getInstance().saveResource("config.yml", false);
        }
        config = new YamlConfiguration();
        config.load(file);
    }

    public static ConfigUtil getInstance() {
        return instance;
    }

    public String getPathToLanguage() {
        return config.getString("language");
    }
}
