/*
 * Drives the plugin end to end through TestServer. Each test starts a server, feeds it script
 * lines such as join, cmd, chat, tab, move, damage and tick, and checks the text output or the
 * state afterwards. Output lines name their receiver in brackets, as [Alex] for a message, [Alex
 * opens] for a menu, [Alex kicked], [Alex tab] or [Alex action bar]. Text from run is matched
 * without § colour codes, text from raw with them. The op word in a join line makes that player an
 * operator.
 */
package de.obrarex.chplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The commands of plugin.yml, typed by players on the stand-in's console. */
class CommandsTest {

    /**
     * The bare command opens the main menu; the same challenge argument given twice turns it on,
     * then off.
     */
    @Test
    void challangeOpensTheMenuTogglesAndPrintsHelp() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /challange").contains("[Alex opens] Main Menu"));
        assertTrue(s.run("cmd Alex /challange bw").contains("Du hast die BedWars Challange angemacht!"));
        assertTrue(s.run("cmd Alex /challange bw").contains("Du hast die BedWars Challange ausgemacht!"));
        assertTrue(s.run("cmd Alex /challange nnu").contains("Du hast die NNU Challange angemacht!"));
        // An extra argument is rejected: the usage line ends, and the next line sent to Alex is a
        // separator.
        assertTrue(s.run("cmd Alex /challange bw x").contains("/challange [bw/nnu]\n[Alex] [Challange-Error]: ---"));
    }

    /**
     * The timer is resumed and two ticks pass before the move. Two more ticks after moving Alex to
     * y 65 let the check report it and turn Alex into a spectator.
     */
    @Test
    void challangeNnuStartsTheCheck() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange nnu", "cmd Alex /timer resume", "tick 2");
        String out = s.run("move Alex 0.5 65 0.5", "tick 2");
        assertTrue(out.contains("[Alex] [Challange]: Ein Spieler ist nach oben gelaufen!"));
        assertEquals(GameMode.SPECTATOR, s.player("Alex").getGameMode());
    }

    /**
     * /day sets the sender's world to time 1000, the value SleepListener uses too.
     */
    @Test
    void dayMakesTheSendersWorldDay() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /day").contains("Du hast die Zeit auf Tag gestellt"));
        assertEquals(1000, Bukkit.getWorld("world").getTime());
    }

    /**
     * ping=N fixes the value PingUtil reads. The colour code before the number shows the band: 8
     * gets §a, 35 gets §6, 80 gets §c. raw is used because the codes are what is checked.
     */
    @Test
    void pingIsColouredByItsSize() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op ping=8", "join Bob ping=35", "join Carl ping=80");
        assertTrue(s.raw("cmd Alex /ping").contains("§eDein§a Ping§7: §a8§ams"));
        assertTrue(s.raw("cmd Bob /ping").contains("§eDein§a Ping§7: §635§ams"));
        assertTrue(s.raw("cmd Carl /ping").contains("§eDein§a Ping§7: §c80§ams"));
        // With a name, the sender sees that player's ping.
        assertTrue(s.run("cmd Alex /ping Carl").contains("Ping von Spieler Carl: 80ms"));
    }

    /**
     * setboarder and setmaxplayer are accepted besides the start and playtime forms the usage line
     * names.
     */
    @Test
    void deathrunCommandSetsItsValues() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /deathrun").contains("Nutzte /deathrun <start/playtime> <Zahl> <h/m/s>"));
        assertTrue(s.run("cmd Alex /deathrun setboarder 40").contains("Die boarder ist jetzt bei +/- 40"));
        assertTrue(s.run("cmd Alex /deathrun setmaxplayer 5").contains("Die maximale Spieleranzahl ist jetzt: 5"));
        assertTrue(s.run("cmd Alex /deathrun playtime 3 m").contains("Die Spielzeit ist jetzt 3m"));
        // start both stores the start time and starts the run, so both lines appear.
        String start = s.run("cmd Alex /deathrun start 10 s");
        assertTrue(start.contains("Die Startzeit ist jetzt 10s") && start.contains("DeathRun wurde gestarted!"));
        assertTrue(s.run("cmd Alex /deathrun stop").contains("DeathRun wurde gestoppt!"));
    }

    /**
     * Alex is moved to a known spot first, so the saved coordinates are predictable.
     */
    @Test
    void posSavesShowsListsAndDeletes() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /go 10 70 -5");
        // A new name saves the current position, and pos.yml holds it at once, as the file read
        // shows.
        assertTrue(s.run("cmd Alex /pos home").contains("Du hast die Position: home bei X: 10 Y: 70 Z: -5 World: world gesetzt!"));
        File pos = new File("plugins/Challenge/pos.yml");
        assertEquals(10, YamlConfiguration.loadConfiguration(pos).getInt("home.x"));
        // A known name shows the stored spot, not the current one: Alex stands at 0 64 0 but sees
        // 10 70 -5.
        s.run("cmd Alex /go 0 64 0");
        assertTrue(s.run("cmd Alex /pos home").contains("Position: home bei X: 10 Y: 70 Z: -5 World: world"));
        assertTrue(s.run("cmd Alex /pos").contains("Pos: null, home"));
        assertTrue(s.run("cmd Alex /pos help").contains("Nutzte /pos [Positionsname/delall]"));
        // delall removes pos.yml itself.
        s.run("cmd Alex /pos delall");
        assertFalse(pos.exists());
        // Saving work after delall must not bring home back from memory: the file lacks home, and
        // the list ends after work.
        s.run("cmd Alex /pos work");
        assertFalse(YamlConfiguration.loadConfiguration(pos).contains("home"));
        assertTrue(s.run("cmd Alex /pos").contains("Pos: work\n"));
    }

    /**
     * With the whitelist on, an unlisted join is kicked with the server's standard message.
     */
    @Test
    void whitelistDecidesWhoJoins() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /whitelist toggle").contains("Die Whitelist ist jetzt an!"));
        assertTrue(s.run("join Carl").contains("[Carl kicked] You are not whitelisted on this server!"));
        assertTrue(s.run("cmd Alex /whitelist add Carl").contains("Du hast den Spieler Carl whitelisted!"));
        assertTrue(s.run("cmd Alex /whitelist check Carl").contains("Dieser Spieler ist schon Whitelisted!"));
        assertTrue(s.run("join Carl").contains("Carl ist dem Server beigetreten!"));
        // Removing a name that was never added only reports that it is not listed.
        assertTrue(s.run("cmd Alex /whitelist remove Dave").contains("Dieser Spieler ist nicht Whitelisted!"));
        assertTrue(s.run("cmd Alex /whitelist remove Carl").contains("aus der Whitelist gelöscht!"));
        // After removal and quit, Carl cannot come back: host.join gives null.
        s.run("quit Carl");
        assertNull(s.host.join("Carl", false, 0));
        // Turning the whitelist off lets any name join.
        assertTrue(s.run("cmd Alex /whitelist toggle").contains("Die Whitelist ist jetzt aus!"));
        assertTrue(s.run("join Dave").contains("Dave ist dem Server beigetreten!"));
    }

    /**
     * /timer alone opens the timer menu; 20 ticks make one timer second, shown on the action bar.
     */
    @Test
    void timerCommandControlsTheTimer() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /timer").contains("[Alex opens] Timer"));
        assertTrue(s.run("cmd Alex /timer resume", "tick 20").contains("[Alex action bar] Timer: 1 Sekunden"));
        // A non-number is refused and not stored.
        String notANumber = s.run("cmd Alex /timer setsek abc");
        assertTrue(notANumber.contains("Bitte gebe eine Zahl ein!") && !notANumber.contains("Sekunden: abc"));
        // The setters combine to 1 h 2 m 5 s, so one more second shows 1 h 2 m 6 s.
        s.run("cmd Alex /timer setsek 5", "cmd Alex /timer setmin 2", "cmd Alex /timer sethour 1");
        assertTrue(s.run("tick 20").contains("Timer: 1 h 2 m 6 s"));
        // show toggles the display off; the next 20 ticks give no action bar at all.
        assertTrue(s.run("cmd Alex /timer show", "tick 20").contains("Der Timer wird nun nicht mehr angezeigt!"));
        assertFalse(s.run("tick 20").contains("action bar"));
        s.run("cmd Alex /timer show");
        assertTrue(s.run("cmd Alex /timer stop", "tick 20").contains("<<<Time"));
        // stop saves the seconds: 6 plus the two 20-tick waits after the show toggles makes 8. The
        // wait after stop adds nothing.
        assertEquals(8, YamlConfiguration.loadConfiguration(new File("plugins/Challenge/config.yml")).getInt("timer.sek"));
        assertTrue(s.run("cmd Alex /timer reset").contains("Der Timer wurde resetet!"));
        // reset also clears the saved hours.
        assertEquals(0, YamlConfiguration.loadConfiguration(new File("plugins/Challenge/config.yml")).getInt("timer.hour"));
        // Completion filters by prefix: se matches the three setters.
        assertTrue(s.run("tab Alex /timer se").contains("[Alex tab] setsek, setmin, sethour"));
    }

    /**
     * stop saves 30 seconds, so the next start can be seen to zero them.
     */
    @Test
    void resetRestartsAndTheNextStartWipesTheWorlds() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /timer setsek 30", "cmd Alex /timer stop");
        assertTrue(s.run("tab Alex /reset c").contains("[Alex tab] confirm"));
        assertTrue(s.run("cmd Alex /reset").contains("Nutze /reset confirm"));
        assertTrue(s.run("cmd Alex /reset confirm").contains("[Alex kicked] [Util]: Die Welt wird jetzt resetet!"));
        assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/Challenge/config.yml")).getBoolean("reset.isReset"));
        // The restart that confirm schedules fires within the next 20 ticks.
        assertTrue(s.run("tick 20").contains("Server stopped for a restart"));
        // An empty region file under world gives the next start something to wipe.
        File marker = new File("world/region/r.0.0.mca");
        assertTrue(marker.getParentFile().mkdirs() && marker.createNewFile());

        // A second start over the same files acts on the saved flag. Afterwards the region file is
        // gone, world_the_end/playerdata exists, the flag is cleared and the timer is back at
        // zero.
        TestServer next = new TestServer(false);
        assertFalse(marker.exists());
        assertTrue(new File("world_the_end/playerdata").isDirectory());
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Challenge/config.yml"));
        assertFalse(config.getBoolean("reset.isReset"));
        assertEquals(0, config.getInt("timer.sek"));
        // Once resumed, the timer counts from zero again.
        next.run("join Alex op", "cmd Alex /timer resume");
        assertTrue(next.run("tick 20").contains("Timer: 1 Sekunden"));
    }

    /**
     * Bob's food is lowered so healing another player can be seen to refill hunger too; 20 is full
     * health.
     */
    @Test
    void healHealsSelfOthersAndEveryone() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "damage Alex 5", "damage Bob 5");
        s.player("Bob").setFoodLevel(3);
        assertTrue(s.run("cmd Alex /heal").contains("Du hast dich geheilt!"));
        assertEquals(20, s.player("Alex").getHealth());
        assertTrue(s.run("cmd Alex /heal Bob").contains("[Bob] [Util]: Du wurdest von Alex geheilt!"));
        assertEquals(20, s.player("Bob").getHealth());
        assertEquals(20, s.player("Bob").getFoodLevel());
        s.run("damage Alex 2", "damage Bob 2");
        assertTrue(s.run("cmd Alex /heal *").contains("Du hast alle geheilt!"));
        // /heal * heals everyone: two full bars of 20 sum to 40.
        assertEquals(40, s.player("Alex").getHealth() + s.player("Bob").getHealth());
    }

    /**
     * A player target copies Bob's block position, and coordinates go straight there. A coordinate
     * that is not a number is refused.
     */
    @Test
    void goTeleportsToPlayersAndCoordinates() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "move Bob 30 64 7");
        assertTrue(s.run("cmd Alex /go Bob").contains("Du hast dich zu Bob geportet"));
        assertEquals(30, s.player("Alex").getLocation().getBlockX());
        assertTrue(s.run("cmd Alex /go 10 70 -5").contains("Du wurdest zu 10, 70, -5 teleported!"));
        assertEquals(-5, s.player("Alex").getLocation().getBlockZ());
        assertTrue(s.run("cmd Alex /go 1 x 3").contains("Bitte gebe eine Zahl ein!"));
    }

    @Test
    void gmSetsTheGameMode() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob");
        assertTrue(s.run("cmd Alex /gm 1").contains("Gamemode auf Creative gesetzt!"));
        assertEquals(GameMode.CREATIVE, s.player("Alex").getGameMode());
        // The target name follows the mode number.
        s.run("cmd Alex /gm 3 Bob");
        assertEquals(GameMode.SPECTATOR, s.player("Bob").getGameMode());
        // /gamemode with a number sets the mode the same way.
        s.run("cmd Alex /gamemode 2");
        assertEquals(GameMode.ADVENTURE, s.player("Alex").getGameMode());
        // The first argument completes to the mode numbers in this order; the second completes
        // online names, so b finds Bob.
        assertTrue(s.run("tab Alex /gm ").contains("[Alex tab] 1, 0, 2, 3"));
        assertTrue(s.run("tab Alex /gm 1 b").contains("[Alex tab] Bob"));
        // From the console without a target, the command must not end in an internal error.
        assertFalse(s.run("cmd console /gm 1").contains("internal error"));
    }

    @Test
    void chatMuteAndSlowmodeHoldChatBack() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob");
        assertTrue(s.run("cmd Alex /chat mute on").contains("Der Chat wurde gemuted!"));
        // Bob is held back and told why, while Alex, who muted, still writes and Bob gets it.
        assertTrue(s.run("chat Bob hi").contains("[Bob] [Challange-Error]: Der Chat ist gemuted!"));
        assertTrue(s.run("chat Alex hi").contains("[Bob] <Alex> hi"));
        s.run("cmd Alex /chat mute off");
        assertTrue(s.run("chat Bob hi").contains("[Alex] <Bob> hi"));
        // Slowmode is switched on, then its length is set to 3 seconds.
        s.run("cmd Alex /chat slowmode on", "cmd Alex /chat slowmode 3");
        assertTrue(s.run("chat Bob one").contains("<Bob> one"));
        // A second message inside the wait is cancelled and not delivered.
        String held = s.run("chat Bob two");
        assertTrue(held.contains("nur alle 3 Sekunden schreiben!") && !held.contains("<Bob> two"));
        // 60 ticks are the 3-second wait (3 × 20), after which Bob can write again.
        assertTrue(s.run("tick 60", "chat Bob three").contains("<Bob> three"));
        // The length can also be set while slowmode is off.
        assertTrue(s.run("cmd Alex /chat slowmode off", "cmd Alex /chat slowmode 5").contains("Du hast den Slowmode auf 5 Sekunden gesetzt!"));
        assertTrue(s.run("tab Alex /chat s").contains("[Alex tab] slowmode"));
        assertTrue(s.run("tab Alex /chat mute o").contains("[Alex tab] on, off"));
    }

    @Test
    void serverShowsVersionReloadsAndStops() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob");
        // The version line names the server version and the Minecraft version.
        assertTrue(s.run("cmd Alex /server ver").contains("Version: STANDIN (MC: 1.20.4)"));
        assertTrue(s.run("tab Alex /server re").contains("[Alex tab] reload, restart"));
        // Reload prints the server's own line and the plugin's, and afterwards /timer still opens
        // its menu.
        String reload = s.run("cmd Alex /server reload");
        assertTrue(reload.contains("Reload complete.") && reload.contains("Der Server wurde erfolgreich Reloaded!"));
        assertTrue(s.run("cmd Alex /timer").contains("[Alex opens] Timer"));
        // The words after stop become the reason, every player is kicked with it, and the server
        // ends.
        String stop = s.run("cmd Alex /server stop lag spike");
        assertTrue(stop.contains("[Bob kicked]") && stop.contains("hat den Server gestoppt mit dem Grund: \n[Util]:   lag spike"));
        assertFalse(s.host.isRunning());
    }

    /**
     * restart and close both kick with their own message and end the server, so the second case
     * needs a fresh TestServer.
     */
    @Test
    void serverRestartAndCloseEndTheServer() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /server restart").contains("[Alex kicked] [Util]: Der Server wird jetzt restarten!"));
        assertFalse(s.host.isRunning());
        s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /server close").contains("[Alex kicked] [Util]: Der Server stopt jetzt!"));
        assertFalse(s.host.isRunning());
    }

    /**
     * Each command uses its own wording for a name nobody has, and /gm leaves the sender's mode
     * unchanged.
     */
    @Test
    void aNameOfAPlayerWhoIsNotOnlineGetsTheOfflineMessage() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op");
        assertTrue(s.run("cmd Alex /go Nobody").contains("Der Spieler ist offline!"));
        assertTrue(s.run("cmd Alex /heal Nobody").contains("Der Spieler ist nicht online!"));
        assertTrue(s.run("cmd Alex /gm 1 Nobody").contains("Der Spieler Nobody ist nicht online!"));
        assertEquals(GameMode.SURVIVAL, s.player("Alex").getGameMode());
        String ping = s.run("cmd Alex /ping Nobody");
        assertTrue(ping.contains("Der Spieler ist nicht online!") && !ping.contains("internal error"));
    }

    /**
     * Bob is not an operator, so every guarded command answers with a denial containing keine and
     * changes nothing: Bob stays in survival, and the server keeps running despite /server stop
     * and /reset confirm.
     */
    @Test
    void aPlayerWithoutTheRightGetsTheDenial() throws Exception {
        TestServer s = new TestServer();
        s.run("join Bob");
        for (String command : new String[] {"/challange", "/day", "/heal", "/go 1 2 3", "/gm 1",
                "/chat mute", "/server stop", "/reset confirm", "/deathrun stop", "/whitelist toggle"}) {
            String out = s.run("cmd Bob " + command);
            assertTrue(out.contains("keine"), command + " gave " + out);
        }
        assertEquals(GameMode.SURVIVAL, s.player("Bob").getGameMode());
        assertTrue(s.host.isRunning());
        // Granting only ch.day unlocks /day.
        s.player("Bob").grant("ch.day");
        assertTrue(s.run("cmd Bob /day").contains("Du hast die Zeit auf Tag gestellt"));
    }
}
