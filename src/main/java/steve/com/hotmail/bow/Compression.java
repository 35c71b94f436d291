/*
 * Sets every entity within 5 blocks on each axis of the hit entity to a fall distance of twice the
 * arrow damage, and records no arrow damage itself.
 */
package steve.com.hotmail.bow;

import java.util.List;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class Compression extends MoArrow
{
	public Compression(Arrow arrow, String type, Entity hit, Double original_damage)
	{
		List<Entity> entities = hit.getNearbyEntities(5, 5, 5);
		for (Entity e : entities)
		{
			double actualdmg = original_damage * 2;
			e.setFallDistance((float) actualdmg);	
		}
	}
}
