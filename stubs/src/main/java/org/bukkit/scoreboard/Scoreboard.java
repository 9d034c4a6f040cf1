// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.scoreboard;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();

    /**
     * The criteria is ignored; in Bukkit it is kept and can make the server update scores by
     * itself.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(name, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
    }

    /** Used by the host: the sidebar's title, then its lines from the highest score down. */
    public String sidebar() {
        Objective side = getObjective(DisplaySlot.SIDEBAR);
        if (side == null) {
            return "";
        }
        return side.getDisplayName() + " | " + side.scores.values().stream()
                .sorted(Comparator.comparingInt(Score::getScore).reversed())
                .map(Score::getEntry).collect(Collectors.joining(" | "));
    }
}
