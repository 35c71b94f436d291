// Stand-in for org.bukkit.event.player.PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * No item or clicked block, unlike Bukkit's.
 */
public class PlayerInteractEvent {
    private final Player player;
    private final Action action;

    public PlayerInteractEvent(Player player, Action action) { this.player = player; this.action = action; }

    public Player getPlayer() { return player; }
    public Action getAction() { return action; }
}
