/*
 * Shows one frame of a "Timer paused" action-bar animation to one player. The frame number selects
 * one of nine fixed texts, stores it in the static timersting and sends it to that player's action
 * bar. TimerRun steps the frame from 0 to 8 and back to 0 while the timer is stopped, and any
 * number outside that range shows an error text instead.
 */
package de.obrarex.chplugin.timer;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class PausedAnimation {
    /**
     * Holds the last frame text sent; being static, it is shared by all players and overwritten on
     * every call.
     */
    public static String timersting;

    /**
     * animation is a boxed Integer, so switching on null unboxes it and throws a
     * NullPointerException before any case runs.
     */
    public static void timeranimaton(Integer animation, Player player) {
        switch (animation) {
            // Frames 0 to 8 share the same base text and differ only in where the red color codes
            // sit.
            case 0:
                timersting = "§7<<<Timer paused>>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 1:
                timersting = "§7<<<Time§cr §cp§7aused>>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 2:
                timersting = "§7<<<Tim§ce§7r p§ca§7used>>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 3:
                timersting = "§7<<<Ti§cm§7er §7pau§cs§7ed>>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 4:
                timersting = "§7<<<T§ci§7mer §7paus§ce§7d>>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 5:
                timersting = "§7<<<§cT§7imer §7pause§cd§7>>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 6:
                timersting = "§7<<§c<§7T§7imer §7pause§7d§c>§7>>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 7:
                timersting = "§7<§c<§7<§7T§7imer §7paused§7>§c>§7>";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            case 8:
                timersting = "§c<§7<<T§7imer §7pause§7d>>§c>§7";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
            // Reached for negative numbers or anything above 8.
            default:
                timersting = "§cError";
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(timersting));
                break;
        }
    }
}
