// Stand-in for org.bukkit.inventory.PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();

    public ItemStack[] getContents() { return items.toArray(new ItemStack[0]); }
    public void addItem(ItemStack... stacks) { items.addAll(Arrays.asList(stacks)); }

    // Takes each stack's amount of its material away.
    public void removeItem(ItemStack... stacks) {
        for (ItemStack r : stacks) {
            int left = r.getAmount();
            for (ItemStack s : new ArrayList<>(items)) {
                // Matches on material alone; Bukkit also requires equal durability and item meta.
                if (left == 0 || s.getType() != r.getType()) continue;
                int take = Math.min(left, s.getAmount());
                s.setAmount(s.getAmount() - take);
                left -= take;
                if (s.getAmount() == 0) items.remove(s);
            }
        }
    }
}
