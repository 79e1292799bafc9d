/*
 * Lets a player link two chests by punching them, then move the first chest's items into the
 * second. The /cp create command adds the player's name to the linking list. The interact listener
 * then records the first punched chest's coordinates in the YAML data under that name and moves
 * the name to linking2, where the next punch records the second position. The /cp port command
 * reads both positions back from the same data object and copies the items only when the second
 * chest is empty. The data file is saved after each recorded position.
 */
package code.husky;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestPort extends JavaPlugin implements Listener {
	/**
	 * Names of players waiting to punch their first chest; a name leaves this list only after the
	 * first position is saved.
	 */
	List<String> linking = new ArrayList<String>();
	/**
	 * Names of players whose first chest is recorded and who must now punch the second one.
	 */
	List<String> linking2 = new ArrayList<String>();
	
	File dat = new File("plugins/ChestPort/data.yml");
	
	/**
	 * Loaded when the plugin object is built, before onEnable, so a missing file gives an empty
	 * configuration that createConfig then writes out.
	 */
	YamlConfiguration data = YamlConfiguration.loadConfiguration(dat);
	@Override
	public void onEnable(){
		createConfig();
		getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	@Override
	public void onDisable(){
		
		
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(!(sender instanceof Player)) return false;
		Player p = (Player)sender;
		if(label.equalsIgnoreCase("cp") || label.equalsIgnoreCase("chestport")){
			if(p.hasPermission("chestport.create")){
				if(args.length == 0){
					p.sendMessage(ChatColor.GREEN + "=====================================");
					p.sendMessage(ChatColor.GREEN + "++++++++++++++ChestPort++++++++++++++");
					p.sendMessage(ChatColor.GREEN + "=====================================");
					p.sendMessage(ChatColor.RED + "/chestport create");
					p.sendMessage(ChatColor.BLUE + "Links the two chests together ready to be moved");
					p.sendMessage(ChatColor.RED + "/cp create");
					p.sendMessage(ChatColor.BLUE + "Links the two chests together ready to be moved");
					
				}else{
					String subCommand = args[0];
					
					if(subCommand.equalsIgnoreCase("create")){
						// Only the player's name is stored, so the later punch is matched by name
						// rather than by Player object.
						linking.add(p.getName());
						p.sendMessage(ChatColor.GREEN + "[ChestPort] Now punch 2 chests to link them");
					}
					else if(subCommand.equalsIgnoreCase("port")){
						// Keys have the form <name>.chestport.one or .two followed by the axis;
						// getInt returns 0 for a missing key, so only the world strings checked
						// below show whether a link was recorded.
						int x = data.getInt(p.getName() + ".chestport.one.x");
						int y = data.getInt(p.getName() + ".chestport.one.y");
						int z = data.getInt(p.getName() + ".chestport.one.z");
						int x1 = data.getInt(p.getName() + ".chestport.two.x");
						int y1 = data.getInt(p.getName() + ".chestport.two.y");
						int z1 = data.getInt(p.getName() + ".chestport.two.z");
						String world = data.getString(p.getName() + ".chestport.one.world");
						String world1 = data.getString(p.getName() + ".chestport.two.world");
						if(world == null || world1 == null) return false;
						World w = getServer().getWorld(world);
						World w1 = getServer().getWorld(world1);
						// The id is compared first so the casts to Chest below run only on blocks
						// with id 54 in both worlds.
						if(w.getBlockTypeIdAt(x, y, z) == 54 && w1.getBlockTypeIdAt(x1, y1, z1) == 54){
							BlockState state = w.getBlockAt(x, y, z).getState();
							BlockState state1 = w1.getBlockAt(x1, y1, z1).getState();
							Inventory inv = ((Chest)state).getInventory();
							Inventory inv1 = ((Chest)state1).getInventory();
							// The second chest counts as empty only when every slot equals the
							// null default of a fresh ItemStack array of the same size; one item
							// in any slot fails the test.
							if(Arrays.equals(inv1.getContents(), new ItemStack[inv1.getSize()])){
								// Contents are written to the target before the source is cleared,
								// so the items reach the second chest before they leave the first.
								inv1.setContents(inv.getContents());
								inv.clear();
								p.sendMessage(ChatColor.GREEN + "[ChestPort] Successfully Ported The Chest Inventory!");
							}else{
								p.sendMessage(ChatColor.RED + "[ChestPort] Chest No. 2 Is not empty.. Please empty it.");
								
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	@EventHandler
	public void selectChests(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		String name = p.getName();
		
		// Events already cancelled by another listener are ignored.
		if(e.isCancelled()){
			
		}else{
			if(e.getAction() == Action.LEFT_CLICK_BLOCK){
				if(linking.contains(name)){
					// Only the first punch is restricted to id 54.
					if(b.getTypeId() == 54){
						int x = b.getLocation().getBlockX();
						int y = b.getLocation().getBlockY();
						int z = b.getLocation().getBlockZ();
						data.set(name + ".chestport.one.x", x);
						data.set(name + ".chestport.one.y", y);
						data.set(name + ".chestport.one.z", z);
						data.set(name + ".chestport.one.world", p.getWorld().getName());
						
						try {
							data.save(dat);
							
							// The move from linking to linking2 happens inside the try, so if
							// saving fails the player stays in linking and the next punch records
							// the first chest again.
							linking.remove(name);
							linking2.add(name);
							p.sendMessage(ChatColor.GREEN + "[ChestPort] You've just linked one chest, Now punch the other one to link it to that!");
							// Cancelling the event stops the punch from acting on the block.
							e.setCancelled(true);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
				else if(linking2.contains(name)){
					int x = b.getLocation().getBlockX();
					int y = b.getLocation().getBlockY();
					int z = b.getLocation().getBlockZ();
					data.set(name + ".chestport.two.x", x);
					data.set(name + ".chestport.two.y", y);
					data.set(name + ".chestport.two.z", z);
					data.set(name + ".chestport.two.world", p.getWorld().getName());
				
				
					try {
						data.save(dat);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					// Unlike the first step, the player leaves linking2 even if the save threw.
					linking2.remove(name);
					p.sendMessage(ChatColor.GREEN + "[ChestPort] You've just made a link on two chests. Now to port their items, use /cp port");
					e.setCancelled(true);
				
				}
			}
		}
		
	}
	
	public void createConfig(){
		// Runs only when the data file is missing: it creates the plugin folder and saves the
		// configuration with a header so the file exists on disk.
		if(!dat.exists()){
		new File("plugins/ChestPort").mkdir();
		data.options().header("ChestPort, made by Alex Doe!");
		
			try{
				data.save(dat);
			} catch(IOException e) {
				e.printStackTrace();
			}	
			
			
			
		}
	}

}
