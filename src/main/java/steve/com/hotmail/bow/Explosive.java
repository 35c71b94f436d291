/*
 * Records the normal hit damage, then explodes at the hit entity's location.
 */
package steve.com.hotmail.bow;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

import steve.com.hotmail.moarrows.ConfigManager;

public class Explosive extends MoArrow
{
	public Explosive(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		
		World world = h.getWorld();
		Location loc = h.getLocation();
		
		// Both settings are read from the config on every hit rather than from MoArrow's fields,
		// so config changes apply without a new MoArrow; the explosion never sets fire.
		boolean damageblocks = ConfigManager.getInstance().getBool("allow-explosion-damage");
		int radius = ConfigManager.getInstance().getInt("explosive-radius");	
		world.createExplosion(loc.getX(), loc.getY(), loc.getZ(), radius, false, damageblocks);
	}
}
