// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static List<World> getWorlds() {
        return Collections.singletonList(server.world);
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static Inventory createInventory(Player owner, int size, String title) {
        // The owner is dropped here, while Bukkit keeps it as the holder.
        return new Inventory(size, title);
    }

    public static CommandSender getConsoleSender() {
        return server.consoleSender;
    }
}
