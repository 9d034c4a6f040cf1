// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing or unreadable file gives an empty configuration; a read error is printed. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                Object data = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
                // A top level that is not a map leaves the configuration empty without a message,
                // where Bukkit logs an error.
                if (data instanceof Map) {
                    config.root = new LinkedHashMap<>((Map<String, Object>) data);
                }
            } catch (Exception e) {
                System.err.println("Cannot load " + file);
                e.printStackTrace();
            }
        }
        return config;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return root.isEmpty() ? "" : new Yaml(options).dump(root);
    }
}
