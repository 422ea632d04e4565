/*
 * Queues HTTP requests for background execution. Each call wraps its arguments in a RequestTask
 * bound to the shared client and hands it to TaskExecutor. GET tasks are queued with a limit of 3
 * retries.
 */
package app.http;

import java.util.Map;

import org.apache.http.client.HttpClient;

import app.dns.TaskExecutor;
import app.stats.RequestStats;

public class RequestScheduler {
    /**
     * client
     */
    public static HttpClient client;

    static {
        // Fetched once when the class loads, so every task queued here shares the holder's pooled
        // client.
        client = HttpClientHolder.getInstance().getHttpClient();
    }

    /**
     * 添加新的任务到队列
     */
    public static void enqueue(int mode, Map<String, String> params, final BroadcastSession callback, String url, String domain, String senderId, RequestStats stats, int retryCount, int maxRetries) {
        TaskExecutor.execute(new RequestTask(client, mode, params, callback, url, senderId, domain, stats, retryCount, maxRetries));
    }

    /**
     * 添加GET任务到队列
     */
    public static void enqueueGet(final BroadcastSession callback, Map<String, String> header, String url, String domain, String senderId, RequestStats stats, int retryCount) {
        // 2: GET
        enqueue(2, null, callback, url, domain, senderId, stats, retryCount, 3);
    }
}
