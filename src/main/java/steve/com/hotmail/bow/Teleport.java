/*
 * Records the normal hit damage, then moves the shooter, who must be a Player, to the arrow's
 * current position.
 */
package steve.com.hotmail.bow;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Teleport extends MoArrow
{
	protected Teleport(Arrow arrow, String type, Entity h, Double original_damage)
	{	
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		
		Player p = (Player) arrow.getShooter();

		p.teleport(arrow);
	}
}
