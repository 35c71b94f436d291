/*
 * Records the normal hit damage, then explodes at the hit entity's location with the shared
 * Doombringer radius, never setting fire, and with block damage following allow-explosion-damage.
 */
package steve.com.hotmail.bow;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class Doombringer extends MoArrow
{
	protected Doombringer(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		
		World world = h.getWorld();
		Location location = h.getLocation();
		world.createExplosion(location.getX(), location.getY(), location.getZ(), getDoombringerRadius(), false, getAllowExplosionDamage());
	}
}
