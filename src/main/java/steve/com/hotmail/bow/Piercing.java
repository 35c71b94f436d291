/*
 * Subtracts the raw arrow damage straight from a living player's health, clamped at zero, with no
 * armor, crit or pending damage; other targets are untouched.
 */
package steve.com.hotmail.bow;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Piercing extends MoArrow
{
public Piercing(Arrow arrow, String type, Entity hit, Double original_damage)
{
	if((hit instanceof Player) && !hit.isDead())
	{
		Player p = (Player)hit;
		p.setHealth(Math.max(0, p.getHealth() - original_damage));
	}
}
}
