/*
 * Base for every arrow effect: it holds shared per-player state, config-derived damage values, and
 * the formulas for crits, armor penalties and final damage. A hit enters through the four-argument
 * constructor, which records the shooter's cooldown and reflectively builds the effect class named
 * by the arrow type. The effect classes declare no super call, so each one runs the no-argument
 * constructor, which reloads config into the fields and replaces the shared instance. Pending
 * damage, chosen arrows, disabled arrows, cooldowns and shot arrows live in static maps shared by
 * all instances.
 */
package steve.com.hotmail.bow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

import steve.com.hotmail.moarrows.ConfigManager;

public abstract class MoArrow implements MoInterface
{
	public static enum MArrow
	{
		NORMAL,
		RAZOR,
		PIERCING,
		EXPLOSIVE,
		COMPRESSION,
		LIGHTNING,
		POISON,
		SLOW,
		NET,
		FIRE,
		DOOMBRINGER,
		TORCH,
		WATER;
	}
	
	/**
	 * Each player's selected arrow type; players without an entry are treated as using "normal".
	 */
	private static HashMap<Player, String> players = new HashMap<Player, String>();
	/**
	 * Arrow types each player has switched off; a player's list is created lazily by toggleArrow.
	 */
	private static HashMap<Player, List<String>> disabledarrows = new HashMap<Player, List<String>>();
	/**
	 * Per instance, unlike the player maps: only the no-argument constructor fills it from config,
	 * so an instance built through the hit constructor keeps it empty.
	 */
	private List<String> enabledarrows = new ArrayList<String>();
	
	private static List<MArrow> TO_REMOVE = new ArrayList<MArrow>();
	
	//CONFIG VARIABLES
	private static double BASE_DAMAGE = 1.0D; //DEFAULT
	/**
	 * These are static, so the values last loaded by any instance apply to every damage
	 * calculation.
	 */
	private static double CROUCH_DAMAGE = 1.2D; //DEFAULT
	private static boolean ALLOW_CRIT = true; //DEFAULT
	private static double BASE_CRIT = 2.0D; //DEFAULT
	private static double BASE_MASSIVE = 4.0D; //DEFAULT
	private static int BASE_CRIT_CHANCE = 15; //DEFAULT
	private static int BASE_MASSIVE_CHANCE = 5; //DEFAULT
	private static boolean ALLOW_PENALTY = true; //DEFAULT
	private static boolean ALLOW_EXPLOSION_DAMAGE = true; //DEFAULT
	
	private int POISON_SECONDS = 10; //DEFAULT
	private int FIRE_SECONDS = 10; //DEFAULT
	private int SLOW_SECONDS = 10; //DEFAULT
	private int NET_SECONDS = 10; //DEFAULT
	private int TORCH_SECONDS = 10; //DEFAULT
	private int WATER_SECONDS = 10; //DEFAULT
	
	private int EXPLOSIVE_RADIUS = 2; //DEFAULT
	private int DOOMBRINGER_RADIUS = 10; //DEFAULT
	
	private static List<String> EXPLOSIVE_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> POISON_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> LIGHTNING_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> TELEPORT_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> RAZOR_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> SLOW_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> FIRE_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> NET_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> PIERCING_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> DOOMBRINGER_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> TORCH_MATERIALS = new ArrayList<String>(); //DEFAULT
	private static List<String> WATER_MATERIALS = new ArrayList<String>(); //DEFAULT
	
	/**
	 * Penalty weights are per instance and loaded by the no-argument constructor; each armor piece
	 * adds one of them to the starting naked value.
	 */
	private double DIAMOND_PENALTY = 2; //DEFAULT
	private double GOLD_PENALTY = 1.25d; //DEFAULT
	private double IRON_PENALTY = 1.5d; //DEFAULT
	private double CHAIN_PENALTY = 1d; //DEFAULT
	private double LEATHER_PENALTY = 0.75d; //DEFAULT
	private double NAKED_PENALTY = 0.5d; //DEFAULT
	//CONFIG VARIABLES
	
