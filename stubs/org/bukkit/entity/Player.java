// Stand-in for the Bukkit server API. What befalls a player is printed behind its name and logged.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    public final List<String> log = new ArrayList<>();
    private final String name;
    private final Collection<String> permissions;
    private Location location;
    private Inventory view;

    public Player(String name, Location location, Collection<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
    }

    private void print(String line) {
        log.add(line);
        System.out.println(name + " " + line);
    }

    @Override
    public void sendMessage(String message) {
        print("receives: " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        // Only the names given at join count, with no Bukkit permission defaults.
        return permissions.contains(name);
    }

    public Inventory openInventory(Inventory inventory) {
        view = inventory;
        print("opens: " + inventory);
        return view;
    }

    /**
     * Gives null when nothing is open, unlike Bukkit, which then gives the player's own inventory
     * view.
     */
    public Inventory getOpenInventory() {
        return view;
    }

    public void closeInventory() {
        if (view != null) {
            print("closes: " + view.getTitle());
        }
        view = null;
    }

    public boolean teleport(Location location) {
        this.location = location;
        print("lands: " + location);
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("hears: " + sound);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }
}
