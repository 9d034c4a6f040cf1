/*
 * Keeps config.yml in memory as one shared FileConfiguration; callers change config and then call
 * save, as ResetCommand does. A failed write only prints a stack trace.
 */
package de.obrarex.chplugin.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * plugins/Challenge/config.yml: the timer, the reset flag and the community switch. Loaded once
 * when the class loads, which is already in CHPlugin.onLoad.
 */
public class Config {

    public static File file = new File("plugins/Challenge/", "config.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);

    public static void save(){
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
