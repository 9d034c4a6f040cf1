/*
 * Holds pos.yml in the shared cfg, loaded once when the class loads; save writes cfg back and
 * reports an IOException only as a printed stack trace.
 */
package de.obrarex.chplugin.pos;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * plugins/Challenge/pos.yml, the file PosCommand and CHPlugin.onLoad delete. cfg keeps its content
 * after a delete until save writes it again.
 */
public class PosConfig {

    public static File file = new File("plugins/Challenge/", "pos.yml");
    /**
     * A missing file loads as an empty configuration.
     */
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void save(){
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
