/*
 * Checks the /moarrows command, left-click arrow switching, and the shot checks on materials,
 * permission and cooldown, through the server that ServerTest builds afresh before each test.
 * Replies are read from the server log, with last() giving the newest line. When the plug-in's
 * executor returns false for a command, the server answers with the plugin.yml usage, which is
 * what USAGE holds.
 */
package steve.com.hotmail.moarrows;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class MoArrowsTest extends ServerTest
{
	/**
	 * The usage from plugin.yml with <command> replaced by the label, as sent for a subcommand the
	 * archer lacks permission for.
	 */
	private static final String USAGE = "archer is told: /moarrows [help [arrowtype] | list | reload | version]";
	
	@Test
	public void enablingSavesTheConfigAndAnswersVersion() throws Exception
	{
		// The saved config.yml must match the bundled resource byte for byte, so enabling copies
		// the default without rewriting it.
		byte[] resource = Files.readAllBytes(new java.io.File("src/main/resources/config.yml").toPath());
		assertArrayEquals(resource, Files.readAllBytes(plugins.toPath().resolve("MoArrows/config.yml")));
		server.command(archer, "/moarrows version");
		assertEquals("archer is told: MoArrows version is 1.0", last());
	}
	
	@Test
	public void helpAndListNeedTheHelpPermissionButNoArgumentsDoNot()
	{
		// The bare command shows the help text with no permission, while help and list answer with
		// the usage until moarrows.help is granted.
		server.command(archer, "/moarrows");
		assertTrue(last().contains("/moarrows reload - reloads the config values"));
		for(String sub : new String[] {"help", "list"})
		{
			server.command(archer, "/moarrows " + sub);
			assertEquals(USAGE, last());
		}
		archer.permissions.add("moarrows.help");
		server.command(archer, "/moarrows help");
		assertTrue(last().startsWith("archer is told: [MoArrows]\n/moarrows [arrowtype]"));
		server.command(archer, "/moarrows list");
		assertTrue(last().startsWith("archer is told: [MoArrows]\nenabled-arrows - [normal, razor,"));
		// list starts with enabled-arrows and ends with the damage settings at their defaults, in
		// this order.
		assertTrue(last().endsWith("\ncrouch-damage - 1.2\nallow-crit - true\nbase-crit - 2.0\nbase-crit-chance - 15\nallow-penalty - true\nallow-explosion-damage - true"));
	}
	
	@Test
	public void reloadReadsTheEditedConfig() throws Exception
	{
		server.command(archer, "/moarrows reload");
		assertEquals(USAGE, last());
		// Reload without moarrows.reload got only the usage; the 1.5 written here reaches list
		// only after a permitted reload.
		edit("crouch-damage", "1.5");
		archer.permissions.add("moarrows.reload");
		server.command(archer, "/moarrows reload");
		assertEquals("archer is told: MoArrows config has been reloaded successfully!", last());
		archer.permissions.add("moarrows.help");
		server.command(archer, "/moarrows list");
		assertTrue(last().contains("\ncrouch-damage - 1.5\n"));
	}
	
	@Test
	public void helpOnAnArrowTypeGivesItsDescriptionAndItems()
	{
		// Help on a single arrow type needs no permission, and the reply ends with that type's
		// required items, here 1 wool and 1 coal.
		server.command(archer, "/moarrows help fire");
		assertTrue(last().startsWith("archer is told: Fire Arrow\nSet your enemies ablaze"));
		assertTrue(last().endsWith("Required Items: \n- wool 1\n- coal 1"));
	}
	
	@Test
	public void leftClickSelectsTheNextPermittedArrow()
	{
		// With only normal and piercing permitted, the first click moves from Normal to Piercing
		// and the next wraps back to Normal; clicks in the air and on a block both count.
		archer.permissions.add("moarrows.use.normal");
		archer.permissions.add("moarrows.use.piercing");
		server.pluginManager.callEvent(new PlayerInteractEvent(archer, Action.LEFT_CLICK_AIR));
		assertEquals("archer is told: Now using Piercing", last());
		server.pluginManager.callEvent(new PlayerInteractEvent(archer, Action.LEFT_CLICK_BLOCK));
		assertEquals("archer is told: Now using Normal", last());
	}
	
	@Test
	public void anArrowTypeTheArcherDisablesIsSkippedUntilHeEnablesItAgain()
	{
		archer.permissions.add("moarrows.use.normal");
		archer.permissions.add("moarrows.use.fire");
		// /moarrows fire toggles the type; while it is disabled it is skipped, so both clicks land
		// on Normal.
		server.command(archer, "/moarrows fire");
		assertEquals("archer is told: The fire arrow is now disabled", last());
		for(int i = 0; i < 2; i++)
		{
			server.pluginManager.callEvent(new PlayerInteractEvent(archer, Action.LEFT_CLICK_AIR));
			assertEquals("archer is told: Now using Normal", last());
		}
		server.command(archer, "/moarrows fire");
		assertEquals("archer is told: The fire arrow is now enabled again", last());
		server.pluginManager.callEvent(new PlayerInteractEvent(archer, Action.LEFT_CLICK_AIR));
		assertEquals("archer is told: Now using Fire", last());
	}
	
	@Test
	public void shootingCostsMaterialsAndNeedsPermission()
	{
		archer.permissions.add("moarrows.use.*");
		archer.permissions.add("moarrows.bypasscooldowns");
		// A shot at the ground with no target; with no sulphur held the explosive arrow is
		// cancelled.
		assertFalse(shoot("explosive", null));
		assertTrue(server.log.contains("archer is told: You required more items to cast this arrow!, type /moarrows help <arrowtype>"));
		archer.getInventory().addItem(new ItemStack(Material.SULPHUR, 3, (short) 0));
		assertTrue(shoot("explosive", null));
		// 3 sulphur leave 1, so an explosive arrow costs 2.
		assertEquals(1, archer.getInventory().getContents()[0].getAmount());
		archer.permissions.remove("moarrows.use.*");
		// Without a use permission the shot is refused even with 3 sulphur held, and the new stack
		// of 2 in the second slot is left whole.
		assertFalse(shoot("explosive", null));
		assertTrue(server.log.contains("archer is told: This bow prevents those who are not skilled enough to use this arrow!"));
		archer.getInventory().addItem(new ItemStack(Material.SULPHUR, 2, (short) 0));
		assertFalse(shoot("explosive", null));
		assertEquals(2, archer.getInventory().getContents()[1].getAmount());
	}
	
	@Test
	public void aHitPutsTheShooterInCooldownUntilItRunsOut()
	{
		archer.permissions.add("moarrows.use.*");
		archer.permissions.add("moarrows.bypassmaterials");
		// The second shot is refused with 5 seconds to wait, which is 100 ticks at 20 a second.
		assertTrue(shoot("explosive", zombie));
		assertFalse(shoot("explosive", zombie));
		assertTrue(server.log.contains("archer is told: Please wait for 5 seconds before trying again!"));
		server.tick(99);
		assertFalse(shoot("explosive", zombie));
		// After 99 of the 100 ticks one tick remains and is reported as 1 second; the message is
		// second to last because Server.shoot logs the cancellation after it.
		assertEquals("archer is told: Please wait for 1 seconds before trying again!", server.log.get(server.log.size() - 2));
		// On tick 100 the cooldown has run out.
		server.tick(1);
		assertTrue(shoot("explosive", zombie));
	}
}
