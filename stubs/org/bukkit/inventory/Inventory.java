// Stand-in for the Bukkit server API; it also plays the view that shows it.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public String toString() {
        return title + " " + Arrays.toString(items);
    }
}
