// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    public final Map<Object, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copy) {
        if (copy)
            defaults.forEach(values::putIfAbsent);
    }

    /**
     * Unlike Bukkit, defaults that were not copied in are ignored here.
     */
    public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
}
