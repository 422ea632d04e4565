package app.stats;

import app.verify.Logger2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends the queued statistics requests to the statistics server, oldest first, one POST each
 * (the encoded query as a form body). A sent request leaves the queue; the first failure stops
 * the round and leaves the rest for the next flush.
 */
final class EventSender {
    private static final String TAG = "EventSender";
    private static final int TIMEOUT_MS = 30_000;

    private final String serverUrl;
    private final EventStore store;

    /** deviceId is already in every query (Statistics' base query), so it is not sent again. */
    EventSender(String serverUrl, EventStore store, String deviceId) {
        this.serverUrl = serverUrl;
        this.store = store;
    }

    synchronized void flush() {
        List<String> queries = store.queries();
        for (String query : queries) {
            if (!send(query)) {
                return;
            }
            store.remove(query);
        }
    }

    private boolean send(String query) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = query.getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            Logger2.debug(TAG, "send code=" + code);
            return code >= 200 && code < 300;
        } catch (IOException e) {
            Logger2.debug(TAG, "send failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
