// Stand-in for org.bukkit.configuration.file.FileConfiguration: the top-level values of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(File file) {
        try (Reader r = new FileReader(file)) {
            Map<String, Object> m = new Yaml().load(r);
            if (m != null) values.putAll(m);
        } catch (IOException e) { Bukkit.log("Cannot load " + file + ": " + e); }
    }

    /**
     * Reads top-level keys only: unlike Bukkit, a dotted path like a.b is not followed into
     * sections, and no defaults back a missing key.
     */
    public Object get(String path) { return values.get(path); }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public boolean isList(String path) { return get(path) instanceof List; }
    public List<?> getList(String path) { return isList(path) ? (List<?>) get(path) : null; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (isList(path)) for (Object o : getList(path)) list.add(String.valueOf(o));
        return list;
    }
}
