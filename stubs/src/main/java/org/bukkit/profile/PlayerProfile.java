// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.profile;

import java.util.UUID;

/**
 * A class here; Bukkit's PlayerProfile is an interface made by Server.createPlayerProfile.
 */
public class PlayerProfile {
    private final UUID uniqueId;
    private final String name;
    private PlayerTextures textures = new PlayerTextures();

    public PlayerProfile(UUID uniqueId, String name) {
        if (uniqueId == null && (name == null || name.isBlank())) {
            throw new IllegalArgumentException("Either the UUID or the name must be given");
        }
        this.uniqueId = uniqueId;
        this.name = name;
    }

    public UUID getUniqueId() { return uniqueId; }
    public String getName() { return name; }

    /** A copy of the textures; setTextures stores them. */
    public PlayerTextures getTextures() {
        PlayerTextures copy = new PlayerTextures();
        copy.setSkin(textures.getSkin());
        return copy;
    }

    public void setTextures(PlayerTextures textures) {
        this.textures = textures == null ? new PlayerTextures() : textures;
    }
}
