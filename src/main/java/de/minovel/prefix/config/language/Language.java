/*
 * Writes the bundled German and English message files into plugins/Prefix/languages when they are
 * missing, each with LanguageName, NoPermission, Error and Command.Reload texts in & color codes.
 * load runs both creators, and the shared file field only holds whichever path is being written.
 * Existing files are never rewritten, so edits survive restarts.
 */
package de.minovel.prefix.config.language;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Language {
	
	private static File file;
	private static File folder = new File("plugins//Prefix//languages");
	
	public static void load() {
		createDE();
		createEN();
	}
	
	private static void createDE() {
		file = new File("plugins//Prefix//languages//de_DE.yml");
		if(!folder.exists()) {
			folder.mkdirs();
		}
		// Creating the empty file, loading it and saving with copyDefaults turns the defaults into
		// real keys.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
			// LanguageName is the text the settings item in Gui shows after Language.
			configuration.addDefault("LanguageName", "Deutsch");
			configuration.addDefault("NoPermission", "&cDazu hast du keine Berechtigung!");
			configuration.addDefault("Error", "&cEin Fehler ist aufgetreten!");
			configuration.addDefault("Command.Reload", "&7Alle &eEinstellungen &7wurden neugeladen&8.");
			configuration.options().copyDefaults(true);
			
			try {
				configuration.save(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void createEN() {
		file = new File("plugins//Prefix//languages//en_EN.yml");
		if(!folder.exists()) {
			folder.mkdirs();
		}
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
			configuration.addDefault("LanguageName", "English");
			configuration.addDefault("NoPermission", "&cYou don't have enough permissions!");
			configuration.addDefault("Error", "&cAn error has occurred!");
			configuration.addDefault("Command.Reload", "&7All &esettings &7are reloaded&8.");
			configuration.options().copyDefaults(true);
			
			try {
				configuration.save(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
