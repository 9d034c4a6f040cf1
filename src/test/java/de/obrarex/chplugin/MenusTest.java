package de.obrarex.chplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

/** The shop and the menus, clicked slot by slot. */
class MenusTest {

    @Test
    void shopSellsForThePrice() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex", "give Alex BRICK 14");
        assertTrue(s.run("cmd Alex /shop").contains("[Alex opens] BedWars\n  0 STONE_PICKAXE x1 \"Steinspitzhacke\" Kostet: 10 Brick"));
        String bought = s.run("click Alex 1", "click Alex 0", "give Alex IRON_INGOT 2", "click Alex 4");
        assertFalse(bought.contains("takes") || bought.contains("Nicht genug"));
        PlayerInventory inventory = s.player("Alex").getInventory();
        assertTrue(inventory.containsAtLeast(new ItemStack(Material.SANDSTONE), 2));
        assertTrue(inventory.containsAtLeast(new ItemStack(Material.BRICK), 1));
        assertFalse(inventory.containsAtLeast(new ItemStack(Material.BRICK), 2));
        assertEquals(2, inventory.getItem(2).getItemMeta().getEnchantLevel(Enchantment.DIG_SPEED));
        assertTrue(inventory.containsAtLeast(new ItemStack(Material.SHIELD), 1));
        assertFalse(inventory.containsAtLeast(new ItemStack(Material.IRON_INGOT), 1));
        s.run("give Alex BRICK 10", "click Alex 29");
        assertTrue(inventory.containsAtLeast(new ItemStack(Material.BRICK), 11));
        assertTrue(s.run("give Alex STONE 2304", "click Alex 3").contains("[world] COOKED_BEEF x1 dropped at"));
    }

    @Test
    void shopRefusesWhenResourcesAreShortAndTakesNothing() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex", "give Alex BRICK 9", "give Alex ENDER_PEARL 1", "cmd Alex /shop");
        assertTrue(s.run("click Alex 0").contains("[Alex] [Challange]: Nicht genug Recourses"));
        assertTrue(s.run("click Alex 17").contains("Nicht genug Recourses"));
        PlayerInventory inventory = s.player("Alex").getInventory();
        assertTrue(inventory.containsAtLeast(new ItemStack(Material.BRICK), 9));
        assertTrue(inventory.containsAtLeast(new ItemStack(Material.ENDER_PEARL), 1));
        assertFalse(inventory.containsAtLeast(new ItemStack(Material.STONE_PICKAXE), 1));
        assertTrue(s.run("click Alex 5").isEmpty());
    }

    @Test
    void mainMenuLeadsToTheOtherMenus() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange");
        assertTrue(s.run("click Alex 10").contains("[Alex opens] Challanges"));
        assertTrue(s.run("click Alex 26").contains("[Alex opens] Main Menu"));
        assertTrue(s.run("click Alex 12").contains("[Alex opens] Timer"));
        assertTrue(s.run("click Alex 26").contains("[Alex opens] Main Menu"));
        assertTrue(s.run("click Alex 14").contains("[Alex opens] ServerSettings"));
        assertTrue(s.run("click Alex 26").contains("[Alex opens] Main Menu"));
        assertTrue(s.run("click Alex 16").contains("[Alex opens] Chat Settings"));
        assertTrue(s.run("click Alex 8").contains("[Alex opens] Main Menu"));
        assertFalse(s.run("click Alex 0").contains("takes"));
    }

    @Test
    void challengeMenuSwitchesEachChallenge() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange", "click Alex 10");
        String bw = s.run("click Alex 0");
        assertTrue(bw.contains("Du hast die BedWars-Challange angemacht!") && bw.contains("  0 GREEN_BED"));
        assertTrue(s.run("click Alex 0").contains("  0 RED_BED"));
        assertTrue(s.run("click Alex 1").contains("NNU-Challange angemacht!"));
        assertTrue(s.run("click Alex 2").contains("NoShift-Challange angemacht!"));
        assertTrue(s.run("click Alex 3").contains("DeathSwap wurde aktiviert!"));
        assertTrue(s.run("click Alex 4").contains("DeathRun wurde aktiviert!"));
        assertTrue(s.run("click Alex 5").contains("Temperature wurde aktiviert!"));
        assertTrue(s.run("click Alex 6").contains("CPS wurde aktiviert!"));
        assertTrue(s.run("click Alex 6 shift").contains("[Alex opens] CPS Einstellungen"));
        s.run("cmd Alex /challange", "click Alex 10");
        assertTrue(s.run("click Alex 26").contains("[Alex opens] Main Menu"));
        assertFalse(s.run("click Alex 10", "click Alex 20").contains("takes"));
    }

    @Test
    void cpsSettingsRaiseAndLowerTheLimitNeverBelowOne() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /challange", "click Alex 10");
        assertTrue(s.run("click Alex 6 shift").contains("13 PLAYER_HEAD x1 \"Maximale Clicks: 1\""));
        assertTrue(s.run("click Alex 15").contains("\"Maximale Clicks: 2\""));
        assertTrue(s.run("click Alex 11").contains("\"Maximale Clicks: 1\""));
        String lowest = s.run("click Alex 11");
        assertTrue(lowest.contains("Du kannst die MaxCPS nicht auf 0 stellen!") && !lowest.contains("opens"));
        assertTrue(s.run("click Alex 13").isEmpty());
    }

    @Test
    void timerMenuStartsStopsResetsAndHides() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "cmd Alex /timer");
        assertTrue(s.run("click Alex 10", "tick 40").contains("Timer: 2 Sekunden"));
        s.run("cmd Alex /timer");
        assertTrue(s.run("click Alex 12", "tick 20").contains("<<<Time"));
        s.run("click Alex 14", "click Alex 10", "tick 20");
        assertTrue(s.run("tick 20").contains("Timer: 2 Sekunden"));
        s.run("cmd Alex /timer");
        assertTrue(s.run("click Alex 16").contains("Der Timer wird nicht mehr angezeigt!"));
        assertFalse(s.run("tick 20").contains("action bar"));
        assertTrue(s.run("click Alex 26").contains("[Alex opens] Main Menu"));
    }

    @Test
    void serverSettingsChangeTheWorldsAndTheServer() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "give Alex GOLD_INGOT 5", "cmd Alex /shop", "click Alex 24", "cmd Alex /challange", "click Alex 14", "click Alex 27");
        World world = Bukkit.getWorld("world");
        assertTrue(world.getPVP());
        assertTrue(s.run("click Alex 0").contains("Du hast den Hardcoremodus aktiviert!"));
        assertFalse(world.getGameRuleValue(GameRule.NATURAL_REGENERATION));
        String keep = s.run("click Alex 1");
        assertTrue(keep.contains("Inventarbehalten aktiviert!") && keep.contains("Klicke um den Inventarbehalten aus zumachen"));
        assertTrue(world.getGameRuleValue(GameRule.KEEP_INVENTORY));
        s.run("click Alex 2");
        assertFalse(Bukkit.getWorld("world_the_end").getPVP());
        s.run("click Alex 3");
        assertTrue(Bukkit.getServer().hasWhitelist());
        assertTrue(s.run("click Alex 5").contains("Du hast das 1.8.X PVP angemacht!"));
        assertEquals(100, s.player("Alex").getAttribute(Attribute.GENERIC_ATTACK_SPEED).getBaseValue());
        assertTrue(s.run("click Alex 26").contains("[Alex opens] Main Menu"));
        s.run("click Alex 14", "click Alex 4");
        assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/Challenge/config.yml")).getBoolean("reset.isReset"));
        assertFalse(s.host.isRunning());
    }

    @Test
    void chatSettingsMuteAndSlowTheChat() throws Exception {
        TestServer s = new TestServer();
        s.run("join Alex op", "join Bob", "cmd Alex /challange", "click Alex 16");
        assertTrue(s.run("click Alex 1").contains("  1 WRITABLE_BOOK"));
        assertTrue(s.run("chat Bob hi").contains("Der Chat ist gemuted!"));
        assertTrue(s.run("click Alex 1").contains("  1 WRITTEN_BOOK"));
        assertTrue(s.run("click Alex 3").contains("Slowtime: 10 Sek!"));
        s.run("chat Bob one");
        assertTrue(s.run("chat Bob two").contains("nur alle 10 Sekunden"));
        assertTrue(s.run("click Alex 8").contains("[Alex opens] Main Menu"));
    }
}
