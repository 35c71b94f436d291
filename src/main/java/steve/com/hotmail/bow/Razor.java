/*
 * Computes damage for any non-arrow target and stores it as pending damage, like Normal but with a
 * fixed crit chance instead of the configured one.
 */
package steve.com.hotmail.bow;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Razor extends MoArrow
{
	public Razor(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(!(h instanceof Arrow))
		{
			double armorpenalty = getArmorPenalty((Entity)arrow.getShooter()); 
			Player p = (Player)arrow.getShooter(); 
			boolean crouching = p.isSneaking(); 
			// getCriticalStrike(50) succeeds on 51 of its 100 rolls, and the message below is sent
			// even when the resulting damage is zero.
			boolean crit = getCriticalStrike(50); /*static value*/
			if(crit)
				p.sendMessage(ChatColor.YELLOW + "Enemy was damaged with a crit strike!");
			double damage = calculateDamage(original_damage, armorpenalty, crit, crouching); 
			addDamage(h, damage);
		}
	}
}
