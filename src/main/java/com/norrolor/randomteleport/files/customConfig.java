/*
 * Holds messages.yml of the RandomTeleport plugin's data folder in static state. setup() creates
 * an empty file if there is none and loads it, and it must run before get(), save() or
 * reloadConfig(), which all use the file and configuration it sets.
 */
package com.norrolor.randomteleport.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// ** messages.yml in the plugin's folder **
public class customConfig {
    private static File file;
    private static FileConfiguration customFile;

    public static void setup() throws IOException {
        // createNewFile does not create parent folders, so the plugin's data folder must already
        // exist here.
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("RandomTeleport").getDataFolder(), "messages.yml");
        if (!file.exists()) {
            file.createNewFile();
        }
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return customFile;
    }

    public static void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void reloadConfig() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
