// Stand-in for the Bukkit API's CommandSender (with Permissible's hasPermission).
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}
