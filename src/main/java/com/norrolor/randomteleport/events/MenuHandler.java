package com.norrolor.randomteleport.events;

import com.norrolor.randomteleport.RTP_Methods;
import com.norrolor.randomteleport.RandomTeleport;
import com.norrolor.randomteleport.files.customConfig;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the RandomTP menu: permission check, cooldown and delayed teleport.
 */
public class MenuHandler implements Listener {
    // ** Main class **
    RandomTeleport plugin;
    public MenuHandler(RandomTeleport plugin) {
        this.plugin = plugin;
    }
    // ** Create an ArrayList in which we are going to execute the cooldown system **
    private ArrayList<Player> cooldown = new ArrayList<>();

    // ** Method for replacing messages placeholders **
    private String placeholderReplace(String msg) {
        // %time% is replaced with the raw teleportDelay config string, which is in seconds.
        if (msg.contains("%time%"))
            return msg.replace("%time%", plugin.getConfig().getString("teleportDelay"));
        return msg;
    }

    // ** Listener to interact with the menu and buttons **
    @EventHandler
    public void onClickEvent(InventoryClickEvent e) {
        Player player;
        player = (Player) e.getWhoClicked(); // Gets the player who clicked the button
        String MENU_TITLE = ChatColor.DARK_GREEN + "RandomTP";
        // ** Checking where the player clicked **
        if (!e.getView().getTitle().equalsIgnoreCase(MENU_TITLE)) return;
        // Every click in a view with this title is cancelled, including the player's own inventory
        // slots, so no items can be moved out.
        e.setCancelled(true);

        // ** If he clicked on the map(random tp btn) **
        if (e.getCurrentItem() == null) return;
        // Buttons are recognised by material only. MAP teleports, BARRIER closes the menu, and
        // anything else is ignored.
        if (!(e.getCurrentItem().getType() == Material.MAP)) {
            if (e.getCurrentItem().getType() != Material.BARRIER) return;
            player.closeInventory();
            return;
        }

        // ** Checks if the player has permission to use it **
        if (!player.hasPermission("randomtp.use")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', customConfig.get().getString("noPerms")));
            player.closeInventory();
            return;
        }


        // Config values are in seconds; times 20 converts them to server ticks, for example
        // cooldownTime 60 gives 1200 ticks.
        int cooldownTime = plugin.getConfig().getInt("cooldownTime") * 20;
        int timeDelay = plugin.getConfig().getInt("teleportDelay") * 20;

        // ** Checks if the player is already in the cooldown list **
        if (cooldown.contains(player)) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', customConfig.get().getString("onCooldownMsg")));
            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_HURT, 100, 1);
            player.closeInventory();
            return;
        }


        player.sendMessage(ChatColor.translateAlternateColorCodes('&', placeholderReplace(customConfig.get().getString("teleportMsg"))));
        // Added before the delay starts, so a second click while waiting hits the cooldown check.
        // The list lives in memory only.
        cooldown.add(player);


        player.closeInventory();
        // Runs on the main thread. The location is searched at teleport time, not at click time.
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

            @Override
            public void run() {
                Location loc = RTP_Methods.findSafeLoc(player);
                if (loc == null) return;
                player.teleport(loc);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', placeholderReplace(customConfig.get().getString("teleportedMsg"))));
                player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 1);
            }
        }, timeDelay);

        // The cooldown counts from the click. If it is shorter than teleportDelay, another
        // teleport can be queued before the first one fires.
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

            @Override
            public void run() {
                cooldown.remove(player);
            }
        }, cooldownTime);



    }
}
