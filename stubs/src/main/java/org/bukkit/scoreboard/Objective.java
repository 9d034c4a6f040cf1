// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final String name;
    private final String displayName;
    final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot slot;

    Objective(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public DisplaySlot getDisplaySlot() { return slot; }
    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, Score::new);
    }
}
