// Stand-in for org.bukkit.entity.LivingEntity: health (20 to start), potion effects and armour.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private double health = 20;
    private final List<PotionEffect> effects = new ArrayList<>();
    private final EntityEquipment equipment = new EntityEquipment();

    public LivingEntity(String name, Location location) { super(name, location); }

    @Override public boolean isDead() { return health <= 0; }
    public double getHealth() { return health; }
    public void setHealth(double h) {
        // Unlike Bukkit, no check against max health.
        if (h < 0) throw new IllegalArgumentException("health must not be below 0");
        health = h;
        log("has health " + health);
    }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
    /**
     * Appends repeats; Bukkit keeps one per type.
     */
    public void addPotionEffect(PotionEffect e) { effects.add(e); log("gets " + e); }
    public EntityEquipment getEquipment() { return equipment; }
}
