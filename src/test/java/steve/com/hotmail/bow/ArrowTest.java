/*
 * Fires each arrow type once from the archer and checks its effect on the target, the world or the
 * log. It also calls MoArrow's damage, armour-penalty and item-parsing helpers directly.
 * ServerTest builds a fresh server, plug-in folder, archer and zombie before every test. allowAll
 * then lifts the permission, material and cooldown checks and turns crits off, so most damage
 * figures are fixed. Expected damage is the base 6 divided by the target's armour penalty and
 * multiplied by whichever crouch, crit and base-damage settings apply, so a naked zombie at 20
 * health is left with 8.
 */
package steve.com.hotmail.bow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import steve.com.hotmail.moarrows.ServerTest;

//each arrow type's hit on the zombie at (10,64,0), shot with a base damage of 6 by a naked archer (armour penalty 0.5)
public class ArrowTest extends ServerTest
{
	@BeforeEach
	public void allowAll() throws Exception
	{
		archer.permissions.add("moarrows.use.*");
		archer.permissions.add("moarrows.bypassmaterials");
		archer.permissions.add("moarrows.bypasscooldowns");
		config("allow-crit", "false");
	}
	
	/**
	 * The block at the zombie's feet must hold the given type, still hold it after 199 ticks and
	 * be air on tick 200, the lifetime shared by torch, water and net.
	 */
	private void assertTemporaryBlock(Material type)
	{
		assertEquals(type, world.getBlockAt(10, 64, 0).getType());
		server.tick(199);
		assertEquals(type, world.getBlockAt(10, 64, 0).getType());
		server.tick(1);
		assertEquals(Material.AIR, world.getBlockAt(10, 64, 0).getType());
	}
	
	@Test
	public void normalDealsTheComputedDamage()
	{
		shoot("normal", zombie);
		// Naked zombie: 6 / 0.5 = 12 damage, leaving 20 - 12 = 8.
		assertEquals(8, zombie.getHealth(), 1e-9);
	}
	
	@Test
	public void razorDoublesTheDamageOnTheCritItAnnounces() throws Exception
	{
		config("allow-crit", "true");
		shoot("razor", zombie);
		// Razor's crit is left to chance, so the expected health follows the announcement: a crit
		// doubles 12 to 24, which Server.shoot floors at 0 health; otherwise 8 remains.
		boolean crit = server.log.contains("archer is told: Enemy was damaged with a crit strike!");
		assertEquals(crit ? 0 : 8, zombie.getHealth(), 1e-9);
	}
	
	@Test
	public void aCrouchingHitUsesTheFractionalSettingsAndTheCritChance() throws Exception
	{
		config("allow-crit", "true");
		config("base-crit-chance", "100");
		config("base-damage", "0.5");
		archer.setSneaking(true);
		shoot("normal", zombie);
		assertTrue(server.log.contains("archer is told: Enemy was damaged with a crit strike!"));
		// A certain crit while crouching: 6 * 1.2 crouch * 2 crit / 0.5 penalty * 0.5 base damage
		// = 14.4, leaving 5.6.
		assertEquals(20 - 6 * 1.2 * 2 / 0.5 * 0.5, zombie.getHealth(), 1e-9);
	}
	
	@Test
	public void piercingTakesTheBaseDamageOffAPlayer()
	{
		Player knight = new Player("knight", new Location(world, 12, 64, 0));
		shoot("piercing", knight);
		// Piercing takes off the base 6 with no armour-penalty division: 20 - 6 = 14; from 3
		// health the next hit floors at 0, so the knight is dead.
		assertEquals(14, knight.getHealth(), 1e-9);
		knight.setHealth(3);
		shoot("piercing", knight);
		assertTrue(knight.isDead());
	}
	
	@Test
	public void explosiveAndDoombringerExplodeAtTheHit()
	{
		shoot("explosive", zombie);
		assertTrue(server.log.contains("explosion at 10.0,64.0,0.0 power 2.0 breaking blocks"));
		// The zombie loses the normal 12 besides the blast.
		assertEquals(8, zombie.getHealth(), 1e-9);
		shoot("doombringer", zombie);
		assertTrue(server.log.contains("explosion at 10.0,64.0,0.0 power 10.0 breaking blocks"));
	}
	
	@Test
	public void compressionMakesThoseNearTheHitFall()
	{
		Player knight = new Player("knight", new Location(world, 12, 64, 0));
		shoot("compression", zombie);
		// The knight, 2 blocks from the hit, gets a fall distance of 12, while the zombie hit
		// directly keeps all 20 health.
		assertEquals(12, knight.getFallDistance(), 1e-9);
		assertEquals(20, zombie.getHealth(), 1e-9);
	}
	
	@Test
	public void lightningStrikesTheHit()
	{
		shoot("lightning", zombie);
		assertTrue(server.log.contains("lightning strikes 10.0,64.0,0.0"));
	}
	
