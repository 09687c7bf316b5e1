/*
 * Loads the main config.yml, then the language, template and scoreboard files it names, and serves
 * lookups over all four. load creates plugins/Prefix and a default config.yml when they are
 * missing, runs the bundled-file loaders, and then rereads config.yml to open the files named by
 * LanguageFile, TemplateFile and Scoreboard.File. Each getter picks one of the four
 * YamlConfigurations by ConfigType, and the string getters turn & color codes into §.
 */
package de.minovel.prefix.config;

import de.minovel.prefix.config.languages.Languages;
import de.minovel.prefix.config.scoreboard.Scoreboard;
import de.minovel.prefix.config.templates.Templates;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Static holder of the four YAML files. load must run before any getter, or the configurations
 * are still null.
 */
public class Config {
	
	private static File config = new File("plugins//Prefix//config.yml");
	private static File language;
	private static File template;
	private static File scoreboard;
	private static File folder = new File("plugins//Prefix");

	private static YamlConfiguration configuration;
	private static YamlConfiguration languageConfiguration;
	private static YamlConfiguration templateConfiguration;
	private static YamlConfiguration scoreboardConfiguration;
	
	public static void load() {
		if(!folder.exists()) {
			folder.mkdirs();
		}
		// Defaults are written only when config.yml is new; an existing file is read as it is,
		// with no defaults merged in.
		if(!config.exists()) {
			try {
				config.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Loading the just-created empty file gives an empty configuration for the defaults
			// below to fill.
			configuration = YamlConfiguration.loadConfiguration(config);
			configuration.addDefault("Prefix", "&8▌ &3Prefix &8» ");
			configuration.addDefault("LanguageFile", "de_DE.yml");
			configuration.addDefault("TemplateFile", "default.yml");
			configuration.addDefault("Tablist", true);
			configuration.addDefault("Chat", true);
			configuration.addDefault("Chatcolor", true);
			configuration.addDefault("CheckUpdates", true);
			configuration.addDefault("Scoreboard.Enable", true);
			configuration.addDefault("Scoreboard.File", "default.yml");
			configuration.addDefault("BetterNick.Support", false);
			configuration.addDefault("BetterNick.Rang", "20");
			// copyDefaults makes save write the defaults as real keys instead of keeping them only
			// in memory.
			configuration.options().copyDefaults(true);
			
			try {
				configuration.save(config);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Creates the language, template and scoreboard folders and their bundled files before the
		// selected ones are read below.
		Languages.load();
		Templates.load();
		Scoreboard.load();

		// Rereading from disk picks up either the fresh default file or an edited existing one
		// before the file names are taken from it.
		configuration = YamlConfiguration.loadConfiguration(config);

		// The name is joined as it stands, so LanguageFile de_DE.yml resolves to
		// plugins//Prefix//languages//de_DE.yml.
		language = new File("plugins//Prefix//languages//" + configuration.getString("LanguageFile"));
		languageConfiguration = YamlConfiguration.loadConfiguration(language);

		template = new File("plugins//Prefix//templates//" + getString("TemplateFile", ConfigType.CONFIG));
		templateConfiguration = YamlConfiguration.loadConfiguration(template);

		scoreboard = new File("plugins//Prefix//scoreboard//" + configuration.getString("Scoreboard.File"));
		scoreboardConfiguration = YamlConfiguration.loadConfiguration(scoreboard);
	}

	/**
	 * Example: the default &8▌ &3Prefix &8» becomes §8▌ §3Prefix §8» and is put in front of chat
	 * messages.
	 */
	public static String getPrefix() {
		return configuration.getString("Prefix").replaceAll("&", "§");
	}

	public static String getNoPermissions() {
		return getPrefix() + getMessage("NoPermissions");
	}

	/**
	 * Reads the template file, the same lookup as getPermission; path is a full key such as
	 * Administrator.Chat.
	 */
	public static String getPrefix(String path) {
		return getString(path, ConfigType.TEMPLATE);
	}

	public static String getPermission(String path) {
		return getString(path, ConfigType.TEMPLATE);
	}

	public static String getMessage(String path) {
		return getString(path, ConfigType.LANGUAGE);
	}

	public static String getString(String path) {
		return getString(path, ConfigType.CONFIG);
	}

	public static boolean getBoolean(String path) {
		return getBoolean(path, ConfigType.CONFIG);
	}

	/**
	 * The path must exist in the chosen file: getString returns null for a missing key, and
	 * replaceAll would then throw a NullPointerException. Every & becomes §, including an
	 * ampersand meant as plain text.
	 */
	public static String getString(String path, ConfigType type) {
		if(type == ConfigType.CONFIG)
			return configuration.getString(path).replaceAll("&", "§");
		if(type == ConfigType.LANGUAGE)
			return languageConfiguration.getString(path).replaceAll("&", "§");
		if(type == ConfigType.TEMPLATE)
			return templateConfiguration.getString(path).replaceAll("&", "§");
		if(type == ConfigType.SCOREBOARD)
			return scoreboardConfiguration.getString(path).replaceAll("&", "§");
		// Reached only when type is null.
		return null;
	}

	/**
	 * getInt gives 0 for a missing or non-numeric key, so null comes back only for a null type.
	 */
	public static Integer getInteger(String path, ConfigType type) {
		if(type == ConfigType.CONFIG)
			return configuration.getInt(path);
		if(type == ConfigType.LANGUAGE)
			return languageConfiguration.getInt(path);
		if(type == ConfigType.TEMPLATE)
			return templateConfiguration.getInt(path);
		if(type == ConfigType.SCOREBOARD)
			return scoreboardConfiguration.getInt(path);
		return null;
	}

	/**
	 * A missing key reads as false, and so does a null type.
	 */
	public static boolean getBoolean(String path, ConfigType type) {
		if(type == ConfigType.CONFIG)
			return configuration.getBoolean(path);
		if(type == ConfigType.LANGUAGE)
			return languageConfiguration.getBoolean(path);
		if(type == ConfigType.TEMPLATE)
			return templateConfiguration.getBoolean(path);
		if(type == ConfigType.SCOREBOARD)
			return scoreboardConfiguration.getBoolean(path);
		return false;
	}

	/**
	 * getList returns null for a missing key; Library reads the Groups list of the template file
	 * through this.
	 */
	public static List<?> getList(String path, ConfigType type) {
		if(type == ConfigType.CONFIG)
			return configuration.getList(path);
		if(type == ConfigType.LANGUAGE)
			return languageConfiguration.getList(path);
		if(type == ConfigType.TEMPLATE)
			return templateConfiguration.getList(path);
		if(type == ConfigType.SCOREBOARD)
			return scoreboardConfiguration.getList(path);
		return null;
	}
}