	protected static HashMap<Arrow, String> shotArrows = new HashMap<Arrow, String>();
	/**
	 * Damage computed for an entity and waiting to be applied; there is one entry per entity, and
	 * a later hit replaces the earlier value.
	 */
	protected static HashMap<Entity, Double> toDamage = new HashMap<Entity, Double>();
	/**
	 * Cooldown seconds per player, written on each hit; getCooldowns hands out this live map.
	 */
	protected static HashMap<Player, Integer> cooldown = new HashMap<Player, Integer>();
	
	private static FileConfiguration cfg;
	/**
	 * Set only by the no-argument constructor, yet read by the hit constructor, so at least one
	 * MoArrow must be built that way before any hit is handled.
	 */
	private static ConfigManager cfgmanager;
	
	private static MoArrow instance;
	 
	protected MoArrow()
	{
		cfgmanager = ConfigManager.getInstance();
		instance = this;
		
		// A config value of 0 keeps the current value rather than the declared default: if an
		// earlier load set 1.5, a later 0 leaves 1.5.
		BASE_DAMAGE = (cfgmanager.getDouble("base-damage")) != 0 ? cfgmanager.getDouble("base-damage") : BASE_DAMAGE;
		CROUCH_DAMAGE = (cfgmanager.getDouble("crouch-damage")) != 0 ? cfgmanager.getDouble("crouch-damage") : CROUCH_DAMAGE;
		// Booleans have no zero fallback; whatever the config returns is used directly.
		ALLOW_CRIT = cfgmanager.getBool("allow-crit");
		BASE_CRIT = (cfgmanager.getDouble("base-crit")) != 0 ? cfgmanager.getDouble("base-crit") : BASE_CRIT;
		BASE_CRIT_CHANCE = (cfgmanager.getInt("base-crit-chance")) != 0 ? cfgmanager.getInt("base-crit-chance") : BASE_CRIT_CHANCE;
		
		ALLOW_PENALTY = cfgmanager.getBool("allow-penalty");
		ALLOW_EXPLOSION_DAMAGE = cfgmanager.getBool("allow-explosion-damage");
		
		DIAMOND_PENALTY = (cfgmanager.getDouble("diamond-penalty")) != 0 ? cfgmanager.getDouble("diamond-penalty") : DIAMOND_PENALTY;
		GOLD_PENALTY = (cfgmanager.getDouble("gold-penalty")) != 0 ? cfgmanager.getDouble("gold-penalty") : GOLD_PENALTY;
		IRON_PENALTY = (cfgmanager.getDouble("iron-penalty")) != 0 ? cfgmanager.getDouble("iron-penalty") : IRON_PENALTY;
		CHAIN_PENALTY = (cfgmanager.getDouble("chain-penalty")) != 0 ? cfgmanager.getDouble("chain-penalty") : CHAIN_PENALTY;
		LEATHER_PENALTY = (cfgmanager.getDouble("leather-penalty")) != 0 ? cfgmanager.getDouble("leather-penalty") : LEATHER_PENALTY;
		NAKED_PENALTY = (cfgmanager.getDouble("naked-penalty")) != 0 ? cfgmanager.getDouble("naked-penalty") : NAKED_PENALTY;
		
		enabledarrows = cfgmanager.getEnabledArrows();
	}
	
