/*
 * Holds constant plugin details: version from the plugin description, developer name, chat prefix.
 */
package de.minovel.prefix.utils;

import de.minovel.prefix.Main;

public class Data {
	
	public static String VERSION = Main.getInstance().getDescription().getVersion();
	public static String DEVELOPER = "ExampleDev";
	public static String PREFIX = "§8┃ §6Prefix §8× ";
}
