// Stand-in for Factions.
package com.massivecraft.factions;

public class Faction {
    static final Faction WILDERNESS = new Faction("Wilderness");
    private final String tag;

    public Faction(String tag) {
        this.tag = tag;
    }

    public boolean isWilderness() {
        return this == WILDERNESS;
    }
}
