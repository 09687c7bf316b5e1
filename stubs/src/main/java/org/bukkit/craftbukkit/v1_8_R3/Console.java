// Stand-in for the Minecraft server's console: loads each plug-in jar in plugins/ by its
// plugin.yml, enables it, and reads lines from standard input that play the players:
//   join NAME [PERMISSION...]      quit NAME      death NAME      chat NAME TEXT...
//   cmd NAME|console LABEL [ARGS...]      click NAME SLOT [right|left]      nick NAME
//   tick N      show NAME      stop
// Every message sent to a player or to the console is printed with whom it went to.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import de.domedd.betternick.api.betternickapi.BetterNickAPI;

public final class Console {

    private final CraftServer server;

    public Console(CraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = new CraftServer();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
        }
        server.enablePlugins();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && console.execute(line)) {
            // each line is run by execute
        }
        server.disablePlugins();
    }

    /** Runs one console line; false for stop. */
    public boolean execute(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        String rest = words.length > 2 ? line.trim().split("\\s+", 3)[2] : "";
        if (words[0].isEmpty()) {
            return true;
        }
        if (words[0].equals("stop")) {
            return false;
        }
        if (words[0].equals("tick")) {
            server.scheduler.tick(Long.parseLong(words[1]));
            return true;
        }
        if (words[0].equals("join")) {
            CraftPlayer player = new CraftPlayer(words[1], server.getMainScoreboard(), Arrays.copyOfRange(words, 2, words.length));
            server.players.put(words[1], player);
            System.out.println("* " + words[1] + " joined the game");
            server.callEvent(new PlayerJoinEvent(player));
            return true;
        }
        if (words[0].equals("cmd") && words[1].equals("console")) {
            command(server.getConsoleSender(), words);
            return true;
        }
        CraftPlayer player = words.length > 1 ? server.players.get(words[1]) : null;
        if (player == null) {
            System.out.println("No such command, or no player of that name online: " + line);
            return true;
        }
        switch (words[0]) {
            case "quit":
                server.callEvent(new PlayerQuitEvent(player));
                server.players.remove(words[1]);
                System.out.println("* " + words[1] + " left the game");
                break;
            case "death":
                System.out.println("* " + words[1] + " died");
                // The death event carries no player here, unlike Bukkit's PlayerDeathEvent, which
                // names the player who died.
                server.callEvent(new PlayerDeathEvent());
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
                // The chat event is called on the console's own thread here, while on a real
                // server a player's chat fires AsyncPlayerChatEvent off the main thread.
                server.callEvent(chat);
                System.out.println("[chat] " + String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
                break;
            case "cmd":
                command(player, words);
                break;
            case "click":
                click(player, Integer.parseInt(words[2]), rest.endsWith("right"));
                break;
            case "nick":
                new BetterNickAPI().nickPlayer(player);
                System.out.println("* " + words[1] + " is now nicked");
                break;
            case "show":
                show(player);
                break;
            default:
                System.out.println("No such command: " + line);
        }
        return true;
    }

    private void command(CommandSender sender, String[] words) {
        for (JavaPlugin plugin : server.plugins) {
            PluginCommand command = plugin.getCommand(words[2]);
            if (command != null) {
                command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    /** A click that no listener cancels takes the item out of its slot. */
    private void click(CraftPlayer player, int slot, boolean right) {
        if (player.openInventory == null) {
            System.out.println("* " + player.getName() + " has no inventory open");
            return;
        }
        Inventory inventory = player.openInventory.getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, right);
        server.callEvent(event);
        if (event.isCancelled()) {
            System.out.println("* the click was cancelled");
        } else if (inventory.getItem(slot) != null) {
            System.out.println("* " + player.getName() + " took " + describe(inventory.getItem(slot)));
            // An uncancelled click here just empties the slot, whereas a real server picks the
            // item up onto the player's cursor.
            inventory.setItem(slot, null);
        }
    }

    private static void show(CraftPlayer player) {
        System.out.println(player.getName() + ", display name \"" + player.getDisplayName() + "\"");
        CraftScoreboard board = (CraftScoreboard) player.getScoreboard();
        for (Map.Entry<String, CraftScoreboard.CraftTeam> team : board.teams.entrySet()) {
            System.out.println("  team " + team.getKey() + " prefix \"" + team.getValue().prefix + "\" " + team.getValue().members);
        }
        CraftScoreboard.CraftObjective sidebar = (CraftScoreboard.CraftObjective) board.getObjective(org.bukkit.scoreboard.DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            System.out.println("  sidebar \"" + sidebar.displayName + "\"");
            List<Map.Entry<String, Integer>> lines = new ArrayList<>(sidebar.scores.entrySet());
            lines.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<String, Integer> entry : lines) {
                System.out.println("    " + entry.getValue() + " \"" + entry.getKey() + "\"");
            }
        }
        if (player.openInventory != null) {
            Inventory inventory = player.openInventory.getTopInventory();
            System.out.println("  inventory \"" + inventory.getTitle() + "\"");
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                if (inventory.getItem(slot) != null) {
                    System.out.println("    " + slot + ": " + describe(inventory.getItem(slot)));
                }
            }
        }
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        return item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + " \"" + meta.getDisplayName() + "\""
                + (meta.hasLore() ? " " + meta.getLore() : "");
    }
}
