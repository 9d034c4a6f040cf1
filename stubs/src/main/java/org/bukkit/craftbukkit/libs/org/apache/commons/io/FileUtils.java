// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit.craftbukkit.libs.org.apache.commons.io;

import java.io.File;
import java.io.IOException;

/** The server's bundled commons-io under its shaded name; hands on to commons-io. */
public class FileUtils {
    public static void deleteDirectory(File directory) throws IOException {
        org.apache.commons.io.FileUtils.deleteDirectory(directory);
    }
}
