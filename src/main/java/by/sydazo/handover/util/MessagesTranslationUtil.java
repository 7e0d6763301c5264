/*
 * Loads the chosen language's messages from a YAML file in the plugin data folder into the shared
 * static messages field that the rest of the plugin reads. If that language file is missing, it
 * falls back to "en" and copies the bundled file out when needed. loadAllLanguages only copies the
 * bundled cn and ru files when they are absent.
 */
package by.sydazo.handover.util;

import by.sydazo.handover.Plugin;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesTranslationUtil {

    private static final MessagesTranslationUtil instance = new MessagesTranslationUtil();
    private File file;
    public static YamlConfiguration messages;
    /**
     * Read once, when the singleton is built on first use of this class, and only changed later by
     * the fallback in load.
     */
    private String lang = ConfigUtil.getInstance().getPathToLanguage();

    public void load() {
        // The fallback replaces lang for good, so later loads also use "en".
        if (!new File(Plugin.getInstance().getDataFolder(), lang + ".yml").exists()) {
            Plugin.getInstance().getLogger().warning("Language config file doesn't exist! Load default config...");
            lang = "en";
        }
        file = new File(Plugin.getInstance().getDataFolder(), lang + ".yml");
        if (!file.exists()) {
            // With replace set to false, an existing file in the data folder is never overwritten.
            Plugin.getInstance().saveResource(lang + ".yml", false);
        }
        // A fresh configuration on every load keeps keys from a previous file from lingering.
        messages = new YamlConfiguration();
        messages.options().parseComments(true);
        try {
            messages.load(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static MessagesTranslationUtil getInstance() {
        return instance;
    }

    public String getLang() {
        return lang;
    }

    public void loadAllLanguages () {
        ArrayList<File> fileList = new ArrayList<>();

        fileList.add(new File(Plugin.getInstance().getDataFolder(), "cn.yml"));
        fileList.add(new File(Plugin.getInstance().getDataFolder(), "ru.yml"));

        for (File langFile : fileList) {
            if (!langFile.exists()) {
                // Copies the bundled resource of the same name, leaving any existing file alone.
                Plugin.getInstance().saveResource(langFile.getName(), false);
            }
        }
    }
}
