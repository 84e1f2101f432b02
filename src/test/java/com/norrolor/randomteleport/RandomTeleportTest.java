/*
 * Drives the plugin end to end on an in-process server. Each test starts it in a temporary plugins
 * folder and feeds it console lines such as join, click, wait, fill and claim. It then checks the
 * players' logs, the captured console output and the YAML files on disk. start must come first,
 * since it redirects System.out and creates the server that run, log and edit use.
 */
package com.norrolor.randomteleport;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomTeleportTest {
    @TempDir
    File plugins;
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    Server server;

    private void start(boolean factions, String... lines) throws Exception {
        // Capturing output before the server starts lets messages printed while the plugin loads,
        // such as the Factions hook notice, reach the buffer.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = Server.start(plugins, factions);
        run(lines);
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            server.console(line);
        }
    }

    private List<String> log(String player) {
        return server.getPlayer(player).log;
    }

    private Path file(String name) {
        return new File(plugins, "RandomTeleport/" + name).toPath();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name)), "UTF-8");
    }

    private void edit(String name, String from, String to) throws IOException {
        Files.write(file(name), read(name).replace(from, to).getBytes("UTF-8"));
    }

    @Test
    void loadingWritesDefaultsAndHooksFactions() throws Exception {
        start(true);
        assertTrue(console.toString("UTF-8").contains("Factions hooked!"));
        assertTrue(read("config.yml").contains("cooldownTime: 60"));
        assertTrue(read("messages.yml").contains("configReloaded: '&5Config reloaded'"));
    }

    @Test
    void menuOpensForPlayersOnly() throws Exception {
        start(false, "join Steve", "Steve randomteleport", "randomteleport");
        String pane = "BLACK_STAINED_GLASS_PANE ' ', ";
        // Nine slots: four panes, the map at 4, three panes, then the barrier at 8; other tests
        // click 4 for the map and 8 to exit.
        assertEquals("opens: §2RandomTP [" + pane + pane + pane + pane + "MAP '§aRandomTeleport' [§3Click here to get teleported randomly!, "
                + "§cCooldown: 60 seconds], " + pane + pane + pane + "BARRIER '§cExit!']", log("Steve").get(0));
        assertTrue(console.toString("UTF-8").contains("You must be a player!"));
    }

    @Test
    void reloadReadsBothFilesForAdminsOnly() throws Exception {
        start(false, "join Steve randomtp.reload", "join Alex");
        edit("config.yml", "cooldownTime: 60", "cooldownTime: 7");
        edit("messages.yml", "Config reloaded", "Reloaded anew");
        // An unknown argument makes the command executor return false, so the usage line comes
        // back as Steve's third message.
        run("Steve randomteleport reload", "Steve randomteleport", "Steve randomteleport spawn", "Alex randomteleport reload");
        assertEquals("receives: §5Reloaded anew", log("Steve").get(0));
        assertTrue(log("Steve").get(1).contains("Cooldown: 7 seconds"));
        assertEquals("receives: /randomteleport [reload]", log("Steve").get(2));
        assertEquals("receives: §4You don't have enough permissions!", log("Alex").get(0));
    }

    @Test
    void mapTeleportsAfterTheDelayThenCoolsDown() throws Exception {
        // wait 99 stops one tick before the 5-second delay, which is 100 ticks at 20 per second,
        // so Steve is still at spawn.
        start(false, "join Steve randomtp.use", "Steve randomteleport", "Steve click 4", "wait 99");
        Location spot = server.getPlayer("Steve").getLocation();
        assertEquals("receives: §6Teleporting in 5 seconds...", log("Steve").get(1));
        assertEquals("world 0.0 64.0 0.0", spot.toString());
        run("wait 1");
        spot = server.getPlayer("Steve").getLocation();
        // The landing must lie within 500 blocks of the origin on X and Z and stand on the flat
        // ground, whose top block is at y 63.
        assertTrue(Math.abs(spot.getBlockX()) <= 500 && Math.abs(spot.getBlockZ()) <= 500 && spot.getBlockY() == 64, spot.toString());
        assertEquals(Arrays.asList("receives: §9Poof!", "hears: ENTITY_PLAYER_LEVELUP"), log("Steve").subList(4, 6));
        // The click right after landing is refused. The 1100 more ticks make 1200, or 60 seconds,
        // since the first click, and that later click is accepted and lands.
        run("Steve randomteleport", "Steve click 4", "wait 1100", "Steve randomteleport", "Steve click 4", "wait 100");
        assertEquals("receives: §cYour random tp is in cooldown!", log("Steve").get(7));
        assertTrue(log("Steve").get(13).startsWith("lands: "));
    }

    @Test
    void menuClicksNeedPermissionAndMoveNothing() throws Exception {
        // Steve lacks randomtp.use, so the map click is refused and cancelled: slot 0 keeps its
        // pane, whereas an uncancelled click would empty it.
        start(false, "join Steve", "Steve randomteleport", "Steve click 4", "wait 200", "Steve randomteleport", "Steve click 0");
        assertEquals("receives: §4You don't have enough permissions!", log("Steve").get(1));
        assertFalse(log("Steve").stream().anyMatch(line -> line.startsWith("lands: ")));
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, server.getPlayer("Steve").getOpenInventory().getItem(0).getType());
        run("Steve click 8");
        assertNull(server.getPlayer("Steve").getOpenInventory());
    }

    @Test
    void onlyTheSafeColumnIsChosenInTheFallbackWorld() throws Exception {
        file("").toFile().mkdirs();
        // world-name names no existing world, and with no delay or cooldown one tick finishes each
        // teleport.
        Files.write(file("config.yml"), "world-name: nowhere\nteleportradius: 4\nunwanted-blocks: [LAVA]\nteleportDelay: 0\ncooldownTime: 0\n".getBytes("UTF-8"));
        // ** Of columns -2..1 on each axis, x below 0 is claimed and all but 1, 1 of the rest is lava **
        start(true, "join Steve randomtp.use", "claim -1 -1 Red", "claim -1 0 Red", "fill 0 63 -2 1 63 1 LAVA", "fill 1 63 1 1 63 1 GRASS_BLOCK");
        for (int i = 0; i < 5; i++) {
            run("Steve randomteleport", "Steve click 4", "wait 1");
            assertEquals("world 1.0 64.0 1.0", server.getPlayer("Steve").getLocation().toString());
        }
        run("fill 1 63 1 1 63 1 LAVA");
        // With that column turned to lava nothing qualifies, and the preemptive 9-second timeout
        // fails the test if the search never gives up.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(9), () -> run("Steve randomteleport", "Steve click 4", "wait 1"));
        assertEquals(33, log("Steve").size());
    }
}
