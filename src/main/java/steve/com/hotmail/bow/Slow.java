/*
 * Records the normal hit damage, then applies slowness to a living target for the configured
 * slow-seconds.
 */
package steve.com.hotmail.bow;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import steve.com.hotmail.moarrows.ConfigManager;

public class Slow extends MoArrow
{
	public Slow(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(h != null)
			new Normal(arrow, type, h, original_damage);
		
		if(!h.isDead() && !(h instanceof Arrow))
		{
			LivingEntity e = (LivingEntity) h;
			int time = ConfigManager.getInstance().getInt("slow-seconds");
			// At 20 ticks per second, 5 configured seconds give 100 ticks; amplifier 1 is the
			// second slowness level.
			e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, time * 20, 1));
		}
	}
}
