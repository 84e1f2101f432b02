// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private static Map<String, Object> loading;
    private final File dataFolder = new File(Bukkit.getServer().pluginsFolder, (String) loading.get("name"));
    private FileConfiguration config;
    private boolean enabled;

    // ** Creates the plugin that a plugin.yml describes, registers it with its commands, then enables it **
    public static void load(Map<String, Object> description) throws ReflectiveOperationException {
        loading = description;
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        Server server = Bukkit.getServer();
        // Only command names and usage are read, and aliases and permissions from plugin.yml are
        // not registered as Bukkit does.
        server.plugins.put((String) description.get("name"), plugin);
        ((Map<String, Map<String, String>>) description.getOrDefault("commands", Collections.emptyMap()))
                .forEach((name, command) -> server.commands.put(name, new Command(command.get("usage"))));
        plugin.enabled = true;
        plugin.onEnable();
    }

    public void onEnable() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return getServer().commands.get(name);
    }

    public InputStream getResource(String filename) {
        return getClass().getResourceAsStream("/" + filename);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    // ** config.yml of the data folder, with the bundled one as its defaults **
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        FileConfiguration defaults = new YamlConfiguration();
        // A missing bundled config.yml throws here, where Bukkit skips the defaults.
        defaults.load(new InputStreamReader(getResource("config.yml")));
        config.setDefaults(defaults);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try {
                dataFolder.mkdirs();
                Files.copy(getResource("config.yml"), file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
