// Stand-in for the Bukkit server API. Flat ground of GRASS_BLOCK up to y 63, AIR above; a block
// that is set keeps its type.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(y <= 63 ? Material.GRASS_BLOCK : Material.AIR));
    }

    // ** As in 1.14: the Y just above the highest block that is not AIR, where a player stands **
    public int getHighestBlockYAt(Location location) {
        int y = 255;
        while (y > 0 && getBlockAt(location.getBlockX(), y, location.getBlockZ()).getType() == Material.AIR) {
            y--;
        }
        return y + 1;
    }
}
