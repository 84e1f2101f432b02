// Stand-in for the Bukkit server API. When the executor returns false, the sender gets the usage.
package org.bukkit.command;

public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String commandLabel, String[] args) {
        if (!executor.onCommand(sender, this, commandLabel, args)) {
            sender.sendMessage(usage.replace("<command>", commandLabel));
        }
    }
}
