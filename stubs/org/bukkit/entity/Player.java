// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, Player killer) implements CommandSender {
    public String getName() { return name; }

    public Player getKiller() { return killer; }

    /**
     * Prints to standard output instead.
     */
    public void sendMessage(String message) { System.out.println(name + " <- " + message); }
}
