// Stand-in for Chromium net's GURLUtils (org.chromium.net; not part of the Cronet API that the registry
// serves, its native GURL can't run here): the origin of a URL, parsed with java.net.URI.
package org.chromium.net;

import java.net.URI;
import java.util.Locale;

public final class GURLUtils {
    private GURLUtils() {}

    /** "scheme://host[:port]/" of the URL (the port only when not the scheme's default); "" when invalid. */
    public static String getOrigin(String url) {
        if (url == null) return "";
        URI uri;
        try {
            uri = new URI(url.trim());
        } catch (Exception e) {
            return "";
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null || host.isEmpty()) return "";
        scheme = scheme.toLowerCase(Locale.ROOT);
        int port = uri.getPort();
        boolean defaultPort = port == -1
                || (port == 80 && (scheme.equals("http") || scheme.equals("ws")))
                || (port == 443 && (scheme.equals("https") || scheme.equals("wss")))
                || (port == 21 && scheme.equals("ftp"));
        return scheme + "://" + host.toLowerCase(Locale.ROOT) + (defaultPort ? "" : ":" + port) + "/";
    }
}
