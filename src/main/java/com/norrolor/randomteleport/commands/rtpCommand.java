package com.norrolor.randomteleport.commands;

import com.norrolor.randomteleport.RandomTeleport;
import com.norrolor.randomteleport.files.customConfig;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /randomteleport. With no args it opens the menu, "reload" reloads both configs, and any
 * other arg returns false so Bukkit shows the usage text.
 */
public class rtpCommand implements CommandExecutor {
    // ** Main class **
    private RandomTeleport plugin;

    public rtpCommand(RandomTeleport plugin) {
        this.plugin = plugin;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {



        if (args.length == 0) { // /randomteleport ; Creating the chest
                // ** Commands for every user **
                if (!(sender instanceof Player)) { // will print this message if the sender is not a player
                    // Console senders get this through System.out rather than a message to the
                    // sender.
                    System.out.println(ChatColor.RED + "You must be a player!");
                } else {
                    // ** Creating the inventory Window **
                    Player player = (Player) sender;
                    // This title must match MENU_TITLE in MenuHandler exactly, since clicks are
                    // routed by title. Size 9 is one row, slots 0-8.
                    Inventory rtpMenu = Bukkit.createInventory(player, 9, ChatColor.DARK_GREEN + "RandomTP");

                    // ** Creating the random tp button **
                    ItemStack executeRtp = new ItemStack(Material.MAP, 1);
                    ItemMeta meta1 = executeRtp.getItemMeta();
                    meta1.setDisplayName(ChatColor.GREEN + "RandomTeleport");
                    ArrayList<String> meta1_lore = new ArrayList<>();
                    meta1_lore.add(ChatColor.DARK_AQUA + "Click here to get teleported randomly!");
                    // The cooldown is read when the menu opens and shown in seconds; MenuHandler
                    // converts the same value to ticks.
                    meta1_lore.add(ChatColor.RED + "Cooldown: " + plugin.getConfig().getLong("cooldownTime") + " seconds");
                    meta1.setLore(meta1_lore);
                    executeRtp.setItemMeta(meta1);

                    // ** Creating the exit button **
                    ItemStack exitItem = new ItemStack(Material.BARRIER, 1);

                    // ** Setting the rtp button to the inventory **
                    rtpMenu.setItem(4, executeRtp);

                    // ** Applying exit button edits **
                    ItemMeta meta2 = exitItem.getItemMeta();
                    meta2.setDisplayName(ChatColor.RED + "Exit!");
                    exitItem.setItemMeta(meta2);

                    // ** Creating the blank Item **
                    ItemStack blank = new ItemStack(Material.BLACK_STAINED_GLASS_PANE, 1);
                    ItemMeta meta3 = blank.getItemMeta();
                    // A single space as the name hides the item's default name in its tooltip.
                    meta3.setDisplayName(" ");
                    blank.setItemMeta(meta3);

                    // ** Fill the inventory window with blank items **
                    rtpMenu.setItem(0, blank);
                    rtpMenu.setItem(1, blank);
                    rtpMenu.setItem(2, blank);
                    rtpMenu.setItem(3, blank);
                    rtpMenu.setItem(5, blank);
                    rtpMenu.setItem(6, blank);
                    rtpMenu.setItem(7, blank);

                    // ** Putting the rtp and exit buttons in their slots **
                    rtpMenu.setItem(4, executeRtp);
                    rtpMenu.setItem(8, exitItem);

                    // ** Opening the inventory for the given player **
                    player.openInventory(rtpMenu);
                }
            return true;
        }

        // ** Checking if user added extra "reload" arg to the command **
        if (args[0].equalsIgnoreCase("reload")) {
            if (sender.hasPermission("randomtp.reload")) {
                // ** if the user has the permission, the plugin reload itself **
                plugin.reloadConfig();
                customConfig.reloadConfig();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', customConfig.get().getString("configReloaded")));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', customConfig.get().getString("noPerms")));
            }
            return true;
        }
        return false;
    }
}
