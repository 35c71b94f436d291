// Stand-in for org.bukkit.entity.Entity: a named thing in a stand-in World; what is done to it goes to the server log.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final String name;
    private Location location;
    private float fallDistance;
    private int fireTicks;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    /**
     * Always false here, unlike Bukkit, where a killed or removed entity reports true.
     */
    public boolean isDead() { return false; }
    public float getFallDistance() { return fallDistance; }
    public int getFireTicks() { return fireTicks; }
    public void setFallDistance(float d) { fallDistance = d; log("falls " + d); }
    public void setFireTicks(int t) { fireTicks = t; log("burns for " + t + " ticks"); }
    public boolean teleport(Entity to) { location = to.getLocation(); log("is teleported to " + location); return true; }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity e : getWorld().getEntities()) {
            Location l = e.getLocation();
            if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) near.add(e);
        }
        return near;
    }

    protected void log(String what) { Bukkit.log(name + " " + what); }
}
