// Stand-in for org.bukkit.entity.Arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
    private final LivingEntity shooter;

    public Arrow(Location location, LivingEntity shooter) { super("arrow", location); this.shooter = shooter; }

    public LivingEntity getShooter() { return shooter; }
}
