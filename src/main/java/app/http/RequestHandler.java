/*
 * Contract for sending one request with headers, stats and a retry count.
 */
package app.http;

import java.util.HashMap;

import app.stats.RequestStats;

public interface RequestHandler<T> {
    <T> T request(String url, HashMap<String, String> headers, String senderId, String domain, RequestStats stats, int retryCount);
}
