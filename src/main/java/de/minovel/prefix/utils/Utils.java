/*
 * Resolves a player's rank display text by checking configured permissions in a fixed order and
 * reading the matching colored label from a second configuration. Permission nodes come from
 * ConfigManager.prefix and labels from ConfigManager.score, both keyed by the same rank names. The
 * result passes through a shared static field that setRang writes and getRang returns.
 */
package de.minovel.prefix.utils;

import de.minovel.prefix.manager.ConfigManager;

import org.bukkit.entity.Player;

public class Utils {

    /**
     * Shared across all callers; holds the label from the most recent getRang call or setRang
     * call.
     */
    private static String rang;

    /**
     * Checks run from highest rank to lowest and the first granted permission wins, so a player
     * holding both Moderator and Premium permissions gets Rang.Moderator.
     */
    public static String getRang(Player p) {
    	if(p.hasPermission(ConfigManager.prefix.getString("Owner.Permission"))) {
    		// Each label has every ampersand turned into the section sign, so "&6Owner" becomes
    		// "§6Owner" for chat colors.
    		setRang(ConfigManager.score.getString("Rang.Owner").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("CoOwner.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.CoOwner").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Administrator.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Administrator").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Developer.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Developer").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("SrModerator.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.SrModerator").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Moderator.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Moderator").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Supporter.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Supporter").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("TestSupporter.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.TestSupporter").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Builder.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Builder").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("YouTuber.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.YouTuber").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("PremiumPlus.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.PremiumPlus").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Diamond.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Diamond").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Emerald.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Emerald").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Fire.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Fire").replaceAll("&", "§"));
    	}else if(p.hasPermission(ConfigManager.prefix.getString("Premium.Permission"))) {
    		setRang(ConfigManager.score.getString("Rang.Premium").replaceAll("&", "§"));
    	}else {
    		// Reached only when none of the fifteen configured permissions is granted.
    		setRang(ConfigManager.score.getString("Rang.Spieler").replaceAll("&", "§"));
    	}
    	// Returns the field that the branch above has just set through setRang.
    	return rang;
    }

	/**
	 * Overwrites the shared label that the next getRang call replaces again.
	 */
	public static void setRang(String rang) {
		Utils.rang = rang;
	}

}
