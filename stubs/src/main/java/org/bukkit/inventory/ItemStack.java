// Stand-in for org.bukkit.inventory.ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private int amount;

    /**
     * The data value is dropped, unlike Bukkit's.
     */
    public ItemStack(Material type, int amount, short data) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
}
