// Bukkit stand-in: a server
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public record Server(World world, PluginManager getPluginManager) {
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	/**
	 * Bukkit's Server has no main. This one loads the class named by main in plugin.yml and
	 * enables it. It then reads stdin lines either as slash commands or as chest, punch and look
	 * actions on block coordinates.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new World("world", new HashMap<>()), new PluginManager(new ArrayList<>()));
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server);
		plugin.onEnable();
		Player player = new Player("Steve", server.world);
		for (Scanner in = new Scanner(System.in); in.hasNext();) {
			Scanner line = new Scanner(in.skip("\\s*").nextLine());
			String action = line.next();
			if (action.startsWith("/")) {
				plugin.onCommand(player, new Command(), action.substring(1), line.tokens().toArray(String[]::new));
				continue;
			}
			var block = server.world.getBlockAt(line.nextInt(), line.nextInt(), line.nextInt());
			switch (action) {
				case "chest" -> server.world.chests().computeIfAbsent(block.getLocation(), location -> new Inventory())
						.setContents(line.tokens().map(ItemStack::new).toArray(ItemStack[]::new));
				case "punch" -> server.getPluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block, new boolean[1]));
				case "look" -> System.out.println(Arrays.toString(block.inventory().getContents()));
			}
		}
	}
}
