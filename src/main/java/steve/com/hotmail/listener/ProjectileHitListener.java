/*
 * When an arrow found in shotArrows lands, builds a MoHit with zero damage and the arrow itself
 * passed as the hit entity. The entity-damage path, by contrast, passes the victim and its damage.
 */
package steve.com.hotmail.listener;

import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

import steve.com.hotmail.bow.MoArrow;
import steve.com.hotmail.bow.MoHit;

public class ProjectileHitListener extends MoArrow implements Listener {
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		if(!(event.getEntity() instanceof Arrow)) return;
		if(shotArrows.containsKey(event.getEntity())) {
			new MoHit((Arrow) event.getEntity(), shotArrows.get(event.getEntity()), event.getEntity(), 0);
		}
	}
}
