// Stand-in for the Bukkit API's FileConfiguration: nested YAML sections reached by dotted paths
// ("slots.1.name"), with defaults that reads fall back to, saved through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    protected Map<String, Object> values = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public Object get(String path) {
        Object value = find(values, path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    // True only for a value of this configuration's own, not for a default.
    public boolean isSet(String path) { return find(values, path) != null; }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                strings.add(String.valueOf(item));
            }
        }
        return strings;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.compute(keys[i], (key, old) -> old instanceof Map ? old : new LinkedHashMap<String, Object>());
        }
        // A null value is stored here as a null entry that save writes out; Bukkit removes the key
        // instead.
        section.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new FileConfiguration();
        }
        defaults.set(path, value);
    }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    public FileConfigurationOptions options() { return options; }

    // Writes the values, and under copyDefaults also every default that no value hides.
    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        merge(out, values);
        if (options.copyDefaults() && defaults != null) {
            merge(out, defaults.values);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Parent folders must already exist in this stub; Bukkit's save creates them first.
        Files.writeString(file.toPath(), new Yaml(dumper).dump(out));
    }

    // SnakeYAML's maps, with every key as a string, so that "slots.1" finds the key 1.
    protected static Map<String, Object> section(Object yaml) {
        Map<String, Object> section = new LinkedHashMap<>();
        if (yaml instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) yaml).entrySet()) {
                section.put(String.valueOf(entry.getKey()), entry.getValue() instanceof Map ? section(entry.getValue()) : entry.getValue());
            }
        }
        return section;
    }

    private static Object find(Map<String, Object> section, String path) {
        Object value = section;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    // Copies the sections it reaches, so that saving never changes the values it reads.
    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            if (entry.getValue() instanceof Map) {
                Object section = into.computeIfAbsent(entry.getKey(), key -> new LinkedHashMap<String, Object>());
                if (section instanceof Map) {
                    merge((Map<String, Object>) section, (Map<String, Object>) entry.getValue());
                }
            } else {
                into.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
    }
}
