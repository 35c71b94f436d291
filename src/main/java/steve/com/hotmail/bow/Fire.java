/*
 * Records the normal hit damage, then sets a living target alight.
 */
package steve.com.hotmail.bow;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class Fire extends MoArrow
{
	protected Fire(Arrow arrow, String type, Entity h, Double original_damage)
	{
		if(h != null)
			new Normal(arrow, type, h, original_damage);

		if(!h.isDead() && !(h instanceof Arrow))
		{
			LivingEntity e = (LivingEntity) h;
			// Fire runs at 20 ticks per second; MoArrow never reassigns FIRE_SECONDS, so this is
			// 10 × 20 = 200 ticks.
			e.setFireTicks(getFireSeconds() * 20);
		}
	}
}
