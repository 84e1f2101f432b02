/*
 * Picks a random teleport destination for a player around the configured world's spawn and checks
 * that it is fit to land on. findSafeLoc asks generateNewLocation for candidate points and tests
 * each with isSafe until one passes. isSafe rejects a point whose floor block is in
 * RandomTeleport.bad_blocks, whose feet or head block is solid, or which sits on claimed Factions
 * land. All three methods read the static plugin field, so an instance must be constructed first
 * to set it.
 */
package com.norrolor.randomteleport;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;

import java.util.Objects;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class RTP_Methods {
    /**
     * Static so the static methods can reach config and server; it stays null until the
     * constructor runs.
     */
    static RandomTeleport plugin;

    public RTP_Methods(RandomTeleport plugin) {
        this.plugin = plugin;
    }


    private static Location generateNewLocation(Player player) {
        Random random = new Random();
        World mundo;
        int y = 0;
        // An unknown or missing world name falls back to the player's current world instead of
        // failing.
        if (Bukkit.getWorlds().contains(Bukkit.getWorld(plugin.getConfig().getString("world-name")))) {
            mundo = Bukkit.getWorld(plugin.getConfig().getString("world-name"));
        } else {
            System.out.println(ChatColor.translateAlternateColorCodes('&', "&a[RandomTP] &cError! World-name was not found"));
            mundo = player.getWorld();
        }

        Location spawnLoc = mundo.getSpawnLocation();
        int xSpawn = spawnLoc.getBlockX();
        int zSpawn = spawnLoc.getBlockZ();

        int rtpradius = plugin.getConfig().getInt("teleportradius");
        // A zero or negative radius would make nextInt throw, so it is replaced with 20.
        if (rtpradius <= 0) {
            rtpradius = 20;
            player.sendMessage("error");
        }

        // Centres the random offset on spawn: with radius 20 and spawn x 100, nextInt gives 0..19,
        // minus 10, so x lands in 90..109.
        int x = xSpawn + random.nextInt(rtpradius) - rtpradius / 2;
        y = 150;
        int z = zSpawn + random.nextInt(rtpradius) - rtpradius / 2;
        Location randomLocation = new Location(mundo, x, y, z);

        // The placeholder height 150 is replaced by the world's highest block Y for that column.
        y = Objects.requireNonNull(randomLocation.getWorld()).getHighestBlockYAt(randomLocation);
        randomLocation.setY(y);
        return randomLocation;
    }

    /**
     * Keeps drawing new points until one passes isSafe; null after 1000 attempts.
     */
    public static Location findSafeLoc(Player player) {
        Location loc = generateNewLocation(player);

        for (int tries = 1; !isSafe(loc); tries++) {
            if (tries == 1000) return null;
            loc = generateNewLocation(player);
        }
        return loc;
    }

    private static boolean isSafe(Location location) {
        boolean esFaction = false;
        // Looked up on every check, so the claim test applies only while Factions is loaded and
        // enabled.
        Plugin factions = plugin.getServer().getPluginManager().getPlugin("Factions");
        if (factions != null && factions.isEnabled()) {
            FLocation fLocation = new FLocation(location);
            esFaction = !Board.getInstance().getFactionAt(fLocation).isWilderness();
        }

        Block block_below = location.getWorld().getBlockAt(location.getBlockX(), location.getBlockY() - 1, location.getBlockZ());
        Block block = location.getWorld().getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
        Block block_above = location.getWorld().getBlockAt(location.getBlockX(), location.getBlockY() + 1, location.getBlockZ());


        return !(RandomTeleport.bad_blocks.contains(block_below.getType()) || (block.getType().isSolid() || block_above.getType().isSolid() || esFaction));
    }


}
