// Stand-in for org.bukkit.inventory.EntityEquipment: four armour stacks, AIR where empty.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
    private ItemStack[] armor = new ItemStack[4];

    public EntityEquipment() { for (int i = 0; i < 4; i++) armor[i] = new ItemStack(Material.AIR, 0, (short) 0); }

    public ItemStack[] getArmorContents() { return armor; }
    public void setArmorContents(ItemStack[] armor) { this.armor = armor; }
}
