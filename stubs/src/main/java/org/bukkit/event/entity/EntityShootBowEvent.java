// Stand-in for org.bukkit.event.entity.EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

/**
 * Unlike Bukkit's, it carries no bow or force.
 */
public class EntityShootBowEvent {
    private final LivingEntity entity;
    private final Entity projectile;
    private boolean cancelled;

    public EntityShootBowEvent(LivingEntity entity, Entity projectile) { this.entity = entity; this.projectile = projectile; }

    public LivingEntity getEntity() { return entity; }
    public Entity getProjectile() { return projectile; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
