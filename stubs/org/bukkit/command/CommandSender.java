// Stand-in for the Bukkit server API. As itself, the console: it prints what it is sent and may do all.
package org.bukkit.command;

public class CommandSender {
    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }
}
