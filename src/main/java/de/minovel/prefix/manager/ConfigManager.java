/*
 * Keeps three YAML configurations under plugins/Prefix in static fields that other classes read
 * and replace, and writes default versions of any of these files that are missing. The fields load
 * when the class is first touched, which is before createConfigs runs, so on a fresh install they
 * hold empty configurations until PrefixAPI.reload assigns freshly read ones. Each create method
 * follows the same steps: make the folder, create the empty file, add defaults, copy them in and
 * save.
 */
package de.minovel.prefix.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	/**
	 * Relative paths resolve against the server's working directory; File collapses the doubled
	 * slashes into one separator.
	 */
	public static File configFile = new File("plugins//Prefix//config.yml");
	/**
	 * A missing file yields an empty configuration here rather than an exception, so getBoolean on
	 * it returns false.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);
	
	public static File prefixFile = new File("plugins//Prefix//prefix.yml");
	public static YamlConfiguration prefix = YamlConfiguration.loadConfiguration(prefixFile);
	
	public static File scoreFile = new File("plugins//Prefix//scoreboard.yml");
	public static YamlConfiguration score = YamlConfiguration.loadConfiguration(scoreFile);
	
	/**
	 * Each file is handled on its own; files that already exist are left as they are, so keys
	 * added here later never reach an existing file.
	 */
	public static void createConfigs() {
		createConfigFile();
		createPrefixFile();
		createScoreFile();
	}
	
	
	private static void createConfigFile() {
		File file = new File("plugins//Prefix//config.yml");
		File ordner = new File("plugins//Prefix");
			// The folder must exist before createNewFile, which otherwise throws IOException.
			if(!ordner.exists())
				ordner.mkdirs();
			if(!file.exists()) {
				try {
					// A failed create is only printed; the steps below still run and save tries to
					// write the file again.
					file.createNewFile();	
				} catch (IOException e) {
					e.printStackTrace();
				}	
				// Loading the just-created empty file gives a blank configuration to attach
				// defaults to.
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				//Erste Daten
					cfg.addDefault("NoPermission", "&cDazu hast du keine Rechte.");
					cfg.addDefault("RangUpdate", "&7Nun werden die richtigen &aRänge &7angezeigt.");
					// Boolean switches; Tab and Scoreboard are the flags PrefixAPI.update checks.
					cfg.addDefault("CheckUpdate", true);
					cfg.addDefault("Chatcolor", true);
					cfg.addDefault("Tab", true);
					cfg.addDefault("Chat", true);
					cfg.addDefault("Scoreboard", false);
				
					
					
				// Without copyDefaults the added values stay in memory as defaults and save would
				// write an empty file.
				cfg.options().copyDefaults(true);
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	}
	
	
	
	/**
	 * Each rank section holds a Tab text, a Chat text and a Permission node, for example Owner.Tab
	 * is "&4Owner &8┃ &4" with node system.owner.
	 */
	private static void createPrefixFile() {
		File file = new File("plugins//Prefix//prefix.yml");
		File ordner = new File("plugins//Prefix");
			if(!ordner.exists())
				ordner.mkdirs();
			if(!file.exists()) {
				try {
					file.createNewFile();	
				} catch (IOException e) {
					e.printStackTrace();
				}	
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				//Erste Daten
					cfg.addDefault("Owner.Tab", "&4Owner &8┃ &4");
					cfg.addDefault("Owner.Chat", "&4Owner &8┃ &4");
					cfg.addDefault("Owner.Permission", "system.owner");
					
					cfg.addDefault("CoOwner.Tab", "&3CoOwner &8┃ &3");
					cfg.addDefault("CoOwner.Chat", "&3CoOwner &8┃ &3");
					cfg.addDefault("CoOwner.Permission", "system.coowner");
					
					cfg.addDefault("Administrator.Tab", "&4Admin &8┃ &4");
					cfg.addDefault("Administrator.Chat", "&4Administrator &8┃ &4");
					cfg.addDefault("Administrator.Permission", "system.administrator");
					
					cfg.addDefault("Developer.Tab", "&bDev &8┃ &b");
					cfg.addDefault("Developer.Chat", "&bDeveloper &8┃ &b");
					cfg.addDefault("Developer.Permission", "system.developer");
					
					cfg.addDefault("SrModerator.Tab", "&cSrMod &8┃ &c");
					cfg.addDefault("SrModerator.Chat", "&cSrModerator &8┃ &c");
					cfg.addDefault("SrModerator.Permission", "system.srmoderator");
					
					cfg.addDefault("Moderator.Tab", "&cMod &8┃ &c");
					cfg.addDefault("Moderator.Chat", "&cModerator &8┃ &c");
					cfg.addDefault("Moderator.Permission", "system.moderator");
					
					cfg.addDefault("Supporter.Tab", "&9Supp &8┃ &9");
					cfg.addDefault("Supporter.Chat", "&9Supporter &8┃ &9");
					cfg.addDefault("Supporter.Permission", "system.supporter");
					
					cfg.addDefault("TestSupporter.Tab", "&9T-Supp &8┃ &9");
					cfg.addDefault("TestSupporter.Chat", "&9Test-Supporter &8┃ &9");
					cfg.addDefault("TestSupporter.Permission", "system.testsupporter");
					
					cfg.addDefault("Builder.Tab", "&2Builder &8┃ &2");
					cfg.addDefault("Builder.Chat", "&2Builder &8┃ &2");
					cfg.addDefault("Builder.Permission", "system.builder");
					
					cfg.addDefault("YouTuber.Tab", "&5");
					cfg.addDefault("YouTuber.Chat", "&5");
					cfg.addDefault("YouTuber.Permission", "system.youtuber");
					
					cfg.addDefault("PremiumPlus.Tab", "&e");
					cfg.addDefault("PremiumPlus.Chat", "&e");
					cfg.addDefault("PremiumPlus.Permission", "system.premiumplus");
					
					cfg.addDefault("Diamond.Tab", "&b");
					cfg.addDefault("Diamond.Chat", "&b");
					cfg.addDefault("Diamond.Permission", "system.diamond");
					
					cfg.addDefault("Emerald.Tab", "&2");
					cfg.addDefault("Emerald.Chat", "&2");
					cfg.addDefault("Emerald.Permission", "system.emerald");
					
					cfg.addDefault("Fire.Tab", "&a");
					cfg.addDefault("Fire.Chat", "&a");
					cfg.addDefault("Fire.Permission", "system.fire");
					
					cfg.addDefault("Premium.Tab", "&6");
					cfg.addDefault("Premium.Chat", "&6");
					cfg.addDefault("Premium.Permission", "system.premium");
					
					// Spieler has no Permission key, unlike every other rank section in this file.
					cfg.addDefault("Spieler.Tab", "&7");
					cfg.addDefault("Spieler.Chat", "&7");
					
					// Chat holds shared texts rather than a rank: Suffix and Prozent, with no Tab,
					// Chat or Permission key.
					cfg.addDefault("Chat.Suffix", " &8» &7");
					cfg.addDefault("Chat.Prozent", " Prozent");			//Prozent
					
				cfg.options().copyDefaults(true);
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	}
	
	/**
	 * Writes the scoreboard Title, ten numbered lines and a display name for each rank.
	 */
	private static void createScoreFile() {
		File file = new File("plugins//Prefix//scoreboard.yml");
		File ordner = new File("plugins//Prefix");
			if(!ordner.exists())
				ordner.mkdirs();
			if(!file.exists()) {
				try {
					file.createNewFile();	
				} catch (IOException e) {
					e.printStackTrace();
				}	
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				//Erste Daten
					cfg.addDefault("Title", "  &6&lPrefix  ");
					cfg.addDefault("Line.1", "&a");
					cfg.addDefault("Line.2", "&7Dein Rang:");
					// Placeholders such as %rang% and %online% are stored as literal text here.
					cfg.addDefault("Line.3", "&8» %rang%");
					cfg.addDefault("Line.4", "&b");
					cfg.addDefault("Line.5", "&7Mitspieler:");
					cfg.addDefault("Line.6", "&8» &6%online%");
					cfg.addDefault("Line.7", "&c");
					cfg.addDefault("Line.8", "&7TeamSpeak:");
					cfg.addDefault("Line.9", "&8» &6ts.DeinTeamSpeak.de");
					cfg.addDefault("Line.10", "&d");
					
					// The Rang keys use the same rank names as the sections of prefix.yml, Owner
					// through Spieler.
					cfg.addDefault("Rang.Owner", "&4Owner");
					cfg.addDefault("Rang.CoOwner", "&3CoOwner");
					cfg.addDefault("Rang.Administrator", "&4Administartor");
					cfg.addDefault("Rang.Developer", "&bDeveloper");
					cfg.addDefault("Rang.SrModerator", "&cSrModerator");
					cfg.addDefault("Rang.Moderator", "&cModerator");
					cfg.addDefault("Rang.Supporter", "&9Supporter");
					cfg.addDefault("Rang.TestSupporter", "&9Test-Supporter");
					cfg.addDefault("Rang.Builder", "&2Builder");
					cfg.addDefault("Rang.YouTuber", "&5YouTuber");
					cfg.addDefault("Rang.PremiumPlus", "&ePremiumPlus");
					cfg.addDefault("Rang.Diamond", "&bDiamond");
					cfg.addDefault("Rang.Emerald", "&2Emerald");
					cfg.addDefault("Rang.Fire", "&aFire");
					cfg.addDefault("Rang.Premium", "&6Premium");
					cfg.addDefault("Rang.Spieler", "&7Spieler");
					
				// Same copy-and-save step as for config.yml.
				cfg.options().copyDefaults(true);
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	}

}
