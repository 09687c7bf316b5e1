/*
 * Writes the bundled default.yml into plugins/Prefix/templates when it is missing, holding chat
 * settings and a set of groups, each with a tablist prefix, chat prefix, chat color and
 * permission. The Groups list names which sections count as groups and in what order; Library
 * walks that order and places each player in the first group whose permission they hold. The
 * default section has no permission and is not listed, and it supplies the fallback tablist
 * prefix.
 */
package de.minovel.prefix.config.template;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class Template {

    private static File file;
    private static File folder = new File("plugins//Prefix//templates");

    /**
     * Holds the group section names in priority order; it is saved as the Groups key that Library
     * reads.
     */
    private static List<String> groups = new ArrayList<>();

    public static void load() {
        createDefault();
    }

    private static void setDefaultGroups() {
        groups.add("Administrator");
        groups.add("Moderator");
        groups.add("Supporter");
        groups.add("YouTuber");
        groups.add("PremiumPlus");
        groups.add("Premium");
    }

    private static void createDefault() {
        file = new File("plugins//Prefix//templates//default.yml");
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
            // The header is written above the keys as comment lines; the 16-character note
            // concerns the Tablist values, which Library uses as team prefixes.
            configuration.options().header("Tablist: max. 16 character included spaces!\ndefault group does not count as group");
            configuration.addDefault("TemplateName", "Default");
            configuration.addDefault("Chat.GroupChatcolor", false);
            configuration.addDefault("Chat.Suffix", "&8: &7");
            configuration.addDefault("Chat.PercentReplacement", " Percent");
            configuration.addDefault("Chat.Color", false);
            // Must run before Groups is added, or the saved list would be empty.
            setDefaultGroups();
            configuration.addDefault("Groups", groups);
            // Each listed group needs Tablist and Permission keys, because Library looks them up
            // as the group name plus .Tablist and .Permission.
            configuration.addDefault("Administrator.Tablist", "&4Admin &8• &4");
            configuration.addDefault("Administrator.Chat", "&4Administrator &8• &4");
            configuration.addDefault("Administrator.Chatcolor", "&7");
            configuration.addDefault("Administrator.Permission", "prefix.administrator");
            configuration.addDefault("Moderator.Tablist", "&cMod &8• &c");
            configuration.addDefault("Moderator.Chat", "&cModerator &8• &c");
            configuration.addDefault("Moderator.Chatcolor", "&7");
            configuration.addDefault("Moderator.Permission", "prefix.moderator");
            configuration.addDefault("Supporter.Tablist", "&9Sup &8• &9");
            configuration.addDefault("Supporter.Chat", "&9Supporter &8• &9");
            configuration.addDefault("Supporter.Chatcolor", "&7");
            configuration.addDefault("Supporter.Permission", "prefix.supporter");
            configuration.addDefault("YouTuber.Tablist", "&5YT &8• &5");
            configuration.addDefault("YouTuber.Chat", "&5YouTuber &8• &5");
            configuration.addDefault("YouTuber.Chatcolor", "&7");
            configuration.addDefault("YouTuber.Permission", "prefix.youtuber");
            // A Tablist value can be only a color code, so a PremiumPlus player shows no rank word
            // in the tablist, just a color before the name.
            configuration.addDefault("PremiumPlus.Tablist", "&e");
            configuration.addDefault("PremiumPlus.Chat", "&4PremiumPlus &8• &4");
            configuration.addDefault("PremiumPlus.Chatcolor", "&7");
            configuration.addDefault("PremiumPlus.Permission", "prefix.premiumplus");
            configuration.addDefault("Premium.Tablist", "&6");
            configuration.addDefault("Premium.Chat", "&6");
            configuration.addDefault("Premium.Chatcolor", "&7");
            configuration.addDefault("Premium.Permission", "prefix.premium");
            // default has no Permission key and is not in Groups; Library uses default.Tablist as
            // the prefix of the fallback team 10000.
            configuration.addDefault("default.Tablist", "&7");
            configuration.addDefault("default.Chat", "&7");
            configuration.addDefault("default.Chatcolor", "&7");
            configuration.options().copyDefaults(true);

            try {
                configuration.save(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
