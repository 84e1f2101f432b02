// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Only the display name and lore are kept.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public String toString() {
        return " '" + displayName + "'" + (lore == null ? "" : " " + lore);
    }
}
