// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Holds only the dying player.
 */
public record PlayerDeathEvent(Player entity) {
    public Player getEntity() { return entity; }
}
