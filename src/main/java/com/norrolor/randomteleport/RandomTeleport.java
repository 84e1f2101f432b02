/*
 * Main plugin class that wires the teleport feature together at startup. Its constructor turns the
 * "unwanted-blocks" config list into Material values in the shared bad_blocks set. onEnable then
 * gives RTP_Methods its plugin reference and writes default config and message files. It also
 * registers the menu click listener, reports whether Factions is present and binds the
 * "randomteleport" command.
 */
package com.norrolor.randomteleport;

import com.norrolor.randomteleport.commands.rtpCommand;
import com.norrolor.randomteleport.events.MenuHandler;
import com.norrolor.randomteleport.files.customConfig;

import java.io.IOException;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class RandomTeleport extends JavaPlugin {


    public RandomTeleport() {
        // Each entry must match a Material constant name exactly, or valueOf throws
        // IllegalArgumentException.
        for (int i = 0; i < getConfig().getList("unwanted-blocks").size(); i++) {
            Material material = Material.valueOf(getConfig().getList("unwanted-blocks").get(i).toString());
            bad_blocks.add(material);
        }
    }

    @Override
    public void onEnable() {
        // ** Give RTP_Methods access to the plugin **
        new RTP_Methods(this);
        // ** (Create if not created) the configs**
        getConfig().options().copyDefaults();
        saveDefaultConfig();

        // ** Creating the file (using bukkit yml structure) **
        try {
            // A failed setup is only printed, and startup continues with the message defaults
            // below.
            customConfig.setup();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ** Adding everything to the messages config **
        customConfig.get().addDefault("teleportMsg", "&6Teleporting in %time% seconds...");
        customConfig.get().addDefault("teleportedMsg", "&9Poof!");
        customConfig.get().addDefault("onCooldownMsg", "&cYour random tp is in cooldown!");
        customConfig.get().addDefault("noPerms", "&4You don't have enough permissions!");
        customConfig.get().addDefault("configReloaded", "&5Config reloaded");
        // copyDefaults makes save write only keys missing from the file, so edited messages are
        // kept.
        customConfig.get().options().copyDefaults(true);
        customConfig.save();

        // ** Load events **
        getServer().getPluginManager().registerEvents(new MenuHandler(this), this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[RandomTP] &2Enabled!"));

        // ** Hook with Factions **
        Plugin factions = getServer().getPluginManager().getPlugin("Factions");
        if(factions != null && factions.isEnabled())
        {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[RandomTP] &2Factions hooked!"));

        }



    getCommand("randomteleport").setExecutor(new rtpCommand(this));

}

/**
 * Shared static set, read by RTP_Methods.isSafe to reject unwanted floor blocks.
 */
public static HashSet<Material> bad_blocks = new HashSet<>();

}