	@Test
	public void poisonAndSlowGiveTheirEffects()
	{
		shoot("poison", zombie);
		shoot("slow", zombie);
		// Effects are listed in the order applied, each lasting 200 ticks at amplifier 1.
		assertEquals("[POISON for 200 ticks, amplifier 1, SLOW for 200 ticks, amplifier 1]", zombie.getActivePotionEffects().toString());
	}
	
	@Test
	public void fireSetsTheHitAlight()
	{
		shoot("fire", zombie);
		assertEquals(200, zombie.getFireTicks());
	}
	
	@Test
	public void torchLightsTheGroundForTenSeconds()
	{
		shoot("torch", zombie);
		// The ground below stays stone and the block above stays air, so the torch goes into the
		// hit block itself.
		assertEquals(Material.STONE, world.getBlockAt(10, 63, 0).getType());
		assertEquals(Material.AIR, world.getBlockAt(10, 65, 0).getType());
		assertTemporaryBlock(Material.TORCH);
	}
	
	@Test
	public void waterFloodsTheHitForTenSeconds()
	{
		shoot("water", zombie);
		assertTemporaryBlock(Material.WATER);
	}
	
	@Test
	public void netCatchesTheHitInACobwebForTenSeconds()
	{
		shoot("net", zombie);
		assertEquals(8, zombie.getHealth(), 1e-9);
		assertTemporaryBlock(Material.WEB);
	}
	
	@Test
	public void teleportTakesTheShooterToTheArrow()
	{
		shoot("teleport", zombie);
		// The archer ends exactly at the arrow's landing point, which is the zombie's position.
		assertEquals("10.0,64.0,0.0", archer.getLocation().toString());
	}
	
	@Test
	public void damageRules() throws Exception
	{
		config("allow-crit", "true");
		// An empty anonymous subclass is enough to call the shared helpers.
		MoArrow arrow = new MoArrow() {};
		// 15 is the base-crit-chance default that /moarrows list also shows.
		assertEquals(15, arrow.getBaseCritChance());
		// Naked penalty 0.5 gives 6 / 0.5 = 12; the crit flag doubles that to 24, the crouch flag
		// multiplies it by 1.2 to give 14.4, and both flags together give 28.8.
		assertEquals(12, arrow.calculateDamage(6, 0.5, false, false), 1e-9);
		assertEquals(24, arrow.calculateDamage(6, 0.5, true, false), 1e-9);
		assertEquals(14.4, arrow.calculateDamage(6, 0.5, false, true), 1e-9);
		assertEquals(28.8, arrow.calculateDamage(6, 0.5, true, true), 1e-9);
		config("allow-crit", "false");
		config("allow-penalty", "false");
		// A new instance is made after both settings are turned off; with them off, the crit flag
		// and the penalty of 3 change nothing and the result is the naked, uncritted 12.
		arrow = new MoArrow() {};
		assertEquals(12, arrow.calculateDamage(6, 3, true, false), 1e-9);
	}
	
	@Test
	public void armorPenaltyAddsEachPieceToTheNakedPenalty()
	{
		MoArrow arrow = new MoArrow() {};
		// Four pieces of mixed materials add 2 + 1.25 + 1.5 + 1 to the naked 0.5, 6.25 in all.
		zombie.getEquipment().setArmorContents(new ItemStack[] {new ItemStack(Material.DIAMOND_HELMET, 1, (short) 0), new ItemStack(Material.GOLD_CHESTPLATE, 1, (short) 0), new ItemStack(Material.IRON_LEGGINGS, 1, (short) 0), new ItemStack(Material.CHAINMAIL_BOOTS, 1, (short) 0)});
		assertEquals(0.5 + 2 + 1.25 + 1.5 + 1, arrow.getArmorPenalty(zombie), 1e-9);
		// A one-element array is accepted; a lone leather helmet adds 0.75 to the naked 0.5.
		zombie.getEquipment().setArmorContents(new ItemStack[] {new ItemStack(Material.LEATHER_HELMET, 1, (short) 0)});
		assertEquals(1.25, arrow.getArmorPenalty(zombie), 1e-9);
		// At 0 health the armour is ignored and only the naked 0.5 remains.
		zombie.setHealth(0);
		assertEquals(0.5, arrow.getArmorPenalty(zombie), 1e-9);
	}
	
	@Test
	public void parseItemReadsMaterialDataAndAmount()
	{
		MoArrow arrow = new MoArrow() {};
		// The format is material:data x amount, so "coal:1x3" is three coal.
		ItemStack coal = arrow.parseItem("coal:1x3");
		assertEquals(Material.COAL, coal.getType());
		assertEquals(3, coal.getAmount());
		// Each gives null: a missing data part, a missing amount, non-numeric data and an unknown
		// material name.
		for(String bad : new String[] {"coal", "coal:1", "coal:ax3", "nothing:0x1"})
		{
			assertNull(arrow.parseItem(bad));
		}
	}
}
