/*
 * Plugin entry point: it writes a config with a default shield duration, registers the listener
 * and binds a command that flips the on/off flag. The listener checks that flag on each kill and
 * reads the duration from config on each call. The flag starts true on every enable and is not
 * saved.
 */
package io.garnonex.noclean;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private FileConfiguration config;
    private boolean toggled;

    @Override
    public void onEnable() {
        toggled = true;

        setupConfig();

        Bukkit.getPluginManager().registerEvents(new EventListener(this), this);

        // Toggling off only stops new shields, because players already in the list stay protected
        // until expiry or attack.
        getCommand("togglenoclean").setExecutor((sender, command, label, args) -> {
            toggled = !toggled;

            if (sender instanceof Player)
                sender.sendMessage(ChatColor.YELLOW + "NoClean was " + (toggled ? "Enabled" : "Disabled") + "!");
            else
                sender.sendMessage("NoClean was " + (toggled ? "Enabled" : "Disabled") + "!");
            return true;
        });

    }

    @Override
    public void onDisable() {
        // Drops pending expiry tasks so none run after the plugin stops.
        Bukkit.getScheduler().cancelTasks(this);
    }

    //configuration stuff
    private void setupConfig() {
        if (!getDataFolder().exists())
            getDataFolder().mkdirs();

        File file = new File(getDataFolder(), "config.yml");
        config = getConfig();

        // Defaults are written only when the file is missing. If the file exists but lacks the
        // key, getInt returns 0 and shields expire on the next tick.
        if (!file.exists()) {
            config.addDefault("noclean.duration", 20);
            config.options().copyDefaults(true);
            saveConfig();
        }
    }

    public int getDuration() {
        return config.getInt("noclean.duration");
    }

    public boolean isToggled() {
        return toggled;
    }
}
