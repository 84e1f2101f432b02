// Stand-in for Factions.
package com.massivecraft.factions;

public class Faction {
    static final Faction WILDERNESS = new Faction("Wilderness");

    /**
     * The tag is discarded, unlike Factions' getTag.
     */
    public Faction(String tag) {
    }

    public boolean isWilderness() {
        return this == WILDERNESS;
    }
}
