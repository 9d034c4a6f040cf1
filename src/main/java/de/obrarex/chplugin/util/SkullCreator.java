/*
 * Turns a base64 texture value into a named player head. The value is decoded to JSON text and
 * searched with a regex for the first url field. That link becomes the skin of a new profile,
 * which is set as the head's owner.
 */
package de.obrarex.chplugin.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.profile.PlayerTextures;

public class SkullCreator {

    /**
     * A player head named name that wears the skin of texture, Minecraft's base64 texture value
     * ({"textures":{"SKIN":{"url":...}}}). A value without a readable url gives a plain head.
     */
    public static ItemStack createSkull(String texture, String name){
        ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta skull_m = (SkullMeta) skull.getItemMeta();
        // Input that is not valid base64 throws IllegalArgumentException out of this method.
        String json = new String(Base64.getDecoder().decode(texture), StandardCharsets.UTF_8);
        // Captures everything between the quotes after "url" and a colon, allowing spaces around
        // the colon.
        Matcher url = Pattern.compile("\"url\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        if (url.find()) {
            // The UUID is derived from the texture string, so the same texture gives the same
            // profile UUID each time.
            PlayerProfile profile = Bukkit.createPlayerProfile(UUID.nameUUIDFromBytes(texture.getBytes(StandardCharsets.UTF_8)), "Skull");
            PlayerTextures textures = profile.getTextures();
            try {
                // A url the URL class rejects is printed, and the head stays plain but still
                // named.
                textures.setSkin(new URL(url.group(1)));
                profile.setTextures(textures);
                skull_m.setOwnerProfile(profile);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        skull_m.setDisplayName(name);
        skull.setItemMeta(skull_m);
        return skull;
    }
}
