package steve.com.hotmail.moarrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import steve.com.hotmail.bow.MoArrow;

//MoArrows as the stand-in server loads it into a fresh plugins folder, with the archer at (0,64,0) and a zombie at (10,64,0)
public abstract class ServerTest
{
	/**
	 * JUnit gives each test a new empty folder, so config.yml is written fresh every time.
	 */
	@TempDir
	protected File plugins;
	protected Server server;
	protected World world = new World();
	protected Player archer;
	protected LivingEntity zombie;
	
	@BeforeEach
	public void start() throws Exception
	{
		// Constructing it points Bukkit's statics at this test's server.
		server = new Server(plugins);
		server.load();
		archer = new Player("archer", new Location(world, 0, 64, 0));
		zombie = new LivingEntity("zombie", new Location(world, 10, 64, 0));
	}
	
	//sets a key in the saved config.yml
	protected void edit(String key, String value) throws IOException
	{
		Path file = plugins.toPath().resolve("MoArrows/config.yml");
		String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		// Rewrites the whole line starting with the key; a key not in the file leaves it
		// unchanged.
		Files.write(file, text.replaceAll("(?m)^" + key + ":.*$", key + ": " + value).getBytes(StandardCharsets.UTF_8));
	}
	
	//sets a key in the saved config.yml and reloads it as /moarrows reload does
	protected void config(String key, String value) throws IOException
	{
		edit(key, value);
		Bukkit.getPluginManager().getPlugin("MoArrows").reloadConfig();
		ConfigManager.getInstance().reloadConfig();
	}
	
	protected boolean shoot(String type, LivingEntity target)
	{
		MoArrow.getInstance().setPlayerArrow(archer, type);
		// A null target sends the arrow into the ground at (20,64,0).
		return server.shoot(archer, target == null ? new Location(world, 20, 64, 0) : target.getLocation(), target);
	}
	
	protected String last()
	{
		return server.log.get(server.log.size() - 1);
	}
}
