/*
 * Computes the standard damage for a hit and stores it as pending damage for the hit entity; most
 * other arrow types run this before their own effect.
 */
package steve.com.hotmail.bow;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Normal extends MoArrow
{
	public Normal(Arrow arrow, String type, Entity h, Double original_damage)
	{
		// The armor penalty is taken from the shooter's equipment, not the target's.
		double armorpenalty = getArmorPenalty((Entity)arrow.getShooter());
		Player p = (Player)arrow.getShooter();
		boolean crouching = p.isSneaking();
		boolean crit = getCriticalStrike(getBaseCritChance());
		double damage = calculateDamage(original_damage, armorpenalty, crit, crouching);
		// The crit message is skipped when the computed damage is exactly zero.
		if((crit) && (damage != 0.0))
		{
			p.sendMessage(ChatColor.YELLOW + "Enemy was damaged with a crit strike!");
		}
		addDamage(h, damage);
	}
}
