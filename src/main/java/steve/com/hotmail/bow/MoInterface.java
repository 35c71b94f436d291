/*
 * Exposes the per-player cooldown map, keyed by player and holding seconds.
 */
package steve.com.hotmail.bow;

import java.util.HashMap;

import org.bukkit.entity.Player;

public interface MoInterface
{
	public HashMap<Player, Integer> getCooldowns();
}
