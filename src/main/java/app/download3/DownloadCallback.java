/*
 * Download listener that may also wrap or replace a connection before it connects.
 */
package app.download3;

import java.net.HttpURLConnection;

public interface DownloadCallback extends DownloadListenerBase {
    HttpURLConnection wrapConnection(HttpURLConnection conn);
}
