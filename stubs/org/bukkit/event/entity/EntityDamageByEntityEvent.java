// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent {
    /**
     * Untyped here; Bukkit uses Entity for both.
     */
    private final Object damager, entity;
    private boolean cancelled;

    public EntityDamageByEntityEvent(Object damager, Object entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Object getDamager() { return damager; }

    public Object getEntity() { return entity; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
