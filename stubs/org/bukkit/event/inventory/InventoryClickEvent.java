// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
    private final Player player;
    private final Inventory view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player player, Inventory view, int slot) {
        this.player = player;
        this.view = view;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return player;
    }

    /**
     * Gives the clicked inventory itself, where Bukkit gives an InventoryView of both inventories.
     */
    public Inventory getView() {
        return view;
    }

    public ItemStack getCurrentItem() {
        return view.getItem(slot);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
