// Stand-in for the Bukkit API's AsyncPlayerChatEvent: the server shows
// String.format(format, display name, message), "<%1$s> %2$s" unless a listener sets another.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {

    private final String message;
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getFormat() {
        return format;
    }

    /** A format that String.format rejects is refused with its exception, as on the server. */
    public void setFormat(String format) {
        String.format(format, getPlayer().getDisplayName(), message);
        this.format = format;
    }
}
