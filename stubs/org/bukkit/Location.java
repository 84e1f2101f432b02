// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public String toString() {
        // Prints the world name and plain coordinates, unlike Bukkit's Location{world=…} form.
        return world.getName() + " " + x + " " + y + " " + z;
    }
}
