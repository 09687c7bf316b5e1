// Stand-in for the Bukkit API's Event: the base of every event a listener can handle.
package org.bukkit.event;

public abstract class Event {
}
