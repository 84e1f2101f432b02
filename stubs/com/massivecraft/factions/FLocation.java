// Stand-in for Factions. The claimable chunk a location lies in.
package com.massivecraft.factions;

import org.bukkit.Location;

public class FLocation {
    private final String chunk;

    public FLocation(Location location) {
        chunk = location.getWorld().getName() + " " + (location.getBlockX() >> 4) + " " + (location.getBlockZ() >> 4);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FLocation && ((FLocation) other).chunk.equals(chunk);
    }

    @Override
    public int hashCode() {
        return chunk.hashCode();
    }
}
