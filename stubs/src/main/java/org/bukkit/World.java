// Stand-in for org.bukkit.World: flat (STONE below y=64, AIR above until set); holds its entities, logs explosions and lightning.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(k, y < 64 ? Material.STONE : Material.AIR));
    }

    /**
     * Only logs: unlike Bukkit, nothing is damaged or broken, and setFire is ignored.
     */
    public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        Bukkit.log("explosion at " + x + "," + y + "," + z + " power " + power + (breakBlocks ? " breaking blocks" : " sparing blocks"));
    }

    public void strikeLightning(Location at) { Bukkit.log("lightning strikes " + at); }
}
