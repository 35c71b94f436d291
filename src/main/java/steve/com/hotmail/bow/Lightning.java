/*
 * Records the normal hit damage, then calls down a real lightning strike, not only its visual
 * effect, at the hit entity's location.
 */
package steve.com.hotmail.bow;

import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class Lightning extends MoArrow
{
	protected Lightning(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		
		World world = h.getWorld();
		world.strikeLightning(h.getLocation());	
	}
}
