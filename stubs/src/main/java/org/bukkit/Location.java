// Stand-in for org.bukkit.Location: a point in a stand-in World.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockY() { return (int) Math.floor(y); }
    public Block getBlock() { return world.getBlockAt((int) Math.floor(x), getBlockY(), (int) Math.floor(z)); }

    /**
     * Just "x,y,z", unlike Bukkit's, which also names world, pitch and yaw.
     */
    @Override public String toString() { return x + "," + y + "," + z; }
}
