/*
 * When an arrow found in shotArrows damages an entity, builds a MoHit from the arrow, its type,
 * the victim and the original damage. It then zeroes the hit and sets a damage value only if one
 * was queued for that entity, clearing the queued value afterward.
 */
package steve.com.hotmail.listener;

import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import steve.com.hotmail.bow.MoArrow;
import steve.com.hotmail.bow.MoHit;

public class EntityDamageListener extends MoArrow implements Listener {
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent event) {
		if(event.getDamager() instanceof Arrow) {
			Arrow arrow = (Arrow) event.getDamager();
			if(shotArrows.containsKey(event.getDamager())) {
				new MoHit(arrow, shotArrows.get(arrow), event.getEntity(), event.getDamage());
				event.setDamage(0);
				if(isToDamage(event.getEntity())) {
					double damage = getDamage(event.getEntity());
					event.setDamage(damage);
					removeToDamage(event.getEntity());
				}
			}
		}
	}
}
