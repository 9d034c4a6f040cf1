/*
 * Runs the CPS challenge. While CHon.cps is on and the timer runs, each left or right click is
 * counted per player in hitsPerSecond. A shared task, started on the first counted click, checks
 * the counts once a second, kills online players above maxCPS and zeroes the counts. maxCPS is set
 * through a 27-slot menu built by createInventory, and incClickEvent turns clicks on its outer
 * heads into a lower or higher limit and redraws the menu.
 */
package de.obrarex.chplugin.Challenge;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.ch.CHon;
import de.obrarex.chplugin.timer.TimerRun;
import de.obrarex.chplugin.util.SkullCreator;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CPSRun implements Listener {

    /**
     * Highest allowed clicks per second, and a count above it is fatal; e.g. with 1, two counted
     * clicks within one second kill. The menu never lowers it below 1.
     */
    public static int maxCPS = 1;
    public static Plugin plugin = CHPlugin.getPlugin(CHPlugin.class);
    /**
     * One menu shared by every viewer; incClickEvent recognises it by identity.
     */
    public static Inventory i = plugin.getServer().createInventory(null, 27, "§c§lCPS Einstellungen");
    public static HashMap<UUID, Integer> hitsPerSecond = new HashMap<>();
    /**
     * Created once on the first counted click and not cancelled here; it does nothing while the
     * challenge or the timer is off.
     */
    public static BukkitRunnable seconds;

    @EventHandler
    public void onClick(PlayerInteractEvent event){
        if (!CHon.cps)
            return;

        if (!TimerRun.runtimer)
            return;

        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == null){
            // An unknown player starts at 0 and each later click adds one; the task below resets
            // the count every second.
            if (hitsPerSecond.containsKey(event.getPlayer().getUniqueId())){
                int hits = hitsPerSecond.get(event.getPlayer().getUniqueId());
                hitsPerSecond.remove(event.getPlayer().getUniqueId());
                hitsPerSecond.put(event.getPlayer().getUniqueId(), hits + 1);
            }else {
                hitsPerSecond.put(event.getPlayer().getUniqueId(), 0);
            }
            if (seconds == null) {
                seconds = new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (!CHon.cps)
                            return;

                        if (!TimerRun.runtimer)
                            return;

                        for (UUID puuid : hitsPerSecond.keySet()){
                            OfflinePlayer op = Bukkit.getOfflinePlayer(puuid);
                            // A player who has left is not killed, only reset.
                            if (hitsPerSecond.get(puuid) > maxCPS && op.isOnline()){
                                op.getPlayer().setHealth(0);
                            }
                            // Every count is reset for the next second.
                            hitsPerSecond.put(puuid, 0);
                        }
                    }
                };
                // Runs at once, then every 20 ticks, about one second.
                seconds.runTaskTimer(CHPlugin.getInstance(), 0, 20);
            }
        }
    }

    /**
     * Rewrites slots 11, 13 and 15 on each call, so the middle head shows the current maxCPS. It
     * then fills only the still-empty slots with gray panes and opens the shared menu.
     */
    public static void createInventory(Player player){
        ItemStack empty = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta empty_m = empty.getItemMeta();
        empty_m.setDisplayName(null);
        empty.setItemMeta(empty_m);

        ItemStack plus = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta plusm = (SkullMeta) plus.getItemMeta();
        UUID uuidplus = UUID.fromString("75ff6c5d-a38b-4155-b559-70c7f4d8a12f");
        OfflinePlayer opplus = Bukkit.getOfflinePlayer(uuidplus);
        plusm.setOwningPlayer(opplus);
        plus.setItemMeta(plusm);

        i.setItem(11, SkullCreator.createSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzY3NGI2ODJiMTc5ZDFkNGZhNzkxZjkyY2RhZjFjMmYzN2ZhZDRlYWRiYzdkYmRjMDYwZTgxNTRkMzUxNDgyIn19fQ==", "§fCPS geringen"));
        i.setItem(13, SkullCreator.createSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMmZkMjUzYzRjNmQ2NmVkNjY5NGJlYzgxOGFhYzFiZTc1OTRhM2RkOGU1OTQzOGQwMWNiNzY3MzdmOTU5In19fQ==", "§fMaximale Clicks: " + maxCPS));
        i.setItem(15, SkullCreator.createSkull("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTBjOTdlNGI2OGFhYWFlODQ3MmUzNDFiMWQ4NzJiOTNiMzZkNGViNmVhODllY2VjMjZhNjZlNmM0ZTE3OCJ9fX0=", "§fCPS steigern"));

        for(int in = 0;in< i.getSize();in++){
            if (i.getItem(in) == null){
                i.setItem(in,empty);
            }
        }
        player.openInventory(i);
    }

    @EventHandler
    public static void incClickEvent(InventoryClickEvent event) {
        // The cast assumes the clicker is a player.
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        Material itemtype = item == null ? null : item.getType();

        // Compares by identity, so only clicks in this menu are handled.
        if (event.getClickedInventory() == i) {
            // A click on an empty slot returns before the event is cancelled.
            if (itemtype == null) {
                return;
            }
            event.setCancelled(true);
            // Only the heads act, chosen by display name: slot 11's contains geringen and slot
            // 15's contains steigern, while slot 13's contains neither, so clicking it only
            // cancels the click.
            if (itemtype == Material.PLAYER_HEAD) {
                if (item.getItemMeta().getDisplayName().contains("geringen")) {
                    // Lower bound: at 1 the limit stays and the player gets an error; there is no
                    // upper bound.
                    if (maxCPS != 1) {
                        maxCPS--;
                        // Redraws the menu so that slot 13 shows the new value.
                        createInventory(player);
                    }else{
                        player.sendMessage(CHPlugin.prefixerr + "§cDu kannst die MaxCPS nicht auf 0 stellen!");
                    }
                }
                if (item.getItemMeta().getDisplayName().contains("steigern")) {
                    maxCPS++;
                    createInventory(player);
                }
            }
        }
    }
}
