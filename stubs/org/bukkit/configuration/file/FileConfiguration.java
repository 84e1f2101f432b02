// Stand-in for the Bukkit server API. Plain keys, read and written as YAML by SnakeYAML; defaults answer for absent keys.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public void load(Reader reader) {
        Map<String, Object> loaded = new Yaml().load(reader);
        values = loaded == null ? new LinkedHashMap<>() : loaded;
    }

    // ** With copyDefaults(true), the defaults that the file lacks are written too **
    public void save(File file) throws IOException {
        Map<String, Object> written = new LinkedHashMap<>(values);
        if (copyDefaults) {
            defaults.forEach(written::putIfAbsent);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(written, writer);
        }
    }

    private Object get(String path) {
        // Keys are flat here, so a dotted path names one key, unlike Bukkit's nested sections.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        return get(path) == null ? null : get(path).toString();
    }

    public int getInt(String path) {
        return (int) getLong(path);
    }

    public long getLong(String path) {
        return get(path) instanceof Number ? ((Number) get(path)).longValue() : 0;
    }

    public List<?> getList(String path) {
        // A value that is not a list throws ClassCastException here, where Bukkit returns null.
        return (List<?>) get(path);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults.putAll(defaults.values);
    }

    public FileConfiguration options() {
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
