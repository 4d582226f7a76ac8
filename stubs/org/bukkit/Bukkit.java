// Bukkit API stand-in: server and console.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final List<Listener> listeners = new ArrayList<>();
    private static final List<Task> tasks = new ArrayList<>();
    private static long tick;

    private record Task(JavaPlugin plugin, Runnable runnable, long due) {}

    /**
     * Unlike Bukkit, which returns a PluginManager, this returns a new Bukkit object.
     */
    public static Bukkit getPluginManager() { return new Bukkit(); }

    public static Bukkit getScheduler() { return new Bukkit(); }

    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        tasks.add(new Task(plugin, runnable, tick + delay));
    }

    public void cancelTasks(JavaPlugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }

    private static void call(Object event) throws Exception {
        // Handlers run in registration order, and priority is ignored, unlike Bukkit.
        for (var listener : listeners)
            for (var method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        var plugin = JavaPlugin.load();
        plugin.onEnable();
        for (var in = new Scanner(System.in); in.hasNextLine(); ) {
            var words = in.nextLine().split(" ");
            if (words[0].equals("hit")) {
                var damager = words[1].equals("arrow") ? "arrow" : new Player(words[1], null);
                var hit = new EntityDamageByEntityEvent(damager, new Player(words[2], null));
                call(hit);
                if (!hit.isCancelled()) {
                    System.out.println(words[2] + " died.");
                    call(new PlayerDeathEvent(new Player(words[2], damager instanceof Player p ? p : null)));
                }
            } else if (words[0].equals("wait")) {
                tick += Long.parseLong(words[1]) * 20;
                tasks.sort(Comparator.comparingLong(Task::due));
                while (!tasks.isEmpty() && tasks.get(0).due <= tick)
                    tasks.remove(0).runnable.run();
            } else {
                int at = words[0].startsWith("/") ? 0 : 1;
                var command = plugin.getCommand(words[at].substring(1));
                command.executor.onCommand(at == 0 ? System.out::println : new Player(words[0], null), command,
                        words[at].substring(1), Arrays.copyOfRange(words, at + 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
