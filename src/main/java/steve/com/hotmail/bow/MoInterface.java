package steve.com.hotmail.bow;

import java.util.HashMap;

import org.bukkit.entity.Player;

public abstract interface MoInterface
{
	public abstract HashMap<Player, Integer> getCooldowns();
}
