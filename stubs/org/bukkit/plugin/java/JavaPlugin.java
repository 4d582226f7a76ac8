// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private File dataFolder;
    private final FileConfiguration config = new FileConfiguration();
    private final Map<Object, Command> commands = new HashMap<>();

    public interface CommandExecutor {
        boolean onCommand(CommandSender sender, Command command, String label, String[] args);
    }

    public static class Command {
        public CommandExecutor executor;

        public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    }

    public void onEnable() {}

    public void onDisable() {}

    public File getDataFolder() { return dataFolder; }

    public FileConfiguration getConfig() { return config; }

    public Command getCommand(String name) { return commands.get(name); }

    public void saveConfig() {
        // Unlike Bukkit, which creates missing folders and logs failures, this throws when the
        // data folder is absent or writing fails.
        try (var out = new FileWriter(new File(dataFolder, "config.yml"))) {
            new Yaml().dump(config.values, out);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static JavaPlugin load() throws Exception {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        for (var name : ((Map<?, ?>) description.get("commands")).keySet())
            plugin.commands.put(name, new Command());
        var file = new File(plugin.dataFolder, "config.yml");
        if (file.exists())
            plugin.config.values.putAll(new Yaml().load(new FileReader(file)));
        return plugin;
    }
}
