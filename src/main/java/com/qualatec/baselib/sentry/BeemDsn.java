/*
 * Checks whether a DSN-style URI string has the parts a reporting client needs: a scheme, user
 * info carrying a public key, a host, and a non-empty project ID taken from the final path segment
 * unless the last '+'-separated scheme part is noop or out.
 */
package com.qualatec.baselib.sentry;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;

public class BeemDsn {
    public static boolean validateDav(String url){
        // URI.create throws IllegalArgumentException on a malformed string and
        // NullPointerException on null, rather than returning false.
        URI uri = URI.create(url);
        String host = uri.getHost();
        int port = uri.getPort();
        String protocol = uri.getScheme();
        if(protocol == null) return false;
        String[] pts = protocol.split("\\+");
        // For a scheme such as a+b only the part after the last '+' (b) is kept for the noop/out
        // check.
        protocol = pts[pts.length-1];
        String userInfo = uri.getUserInfo();
        if(userInfo == null) return false;
        String[] infos = userInfo.split(":");
        final String publicKey = infos[0];
        String secretKey = null;
        if (infos.length > 1) {
            secretKey = infos[1];
        }

        String path = uri.getPath();
        if(path == null) return false;
        // For path /api/42, lastIndexOf gives 4 and index 5, so rawPath is /api/ and projectId is
        // 42; a trailing slash leaves projectId empty.
        int index = path.lastIndexOf("/") + 1;
        String rawPath = path.substring(0, index);
        final String projectId = path.substring(index);

        List<String> missingFields = new LinkedList<>();

        if (host == null) {
            missingFields.add("host");
        }

        if(protocol != null && !protocol.equalsIgnoreCase("noop") && !protocol.equalsIgnoreCase("out")){
            if (publicKey == null) {
                missingFields.add("public key");
            }

            if (projectId == null || projectId.isEmpty()) {
                missingFields.add("project ID");
            }
        }

        if (!missingFields.isEmpty()) {
            return false;
        }

        return true;
    }
}
