// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.scoreboard;

public class Score {
    private final String entry;
    private int score;

    Score(String entry) {
        this.entry = entry;
    }

    public String getEntry() { return entry; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
}
