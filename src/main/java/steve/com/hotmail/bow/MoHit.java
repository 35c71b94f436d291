/*
 * Entry point for a hit; it hands everything to MoArrow's cooldown-and-dispatch constructor.
 */
package steve.com.hotmail.bow;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class MoHit extends MoArrow 
{
	public MoHit(Arrow arrow, String type, Entity hit, double base_damage) 
	{
		super (arrow, type, hit, base_damage);
	}
}
