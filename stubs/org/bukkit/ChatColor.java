// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colours exist here.
     */
    DARK_GREEN, DARK_AQUA, GREEN, RED;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }

    @Override
    public String toString() {
        return "\u00a7" + "23ac".charAt(ordinal());
    }
}
