/*
 * Writes the default rank template to disk the first time it is missing. It creates a templates
 * folder and a default.yml with a template name, twenty numbered ranks, a fallback rank and chat
 * settings; each rank has a tab prefix, a chat prefix and a permission node. An existing
 * default.yml is left exactly as it is, so a server owner's edits survive, but keys added to this
 * code never reach that file.
 */
package de.minovel.prefix.config.templates;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Templates {
	
	/**
	 * Writing the default template is the only work done here.
	 */
	public static void load() {
		loadDefault();
	}
	
	private static void loadDefault() {
		// Both paths are relative, so they resolve against the process working directory.
		File ordner = new File("plugins//Prefix//templates");
		File datei = new File("plugins//Prefix//templates//default.yml");
		
		// mkdirs also creates the plugins and Prefix folders if they are absent, so the file
		// created below has a parent folder.
		if(!ordner.exists())
			ordner.mkdirs();
		
		if(!datei.exists()) {
			try {
				datei.createNewFile();
			} catch (IOException e) {
				// A failed create is only printed, and the method still goes on to load and save.
				e.printStackTrace();
			}
			
			// The file was just created empty, so the loaded configuration has no values of its
			// own, and every key comes from the defaults added below.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(datei);
			
			cfg.addDefault("TemplateName", "Default");
			
			// A dotted key nests in YAML, so 1.Tab is written as section 1 with the child Tab;
			// Chat.java reads paths of the same N.Chat and N.Permission shape.
			cfg.addDefault("1.Tab", "&1Rank 1 &8┃ &1");
			cfg.addDefault("1.Chat", "&1Rank 1 &8┃ &1");
			cfg.addDefault("1.Permission", "system.rank1");
			cfg.addDefault("2.Tab", "&1Rank 2 &8┃ &1");
			cfg.addDefault("2.Chat", "&1Rank 2 &8┃ &1");
			cfg.addDefault("2.Permission", "system.rank2");
			cfg.addDefault("3.Tab", "&1Rank 3 &8┃ &1");
			cfg.addDefault("3.Chat", "&1Rank 3 &8┃ &1");
			cfg.addDefault("3.Permission", "system.rank3");
			cfg.addDefault("4.Tab", "&1Rank 4 &8┃ &1");
			cfg.addDefault("4.Chat", "&1Rank 4 &8┃ &1");
			cfg.addDefault("4.Permission", "system.rank4");
			cfg.addDefault("5.Tab", "&1Rank 5 &8┃ &1");
			cfg.addDefault("5.Chat", "&1Rank 5 &8┃ &1");
			cfg.addDefault("5.Permission", "system.rank5");
			cfg.addDefault("6.Tab", "&1Rank 6 &8┃ &1");
			cfg.addDefault("6.Chat", "&1Rank 6 &8┃ &1");
			cfg.addDefault("6.Permission", "system.rank6");
			cfg.addDefault("7.Tab", "&1Rank 7 &8┃ &1");
			cfg.addDefault("7.Chat", "&1Rank 7 &8┃ &1");
			cfg.addDefault("7.Permission", "system.rank7");
			cfg.addDefault("8.Tab", "&1Rank 8 &8┃ &1");
			cfg.addDefault("8.Chat", "&1Rank 8 &8┃ &1");
			cfg.addDefault("8.Permission", "system.rank8");
			cfg.addDefault("9.Tab", "&1Rank 9 &8┃ &1");
			cfg.addDefault("9.Chat", "&1Rank 9 &8┃ &1");
			cfg.addDefault("9.Permission", "system.rank9");
			cfg.addDefault("10.Tab", "&1Rank 10 &8┃ &1");
			cfg.addDefault("10.Chat", "&1Rank 10 &8┃ &1");
			cfg.addDefault("10.Permission", "system.rank10");
			cfg.addDefault("11.Tab", "&1Rank 11 &8┃ &1");
			cfg.addDefault("11.Chat", "&1Rank 11 &8┃ &1");
			cfg.addDefault("11.Permission", "system.rank11");
			cfg.addDefault("12.Tab", "&1Rank 12 &8┃ &1");
			cfg.addDefault("12.Chat", "&1Rank 12 &8┃ &1");
			cfg.addDefault("12.Permission", "system.rank12");
			cfg.addDefault("13.Tab", "&1Rank 13 &8┃ &1");
			cfg.addDefault("13.Chat", "&1Rank 13 &8┃ &1");
			cfg.addDefault("13.Permission", "system.rank13");
			cfg.addDefault("14.Tab", "&1Rank 14 &8┃ &1");
			cfg.addDefault("14.Chat", "&1Rank 14 &8┃ &1");
			cfg.addDefault("14.Permission", "system.rank14");
			cfg.addDefault("15.Tab", "&1Rank 15 &8┃ &1");
			cfg.addDefault("15.Chat", "&1Rank 15 &8┃ &1");
			cfg.addDefault("15.Permission", "system.rank15");
			cfg.addDefault("16.Tab", "&1Rank 16 &8┃ &1");
			cfg.addDefault("16.Chat", "&1Rank 16 &8┃ &1");
			cfg.addDefault("16.Permission", "system.rank16");
			cfg.addDefault("17.Tab", "&1Rank 17 &8┃ &1");
			cfg.addDefault("17.Chat", "&1Rank 17 &8┃ &1");
			cfg.addDefault("17.Permission", "system.rank17");
			cfg.addDefault("18.Tab", "&1Rank 18 &8┃ &1");
			cfg.addDefault("18.Chat", "&1Rank 18 &8┃ &1");
			cfg.addDefault("18.Permission", "system.rank18");
			cfg.addDefault("19.Tab", "&1Rank 19 &8┃ &1");
			cfg.addDefault("19.Chat", "&1Rank 19 &8┃ &1");
			cfg.addDefault("19.Permission", "system.rank19");
			cfg.addDefault("20.Tab", "&1Rank 20 &8┃ &1");
			cfg.addDefault("20.Chat", "&1Rank 20 &8┃ &1");
			cfg.addDefault("20.Permission", "system.rank20");
			
			// This is the rank for a player who holds none of the twenty permissions, which is why
			// it has no Permission key.
			cfg.addDefault("Default.Tab", "&7");
			cfg.addDefault("Default.Chat", "&7");
			
			cfg.addDefault("Chat.Suffix", " &8» &7");
			// Chat.java puts this text in place of every % a player types.
			cfg.addDefault("Chat.Prozent", " Prozent");
			
			// Without copyDefaults, the added values stay in-memory defaults only, and save would
			// write an empty file.
			cfg.options().copyDefaults(true);
			
			try {
				cfg.save(datei);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
