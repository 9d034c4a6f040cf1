// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.profile;

import java.net.URL;

public class PlayerTextures {
    private URL skin;

    public URL getSkin() { return skin; }
    public void setSkin(URL skinUrl) { skin = skinUrl; }
}
