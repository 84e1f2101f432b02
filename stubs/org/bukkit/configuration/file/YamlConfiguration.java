// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

public class YamlConfiguration extends FileConfiguration {
    // ** A missing file gives an empty configuration **
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = file.exists() ? Files.newBufferedReader(file.toPath()) : new StringReader("")) {
            config.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
