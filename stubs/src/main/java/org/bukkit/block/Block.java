// Stand-in for org.bukkit.block.Block: one block of a stand-in World.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {
    private final String where;
    private Material type;

    public Block(String where, Material type) { this.where = where; this.type = type; }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; Bukkit.log("block " + where + " becomes " + type); }
}