	/**
	 * Handles a hit. The shooter must be a Player and cfgmanager must already be set. The cooldown
	 * is recorded before dispatch, so it stays even if the effect class cannot be built.
	 */
	protected MoArrow(Arrow arrow, String type, Entity hit, double base_damage)
	{
		String cooldowntype = type.toLowerCase();
		Player p = (Player)arrow.getShooter();
		if(!p.hasPermission("moarrows.bypasscooldowns"))
		{
			// The key is the lowercased type plus -cooldown, e.g. fire-cooldown.
			int cooldownSeconds = cfgmanager.getInt(cooldowntype + "-cooldown");
			cooldown.put(p, cooldownSeconds);
		}
		// the arrow type names the subclass that applies the hit effect
		String classname = "steve.com.hotmail.bow." + type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase();
		try
		{
			// Type "FIRE" becomes Fire. This (Arrow, String, Entity, Double) signature is why
			// effect constructors take a boxed Double, and their protected constructors are
			// reachable because this call is in the same package. An empty type throws from
			// substring before reaching this try.
			Class.forName(classname).getDeclaredConstructor(Arrow.class, String.class, Entity.class, Double.class).newInstance(arrow, type, hit, base_damage);	
		}
		catch (Exception e)
		{
			// Any failure, including an unknown type or an exception thrown inside the effect
			// constructor, is printed and swallowed, and the hit then has no effect.
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the instance most recently built through the no-argument constructor, or null before
	 * any has been built.
	 */
	public static MoArrow getInstance()
	{
		return instance;
	}
	
	protected boolean isMoArrow(Arrow a)
	{
		if(shotArrows.containsKey(a))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * nextInt(100) yields 0 to 99 and the test is inclusive, so a chance of 15 succeeds on 16
	 * values, and even a chance of 0 succeeds on a roll of 0.
	 */
	protected boolean getCriticalStrike(int crit_chance)
	{
		Random rand = new Random();
		int number = rand.nextInt(100);
		if(number <= crit_chance)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Starts at the naked penalty and adds each armor piece's weight, chosen by the material
	 * prefix before the first underscore; a dead entity gets only the naked penalty. With
	 * defaults, a diamond helmet plus an iron chestplate give 0.5 + 2 + 1.5 = 4.0.
	 */
	protected double getArmorPenalty(Entity e)
	{
		double penalty = NAKED_PENALTY;
		if(!e.isDead())
		{
			LivingEntity entity = (LivingEntity) e;
			EntityEquipment ee = entity.getEquipment();
			for(ItemStack piece : ee.getArmorContents())
			{
				Material material = piece.getType();
				String[] parts = material.toString().split("_");
				switch(parts[0])
				{
					case"DIAMOND":
						penalty += DIAMOND_PENALTY;
						continue;
					case"GOLD":
						penalty += GOLD_PENALTY;
						continue;
					case"IRON":
						penalty += IRON_PENALTY;
						continue;
					case"CHAINMAIL":
						penalty += CHAIN_PENALTY;
						continue;
					case"LEATHER":
						penalty += LEATHER_PENALTY;
						continue;
					// Any other prefix adds nothing; continue and break both move on to the next
					// piece.
					default:
						break;
				}
			}
			return penalty;
		}
		else
		{
			return penalty;
		}
	}
	
	//MATERIAL METHODS DEPEND ON CONFIG/DEFAULT SETTINGS
	@SuppressWarnings("unchecked")
	public List<ItemStack> getRequiredItems(String arrowType)
	{
		// Reads the list under the lowercased "<type>-materials" key; a missing or non-list key or
		// an empty list gives an empty result, and entries that parseItem rejects are skipped.
		List<ItemStack> requireditems = new ArrayList<ItemStack>();
		FileConfiguration config = ConfigManager.getInstance().getConfig();
		if(config.isList(arrowType.toLowerCase() + "-materials"))
		{
			List<String> materials = (List<String>) config.getList(arrowType.toLowerCase() + "-materials");
			if(materials.size() > 0)
				{
				for(String s : materials)
				{
					ItemStack item = parseItem(s);
					if(item != null)
					{
						requireditems.add(item);
					}
				}
				return requireditems;
			}
			else
			{
				return requireditems;
			}
		}
		else
		{
			return requireditems;
		}
	}

    /**
     * Damage is original × crouch factor (if sneaking) × crit factor (if crit and crits are
     * allowed) ÷ armor penalty × base damage. With defaults, 6 damage against penalty 4.0 with a
     * crouching crit gives 6 × 1.2 × 2 / 4 × 1 = 3.6.
     */
    protected double calculateDamage(double original_damage, double armor_penalty, boolean critical_strike, boolean crouching) 
	{
		if(!ALLOW_PENALTY)
		{
			// With penalties off, the divisor is fixed at the default naked value of 0.5, which
			// doubles damage: 6 becomes 12 before the other factors.
			armor_penalty = 0.5D;
		}
		
		if(critical_strike && ALLOW_CRIT)
		{
			if(crouching)
			{
				return ((original_damage * CROUCH_DAMAGE * BASE_CRIT / armor_penalty) * BASE_DAMAGE);
			}
			else
			{
				return ((original_damage * BASE_CRIT / armor_penalty) * BASE_DAMAGE);
			}
		}
		else
		{
			if(crouching)
			{
				return ((original_damage * CROUCH_DAMAGE / armor_penalty) * BASE_DAMAGE);
			}
			else
			{
				return ((original_damage / armor_penalty) * BASE_DAMAGE);
			}
		}
	}

	protected void addArrow(String moarrow, Arrow arrow)
	{
		// Tags an arrow with its type so isMoArrow can recognise it later.
		shotArrows.put(arrow, moarrow);
	}
	
	public int getBaseCritChance()
	{
		return BASE_CRIT_CHANCE;
	}
	
	public boolean isToDamage(Entity e)
	{
		if(toDamage.containsKey(e))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public void addDamage(Entity e, double damage)
	{
		if(isToDamage(e))
		{
			toDamage.remove(e);
		}
		// Replaces any earlier pending amount rather than adding to it.
		toDamage.put(e, damage);
	}
	
	public double getDamage(Entity e)
	{
		if(isToDamage(e))
		{
			return toDamage.get(e);
		}
		else
		{
			// An entity with nothing pending reads as 0.0.
			return 0.0D;
		}
	}
	
	public void removeToDamage(Entity e)
	{
		if(isToDamage(e))
		{
			toDamage.remove(e);
		}
	}

	@Override
	public HashMap<Player, Integer> getCooldowns()
	{
		// Returns the shared map itself, so a caller's changes alter the stored cooldowns.
		return cooldown;
	}
	
	/**
	 * Parses "material:dataxamount", e.g. "wool:14x3" gives 3 WOOL with data 14; the material name
	 * is uppercased first.
	 */
	public ItemStack parseItem(String s)
	{
		try
		{
			String[] itemsplit = s.split(":");
			if(itemsplit.length == 2)
			{
				String[] amountsplit = itemsplit[1].split("x");
				if(amountsplit.length == 2)
				{
					String item = itemsplit[0];
					short data = Short.parseShort(amountsplit[0]);
					int amount = Integer.parseInt(amountsplit[1]);
					return new ItemStack(Material.valueOf(item.toUpperCase()), amount, data);
				}
			}
			// Any other shape returns null, as does any exception such as a non-numeric part or an
			// unknown material.
			return null;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public int getPoisonSeconds()
	{
		return POISON_SECONDS;
	}
	
	public int getFireSeconds()
	{
		return FIRE_SECONDS;
	}
	
	public int getDoombringerRadius()
	{
		return DOOMBRINGER_RADIUS;
	}
	
	public boolean getAllowExplosionDamage()
	{
		return ALLOW_EXPLOSION_DAMAGE;
	}

	/**
	 * A player with no selection defaults to "normal", the same answer getUsedArrow gives.
	 */
	public String getPlayerArrow(Player p)
	{ 
		if(players.containsKey(p))
		{
			return players.get(p);
		}
		else
		{
			return "normal";
		}
	}
	
	public void setPlayerArrow(Player p, String arrow)
	{
		if(players.containsKey(p))
		{
			players.remove(p);
		}
		players.put(p, arrow);
	}
	
	public boolean isEnabledArrow(Player p, String arrow)
	{
		// Both must hold: the player has a recorded selection, and the arrow is in this instance's
		// enabled list.
		if(players.containsKey(p) && enabledarrows.contains(arrow))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	//disables an enabled arrow type for the player, or enables it again; true when it is now disabled
	public boolean toggleArrow(Player p, String arrow)
	{
		if(!disabledarrows.containsKey(p))
		{
			disabledarrows.put(p, new ArrayList<String>());
		}
		// remove reports whether the arrow was already listed, so a second toggle re-enables it.
		if(disabledarrows.get(p).remove(arrow))
		{
			return false;
		}
		disabledarrows.get(p).add(arrow);
		return true;
	}
	
	public boolean isDisabledArrow(Player p, String arrow)
	{
		return disabledarrows.containsKey(p) && disabledarrows.get(p).contains(arrow);
	}
	
	public String getUsedArrow(Player p)
	{
		if(players.containsKey(p))
		{
			return players.get(p);
		}
		else
		{
			return "normal";
		}
	}
}
