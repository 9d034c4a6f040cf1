/*
 * Filters chat in two steps, mute first and slowmode second. A message held by the mute returns
 * early, so it never starts a slowmode wait. A message let through under slowmode adds its
 * writer's UUID to slowed, and a scheduled task removes it after ChatCommand.slowtime seconds.
 */
package de.obrarex.chplugin.listener;

import de.obrarex.chplugin.CHPlugin;
import de.obrarex.chplugin.commands.ChatCommand;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Holds chat back while ChatCommand's mute or slowmode is on. The players who muted the chat
 * (ChatCommand.name) may still write.
 */
public class ChatEvent implements Listener {

    /**
     * Players who wrote less than ChatCommand.slowtime seconds ago.
     */
    public static ArrayList<UUID> slowed = new ArrayList<>();

    /**
     * Owner of the scheduled removal tasks.
     */
    public CHPlugin plugin;

    public ChatEvent(CHPlugin main) {
        this.plugin = main;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event){
        Player player = event.getPlayer();
        // The exemption matches display names listed in ChatCommand.name.
        if(ChatCommand.mute && !ChatCommand.name.contains(player.getDisplayName())){
            event.setCancelled(true);
            player.sendMessage(CHPlugin.prefixerr + "§cDer Chat ist gemuted!");
            return;
        }
        if(ChatCommand.slowtimebool){
            UUID uuid = player.getUniqueId();
            if(slowed.contains(uuid)){
                event.setCancelled(true);
                player.sendMessage(CHPlugin.prefixerr + "§cDer Slowmode ist an, du kannst nur alle §6" + ChatCommand.slowtime + "§c Sekunden schreiben!");
                return;
            }
            slowed.add(uuid);
            // Seconds times 20 ticks: a slowtime of 3 waits 60 ticks. A message inside those 3
            // seconds finds the UUID still listed and is cancelled.
            Bukkit.getScheduler().runTaskLater(plugin, () -> slowed.remove(uuid), ChatCommand.slowtime * 20L);
        }
    }
}
