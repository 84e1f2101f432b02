// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_VILLAGER_HURT
}
