// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
    /**
     * Only nine of Bukkit's materials exist here.
     */
    AIR(false), GRASS_BLOCK(true), LAVA(false), WATER(false), CACTUS(true), MAGMA_BLOCK(true),
    MAP(false), BARRIER(true), BLACK_STAINED_GLASS_PANE(true);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
