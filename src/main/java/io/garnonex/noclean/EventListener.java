/*
 * Gives a player who kills another player a timed shield against damage from other entities, while
 * the plugin is toggled on. Both handlers share one list of shielded players, with one entry per
 * kill. The death handler adds the killer and schedules a task that drops one entry after the
 * configured number of seconds. The damage handler cancels hits on listed players and strips every
 * entry from a listed player who hits another player.
 */
package io.garnonex.noclean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EventListener implements Listener {

    private Main main;
    /**
     * A list rather than a set, so repeated kills stack entries and each expiry task removes only
     * its own.
     */
    private List<Player> invincible;

    public EventListener(Main main) {
        this.main = main;
        this.invincible = new ArrayList<>();
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player killer = e.getEntity().getKiller();

        if (killer != null && main.isToggled()) {
            invincible.add(killer);

            killer.sendMessage(ChatColor.YELLOW + "[NoClean] Has sido protegido por " + main.getDuration() + " ¡segundos! ");

            BukkitRunnable runnable = new BukkitRunnable() {

                @Override
                public void run() {
                    // The entry may already be gone because the player attacked someone, in which
                    // case no expiry message is sent.
                    if (!invincible.contains(killer))
                        return;

                    // remove drops one entry only, so after two kills the player stays protected
                    // until the later task runs, and only that one tells them.
                    invincible.remove(killer);
                    if (!invincible.contains(killer))
                        killer.sendMessage(ChatColor.YELLOW + "[NoClean] ¡Tu protección ha sido eliminada!");
                }
            };
            // Seconds are converted to server ticks at 20 per second, so the default of 20 seconds
            // waits 400 ticks.
            runnable.runTaskLater(main, main.getDuration() * 20);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
        if (!(e.getEntity() instanceof Player))
            return;

        Player damager = null;

        if (e.getDamager() instanceof Player)
            damager = (Player) e.getDamager();

        Player player = (Player) e.getEntity();

        // Any entity's damage is cancelled, including mobs and projectiles, not only hits from
        // players.
        if (invincible.contains(player)) {
            e.setCancelled(true);
            if (damager != null)
                damager.sendMessage(ChatColor.YELLOW + "[NoClean] " + player.getName() + " ¡está temporalmente protegido!");
        }

        // For a projectile the damager is the projectile itself rather than its shooter, so ranged
        // hits skip this branch.
        if (damager != null && invincible.contains(damager)) {
            // a player may be listed once per kill, so drop every entry
            invincible.removeAll(Collections.singleton(damager));
            damager.sendMessage(ChatColor.YELLOW + "[NoClean] ¡Tu protección ha sido eliminada!");
        }
    }

}
