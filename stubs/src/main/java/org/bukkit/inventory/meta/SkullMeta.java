// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;
import org.bukkit.profile.PlayerProfile;

public class SkullMeta extends ItemMeta {
    private OfflinePlayer owner;
    private PlayerProfile profile;

    /**
     * Kept apart from the profile here; in Bukkit both set the same single owner profile.
     */
    public boolean setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner;
        return true;
    }

    public void setOwnerProfile(PlayerProfile profile) { this.profile = profile; }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && owner == null && profile == null;
    }

    @Override
    public void copyFrom(ItemMeta other) {
        super.copyFrom(other);
        if (other instanceof SkullMeta) {
            owner = ((SkullMeta) other).owner;
            profile = ((SkullMeta) other).profile;
        }
    }

    @Override
    public String toString() {
        return super.toString() + (profile != null && profile.getTextures().getSkin() != null ? " skin " + profile.getTextures().getSkin() : "");
    }
}
