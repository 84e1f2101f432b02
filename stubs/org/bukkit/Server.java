// Stand-in for the Bukkit server API: the server, its plugin manager, scheduler and console.
package org.bukkit;

import com.massivecraft.factions.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final File pluginsFolder;
    public final Map<String, Plugin> plugins = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;
    final World world = new World("world");
    private final Map<String, Player> players = new HashMap<>();
    final CommandSender consoleSender = new CommandSender();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    // ** Loads the Factions stand-in when asked, then the plugin of plugin.yml **
    public static Server start(File pluginsFolder, boolean factions) throws ReflectiveOperationException {
        Server server = new Server(pluginsFolder);
        if (factions) {
            JavaPlugin.load(new Yaml().load("{name: Factions, main: org.bukkit.plugin.java.JavaPlugin}"));
        }
        JavaPlugin.load(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = start(new File("plugins"), Arrays.asList(args).contains("Factions"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            server.console(line.trim());
        }
    }

    // ** One console line: join, wait, fill, claim, a player's click or command, or a console command **
    public void console(String line) throws ReflectiveOperationException {
        String[] words = line.split("\\s+");
        Player player = players.get(words[0]);
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], world.getSpawnLocation(), Arrays.asList(words).subList(2, words.length)));
        } else if (words[0].equals("wait")) {
            for (int tick = 0; tick < Integer.parseInt(words[1]); tick++) {
                currentTick++;
                // Tasks run only as wait lines advance the tick count, unlike Bukkit, whose
                // scheduler ticks on its own.
                for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
                    if (task.getKey() <= currentTick) {
                        tasks.remove(task);
                        task.getValue().run();
                    }
                }
            }
        } else if (words[0].equals("fill")) {
            int[] box = Arrays.stream(words, 1, 7).mapToInt(Integer::parseInt).toArray();
            for (int x = box[0]; x <= box[3]; x++) {
                for (int y = box[1]; y <= box[4]; y++) {
                    for (int z = box[2]; z <= box[5]; z++) {
                        world.getBlockAt(x, y, z).setType(Material.valueOf(words[7]));
                    }
                }
            }
        } else if (words[0].equals("claim")) {
            Location location = new Location(world, Integer.parseInt(words[1]), 0, Integer.parseInt(words[2]));
            Board.getInstance().setFactionAt(new Faction(words[3]), new FLocation(location));
        } else if (player != null && words[1].equals("click")) {
            // ** Each @EventHandler taking the event gets it; uncancelled, the player takes the item **
            Inventory view = player.getOpenInventory();
            if (view == null) {
                return;
            }
            InventoryClickEvent event = new InventoryClickEvent(player, view, Integer.parseInt(words[2]));
            for (Listener listener : listeners) {
                // Only public methods are scanned, in no priority order and with no
                // ignoreCancelled, whereas Bukkit also registers non-public handlers and orders
                // them by priority.
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            if (!event.isCancelled()) {
                // Bukkit would move the clicked item to the cursor; here the slot is just emptied.
                view.setItem(Integer.parseInt(words[2]), null);
            }
        } else {
            CommandSender sender = player == null ? consoleSender : player;
            String[] typed = player == null ? words : Arrays.copyOfRange(words, 1, words.length);
            Command command = commands.get(typed[0]);
            if (command == null) {
                sender.sendMessage("Unknown command: " + typed[0]);
            } else {
                command.execute(sender, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
            }
        }
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Server getPluginManager() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public Server getScheduler() {
        return this;
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new AbstractMap.SimpleEntry<>(currentTick + delay, task));
        // The id is the pending-task count and can repeat once tasks run, unlike Bukkit's unique
        // task ids.
        return tasks.size();
    }
}
