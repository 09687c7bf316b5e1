/*
 * Handles the prefix command: a player with prefix.command gets the settings inventory built by
 * Gui, any other player gets two info messages with the developer and plugin version, and a
 * non-player sender gets the console error text.
 */
package de.minovel.prefix.commands;

import de.minovel.prefix.Main;
import de.minovel.prefix.config.Config;
import de.minovel.prefix.lib.Gui;
import de.minovel.prefix.lib.Library;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PrefixCommand implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(player.hasPermission("prefix.command")) {
                player.openInventory(Gui.getCommandPrefix());
            } else {
                player.sendMessage(Config.getPrefix() + "§7Developer: §eAlex Example");
                player.sendMessage(Config.getPrefix() + "§7Version: §e" + Main.getInstance().getDescription().getVersion());
            }
        } else {
            sender.sendMessage(Library.commandConsoleError);
        }

        // Returning true in every branch keeps Bukkit from printing the command's usage message.
        return true;
    }
}
