/*
 * Finds the byte size of a remote resource from its Content-Length header. It tries a HEAD request
 * first and falls back to GET, and returns 0 when neither attempt gives a 2xx response with a
 * parseable length.
 */
package com.qualatec.im.util;

import com.qualatec.baselib.common.log.Logger;

import java.net.HttpURLConnection;

import app.security.HttpConnections;

public class ImageLengthUtils {
    public static long getMediaLength(String urlStr) {
        HttpURLConnection conn = null;
        long contentLength = 0;

        for (String method : new String[] { "HEAD", "GET" }) {
            try {
                conn = HttpConnections.openConnection(urlStr);

                conn.setRequestMethod(method);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);

                // Asks for an uncompressed body so that Content-Length reports the raw byte count.
                conn.setRequestProperty("Accept-Encoding", "identity");

                conn.connect();

                if (conn.getResponseCode() < 200 || conn.getResponseCode() >= 300) {
                    continue;
                }

                // A missing header makes parseLong throw. The exception is logged in the catch,
                // and the loop moves on to GET.
                String lengthHeader = conn.getHeaderField("Content-Length");
                contentLength = Long.parseLong(lengthHeader);

                return contentLength;
            } catch (Exception e) {
                Logger.get().e("GetImageMessageLengthUtil", "getMediaLength exception ", e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        return contentLength;
    }
}
