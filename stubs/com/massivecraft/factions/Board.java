// Stand-in for Factions. The one board of claims: each claimed chunk's faction, else the wilderness.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

public class Board {
    private static final Board instance = new Board();
    private final Map<FLocation, Faction> claims = new HashMap<>();

    public static Board getInstance() {
        return instance;
    }

    public Faction getFactionAt(FLocation location) {
        return claims.getOrDefault(location, Faction.WILDERNESS);
    }

    public void setFactionAt(Faction faction, FLocation location) {
        claims.put(location, faction);
    }
}
