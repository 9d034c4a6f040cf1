package de.obrarex.chplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** What runs by itself: the timer, the challenges and the listeners. */
class RunningTest {

    @Test
    void timerCountsShowsPausesAndIsSavedAndRestored() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /timer resume");
        assertTrue(s.run("tick 60").contains("[Alex action bar] Timer: 3 Sekunden"));
        String paused = s.raw("cmd Alex /timer stop", "tick 40");
        assertTrue(paused.contains("[Alex action bar] §7<<<Time§cr §cp§7aused>>>\n[Alex action bar] §7<<<Tim§ce§7r p§ca§7used>>>"));
        s.run("cmd Alex /timer resume", "tick 20", "stop");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Challenge/config.yml"));
        assertEquals(4, config.getInt("timer.sek"));

        config.set("timer.min", 59);
        config.set("timer.sek", 58);
        config.save(new File("plugins/Challenge/config.yml"));
        TestServer next = new TestServer(false);
        next.run("join Alex op", "cmd Alex /timer resume");
        assertTrue(next.run("tick 20").contains("Timer: 59 m 59 s"));
        assertTrue(next.run("tick 20").contains("Timer: 1 h 0 m 0 s"));
    }

    @Test
    void timerShowsTheTemperatureWhileThatChallengeIsOn() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange", "click Alex 10", "click Alex 5", "click Alex 6", "cmd Alex /timer resume");
        assertTrue(s.run("tick 20").contains("[Alex action bar] Timer: 1 Sekunden | Temperatur: 37.0"));
        assertTrue(s.run("tick 20").contains("[Alex action bar] Timer: 2 Sekunden | Temperatur: 36.9"));
        assertTrue(s.run("click Alex 5", "click Alex 5", "tick 20").contains("[Alex action bar] Timer: 3 Sekunden | Temperatur: 37.0"));
    }

    @Test
    void nnuStopsAPlayerWhoStepsUp() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange", "click Alex 10", "click Alex 1", "cmd Alex /timer resume", "tick 20");
        s.run("move Alex 0.5 63 0.5", "tick 1", "move Alex 0.5 62 0.5", "tick 1");
        assertEquals(GameMode.SURVIVAL, s.player("Alex").getGameMode());
        assertTrue(s.run("move Alex 0.5 63 0.5", "tick 1").contains("Ein Spieler ist nach oben gelaufen!"));
        assertEquals(GameMode.SPECTATOR, s.player("Alex").getGameMode());
        assertTrue(s.run("tick 20").contains("<<<Time"));

        s = new TestServer();
        s.run("join Alex op");
        s.player("Alex").teleport(new Location(Bukkit.getWorld("world_nether"), 0.5, 64, 0.5));
        s.run("cmd Alex /challange nnu", "cmd Alex /timer resume", "tick 1", "move Alex 0.5 63 0.5", "tick 2");
        assertTrue(s.run("move Alex 0.5 64 0.5", "tick 1").contains("Ein Spieler ist nach oben gelaufen!"));
    }

    @Test
    void noShiftStopsAPlayerWhoSneaks() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "cmd Alex /challange", "click Alex 10", "click Alex 2", "cmd Alex /timer resume", "tick 40");
        assertEquals(GameMode.SURVIVAL, s.player("Bob").getGameMode());
        assertTrue(s.run("sneak Bob on", "tick 20").contains("[Bob] [Challange]: Ein Spieler hat gesneakt!"));
        assertEquals(GameMode.SPECTATOR, s.player("Bob").getGameMode());
        assertEquals(GameMode.SURVIVAL, s.player("Alex").getGameMode());
    }

    @Test
    void cpsKillsAPlayerAboveTheLimit() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "cmd Alex /challange", "click Alex 10", "click Alex 6", "cmd Alex /timer resume");
        s.run("interact Alex left", "interact Alex right", "interact Bob left", "interact Bob left");
        String second = s.run("tick 20");
        assertFalse(second.contains("died"));
        s.run("interact Bob left", "interact Bob left");
        assertTrue(s.run("tick 20").contains("Bob ist gestorben!"));
        assertEquals(GameMode.SPECTATOR, s.player("Bob").getGameMode());
        assertEquals(GameMode.SURVIVAL, s.player("Alex").getGameMode());
        assertFalse(s.run("cmd Alex /timer resume", "tick 20").contains("gestorben"));
        s.run("interact Bob left", "interact Bob left", "interact Bob left", "quit Bob");
        assertTrue(s.run("tick 20", "interact Alex left", "interact Alex left", "interact Alex left", "tick 20").contains("Alex ist gestorben!"));
    }

    @Test
    void temperatureKicksTooHotAndTooCold() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "join Carl", "block world 3 65 0 CAMPFIRE", "block world 0 65 3 STONE", "block world 0 65 -3 LAVA",
                "look Alex -90 0", "look Bob 0 0", "look Carl 180 0", "cmd Alex /challange", "click Alex 10", "click Alex 5", "cmd Alex /timer resume");
        String warm = s.run("tick 40");
        assertTrue(warm.contains("[Alex action bar] Timer: 2 Sekunden | Temperatur: 37.1") && warm.contains("[Carl action bar] Timer: 2 Sekunden | Temperatur: 37.1"));
        assertTrue(s.run("tick 2560").contains("[Alex kicked] Du hast eine zu hoch Temperature!"));
        assertTrue(s.run("tick 20").contains("Temperatur: 37.0"));
        s.run("look Bob 0 -90");
        assertTrue(s.run("tick 4400").contains("[Bob kicked] Du hast eine zu geringe Temperature!"));
    }

    @Test
    void bedWarsRefusesCrafting() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("craft Alex SHIELD").contains("[Alex crafts] SHIELD"));
        s.run("cmd Alex /challange bw");
        assertTrue(s.run("craft Alex SHIELD").contains("Du kannst nur Sachen mit /shop kaufen"));
        assertFalse(s.player("Alex").getInventory().containsAtLeast(new ItemStack(Material.SHIELD), 2));
    }

    @Test
    void deathRunCountsDownPlaysAndEndsWithTheReachTable() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "give Alex BRICK 5", "damage Alex 4", "cmd Alex /challange", "click Alex 10");
        s.run("click Alex 4");
        assertEquals(20, Bukkit.getWorld("world").getWorldBorder().getSize());
        s.run("cmd Alex /deathrun playtime 3 s", "cmd Alex /gm 1");
        assertTrue(s.run("cmd Alex /deathrun start 2 s", "tick 20").contains("DeathRun startet in: 0:0:1"));
        String game = s.run("tick 20");
        assertTrue(game.contains("DeathRun startet in: 0:0:0"));
        assertTrue(s.run("tick 20").contains("Du wurdest geheilt!"));
        assertEquals(20, s.player("Alex").getHealth());
        assertEquals(GameMode.SURVIVAL, s.player("Alex").getGameMode());
        assertFalse(s.player("Alex").getInventory().containsAtLeast(new ItemStack(Material.BRICK), 1));
        assertEquals(60000000, Bukkit.getWorld("world").getWorldBorder().getSize());
        s.run("move Alex 17 64 0");
        String playing = s.run("tick 20");
        assertTrue(playing.contains("[Alex action bar] Distance -> 17"));
        assertTrue(playing.contains("[Alex sidebar] DeathRun | ----- | Eins | #1") && playing.contains("Zeit übrig: | 0:0:2"));
        String end = s.run("tick 60");
        assertTrue(end.contains("Das Spiel wurde beendet!") && end.contains("Deine Reichweite: 17") && end.contains("[Alex] Alex=17"));
        assertEquals(GameMode.SPECTATOR, s.player("Alex").getGameMode());
    }

    @Test
    void deathRunTakesOneStepARunWhateverTheNumberOfPlayers() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "cmd Alex /challange", "click Alex 10", "click Alex 4");
        s.run("cmd Alex /deathrun playtime 3 s", "cmd Alex /deathrun start 3 s");
        for (String left : new String[] {"0:0:2", "0:0:1", "0:0:0"}) {
            String run = s.run("tick 20");
            assertTrue(run.contains("[Alex action bar] DeathRun startet in: " + left) && run.contains("[Bob action bar] DeathRun startet in: " + left));
        }
        assertTrue(s.run("tick 20").contains("[Bob] [Challange]: Du wurdest geheilt!"));
        String playing = s.run("tick 60");
        assertTrue(playing.contains("Zeit übrig: | 0:0:0") && !playing.contains("Das Spiel wurde beendet!"));
        String end = s.run("tick 20");
        assertTrue(end.contains("[Bob] [Challange]: Das Spiel wurde beendet!") && end.contains("[Alex] Alex=0, Bob=0"));
    }

    @Test
    void deathRunKeepsPlayersInsideAndWithoutRegeneration() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange", "click Alex 10", "click Alex 4");
        s.run("move Alex -13 64 0", "move Alex 5 64 0");
        assertEquals(-12, s.player("Alex").getLocation().getBlockX());
        s.run("cmd Alex /go 5 64 0", "move Alex 5 64 30");
        assertTrue(s.run("move Alex 5 64 0").contains("Hier ist das Ende der Welt!"));
        assertEquals(29, s.player("Alex").getLocation().getBlockZ());
        s.run("cmd Alex /deathrun setboarder 10", "cmd Alex /go 5 64 15", "move Alex 5 64 15");
        assertFalse(s.run("move Alex 5 64 9").contains("Hier ist das Ende der Welt!"));
        assertEquals(9, s.player("Alex").getLocation().getBlockZ());
        s.run("damage Alex 5", "regain Alex 3");
        assertEquals(15, s.player("Alex").getHealth());
        s.run("cmd Alex /gm 3", "move Alex -40 64 0", "move Alex 5 64 0");
        assertEquals(5, s.player("Alex").getLocation().getBlockX());
    }

    @Test
    void deathRunJoinsBeyondTheLimitOnlyWatch() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /deathrun setmaxplayer 1", "cmd Alex /challange", "click Alex 10", "click Alex 4");
        s.run("join Bob");
        assertEquals(GameMode.SURVIVAL, s.player("Bob").getGameMode());
        assertTrue(s.run("join Carl").contains("[Carl] [Challange-Error]: Der DeathRun ist voll (1), du schaust zu!"));
        assertEquals(GameMode.SPECTATOR, s.player("Carl").getGameMode());
        s.run("quit Bob", "join Bob");
        assertEquals(GameMode.SURVIVAL, s.player("Bob").getGameMode());
    }

    @Test
    void listenersGreetEndTheRunMakeDayAndGiveOldPvp() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("join Bob").contains("[Alex] [Challange]: Bob ist dem Server beigetreten!"));
        assertTrue(s.run("quit Bob").contains("[Alex] [Challange]: Bob hat den Server verlassen!"));
        assertNull(s.player("Bob"));
        s.run("cmd Alex /timer setmin 5", "cmd Alex /timer resume", "tick 20");
        assertTrue(s.run("kill ZOMBIE", "tick 20").contains("Timer: 5 m 2 s"));
        assertTrue(s.run("kill ENDER_DRAGON").contains("Der Enderdrache ist besiegt! Die Challenge ist geschafft! Zeit: 0h 5m 2s"));
        assertTrue(s.run("tick 20").contains("<<<Time"));
        assertTrue(s.run("sleep Alex").contains("Alex hat geschlafen, es ist jetzt Tag!"));
        assertEquals(1000, Bukkit.getWorld("world").getTime());
        s.run("cmd Alex /challange", "click Alex 14", "click Alex 5", "join Carl");
        assertEquals(100, s.player("Carl").getAttribute(Attribute.GENERIC_ATTACK_SPEED).getBaseValue());
        s.run("cmd Alex /timer resume");
        assertTrue(s.run("damage Carl 20").contains("[Alex] [Challange]: Carl ist gestorben! Zeit: 0h 5m 2s"));
        assertEquals(GameMode.SPECTATOR, s.player("Carl").getGameMode());
        assertTrue(s.run("tick 20").contains("<<<Time"));
    }
}
