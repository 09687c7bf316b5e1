/*
 * Plugin entry point: stores the shared instance first, because Library.load reads it through
 * getInstance to register the listener and command.
 */
package de.minovel.prefix;

import de.minovel.prefix.lib.Library;

import org.bukkit.plugin.java.JavaPlugin;

public class Prefix extends JavaPlugin{

    private static Prefix instance;

    @Override
    public void onEnable() {
        instance = this;
        Library.load();
    }

    @Override
    public void onDisable() {

    }

    public static Prefix getInstance() {
        return instance;
    }
}
