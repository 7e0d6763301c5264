// Stand-in for Bukkit's YamlConfiguration: top-level keys only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<?, ?> values;

    public void load(File file) throws IOException {
        values = new Yaml().load(Files.readString(file.toPath()));
    }

    public String getString(String key) {
        Object value = values == null ? null : values.get(key);
        return value == null ? null : value.toString();
    }

    public Options options() {
        return new Options();
    }

    public static class Options {

        /**
         * Ignores the flag and changes nothing, while Bukkit's sets whether YAML comments are
         * kept.
         */
        public Options parseComments(boolean parse) {
            return this;
        }
    }
}
