// Stand-in for org.bukkit.entity.Player: permissions are the set that the server grants; messages go to the log without colours.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking;
    private ItemStack itemInHand = new ItemStack(Material.BOW, 1, (short) 0);

    public Player(String name, Location location) { super(name, location); }

    /**
     * Only nodes in the set count; Bukkit also applies operator status and permission defaults.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public void sendMessage(String message) { log("is told: " + message.replaceAll("\u00a7.", "")); }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public PlayerInventory getInventory() { return inventory; }
    public void updateInventory() {}
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
}
