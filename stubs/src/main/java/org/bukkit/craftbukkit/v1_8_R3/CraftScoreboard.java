// Stand-in for a scoreboard on the Minecraft server: teams with prefixes and members, and
// objectives with their display slot, title and scores.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CraftScoreboard implements Scoreboard {

    final Map<String, CraftTeam> teams = new LinkedHashMap<>();
    final Map<String, CraftObjective> objectives = new LinkedHashMap<>();

    @Override
    public Team registerNewTeam(String name) {
        // Any name length is accepted here, whereas CraftBukkit 1.8 refuses a name over 16
        // characters.
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        CraftTeam team = new CraftTeam();
        teams.put(name, team);
        return team;
    }

    @Override
    public Team getTeam(String name) {
        return teams.get(name);
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective objective = new CraftObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        for (CraftObjective objective : objectives.values()) {
            if (objective.slot == slot) {
                return objective;
            }
        }
        return null;
    }

    class CraftTeam implements Team {

        String prefix = "";
        final Set<String> members = new LinkedHashSet<>();

        @Override
        public String getPrefix() {
            return prefix;
        }

        @Override
        public void setPrefix(String prefix) {
            // Any length is accepted here, whereas CraftBukkit 1.8 throws IllegalArgumentException
            // for a prefix over 16 characters.
            this.prefix = prefix;
        }

        @Override
        public void addPlayer(OfflinePlayer player) {
            for (CraftTeam team : teams.values()) {
                team.members.remove(player.getName());
            }
            members.add(player.getName());
        }
    }

    class CraftObjective implements Objective {

        private final String name;
        String displayName;
        DisplaySlot slot;
        final Map<String, Integer> scores = new LinkedHashMap<>();

        CraftObjective(String name) {
            this.name = name;
            this.displayName = name;
        }

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            // a slot shows one objective at a time
            Objective shown = getObjective(slot);
            if (shown != null) {
                ((CraftObjective) shown).slot = null;
            }
            this.slot = slot;
        }

        @Override
        public Score getScore(String entry) {
            return score -> scores.put(entry, score);
        }

        @Override
        public void unregister() {
            // Later calls on this objective still work here, whereas CraftBukkit throws
            // IllegalStateException on an unregistered objective.
            objectives.remove(name);
        }
    }
}
