/*
 * Runs one HTTP attempt on a worker thread and acts on its status. run builds a form POST or a GET
 * from mode, times the call and records the outcome in the shared RequestStats. For 400, 401, 404
 * and 500 it hands off to retry or retryOnExpired. Those queue a fresh RequestTask with the retry
 * count raised by one and a new URL, so one request becomes a chain of tasks sharing the same
 * stats and callback. Each task's finally block passes the body it read to the callback.
 */
package app.http;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import app.debug.DebugFlags;
import app.dns.DateParser;
import app.dns.HttpDnsClient;
import app.dns.TaskExecutor;
import app.server.ServerPool;
import app.stats.RequestStats;
import app.stats.StatsBean;

/**
 * HTTP请求任务
 */
public class RequestTask implements Runnable {
    /**
     * HttpClient
     */
    public final HttpClient client;
    /**
     * 请求的方式（1: POST，2: GET）
     */
    public final int mode;
    /**
     * 请求的url
     */
    public final String url;
    /**
     * 请求参数
     */
    public final Map<String, String> params;
    /**
     * 请求的回调
     */
    public final BroadcastSession callback;
    /**
     * Holds the senderId given to the constructor and passes it on as the sender id when retrying.
     */
    public final String ipAddress;
    public final String domain;
    /**
     * Shared with every retry task spawned from this one, so their counters add up in the same
     * StatsBean.
     */
    public final RequestStats stats;
    /**
     * Number of retries before this attempt; each retry task gets this value plus one.
     */
    public final int retryCount;
    public final int maxRetries;

    public RequestTask(HttpClient client, int mode, Map<String, String> params, BroadcastSession callback, String url, String senderId, String domain, RequestStats stats, int retryCount, int maxRetries) {
        this.mode = mode;
        this.params = params;
        this.callback = callback;
        this.url = url;
        this.ipAddress = senderId;
        this.domain = domain;
        this.client = client;
        this.stats = stats;
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
    }

    /**
     * 记录请求结果，分析请求数据耗时
     */
    public final void recordResult(RequestStats stats, long elapsed, int statusCode, String body) {
        // Nothing is recorded when stats is null or getStats() returns null, so callers may pass
        // null.
        if (stats != null && stats.getStats() != null) {
            final StatsBean dbStats = stats.statsBean;
            // success, unauthorized , notFound, badRequest, serverError, timeout;
            switch (statusCode) {
                case 200: {
                    dbStats.successCount.incrementAndGet();
                    break;
                }
                case 400: {
                    dbStats.badRequestCount.incrementAndGet();
                    break;
                }
                case 401: {
                    dbStats.unauthorizedCount.incrementAndGet();
                    break;
                }
                case 404: {
                    dbStats.notFoundCount.incrementAndGet();
                    break;
                }
                case 500: {
                    dbStats.serverErrorCount.incrementAndGet();
                    break;
                }
                case 504: {
                    dbStats.timeoutCount.incrementAndGet();
                    break;
                }
                // Other codes change no counter but still update the body, status and elapsed time
                // below.
                default: {
                }
            }

            // These setters overwrite the previous attempt's values, so after a retry chain the
            // stats hold the last recorded attempt.
            stats.setResponseBody(body);
            stats.setStatusCode(statusCode);
            DebugFlags.log("DNS服务请求耗时时间：" + elapsed + "ms");
            stats.setElapsed(elapsed);
        }
    }

    public final void retry(String url, String senderId, String domain, RequestStats stats, int retryCount) {
        // Example with maxRetries 3: retryCount 0 and 1 give tmpRetry 1 and 2 and use pickServer.
        // retryCount 2 gives 3 and uses the first server in ServerPool.servers. retryCount 3 gives
        // 4 and stops.
        int tmpRetry = retryCount + 1; // 尝试另外一个服务
        if (tmpRetry > maxRetries) {
            return;
        }

        if (tmpRetry < maxRetries) {
            // The next server is chosen by the new retry count, and DateParser.buildUrl combines
            // it with the current url to address the next attempt.
            String newUrl = DateParser.buildUrl(HttpDnsClient.pickServer(tmpRetry), null, url);
            DebugFlags.logWithTag("reLoad", newUrl);
            // The retry runs as a separate queued task, so this method returns at once and the
            // current task still finishes its own finally block.
            TaskExecutor.execute(new RequestTask(client, mode, params, callback, newUrl, senderId, domain, stats, tmpRetry, this.maxRetries));
        } else if (tmpRetry == maxRetries) {
            // 最后一次重试使用服务器列表中的第一个
            String newUrl = DateParser.buildUrl(ServerPool.servers.get(0), null, url);
            DebugFlags.logWithTag("reLoad", newUrl);
            TaskExecutor.execute(new RequestTask(client, mode, params, callback, newUrl, senderId, domain, stats, tmpRetry, this.maxRetries));
        }
    }

    public final void retryOnExpired(String url, String senderId, String domain, HttpResponse response, String body, RequestStats stats, int retryCount) {
        try {
            // Only a body mentioning an expired timestamp gets the URL re-signed. Any other 401
            // falls back to the ordinary server-switching retry.
            if (body.contains("Ts is expired")) {
                int tmpRetry = retryCount + 1;
                if (tmpRetry > maxRetries)
                    return;
                // signUrl receives this response along with url and senderId. An empty result ends
                // the chain without another attempt.
                String newUrl = HttpDnsClient.signUrl(url, senderId, response);
                if (TextUtils.isEmpty(newUrl)) {
                    return;
                }
                DebugFlags.log("reurl:" + newUrl);
                // Unlike retry, no new server is picked here. The re-signed URL is sent, and the
                // attempt still counts toward maxRetries.
                TaskExecutor.execute(new RequestTask(client, mode, params, callback, newUrl, senderId, domain, stats, tmpRetry, this.maxRetries));

            } else {
                retry(url, senderId, domain, stats, retryCount);
            }
        } catch (Exception | Error e) {
            if (DebugFlags.enabled) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        HttpRequestBase request = null;
        HttpResponse response = null;
        long start, stop, elapsed;

        // Starts empty so the callback in finally receives an empty string when no body was read.
        String body = "";
        try {
            // Mode 1 sends params as a UTF-8 form-encoded POST body and mode 2 sends a plain GET.
            if (this.mode == 1) {
                request = new HttpPost(url);
                List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
                // A null or empty params map still produces a POST, just with an empty form body.
                if (null != params && params.size() > 0) {
                    for (String p : params.keySet()) {
                        list.add(new BasicNameValuePair(p, params.get(p)));
                    }
                }
                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
                // Timing covers only the execute call, not building the entity or reading the body
                // afterwards.
                start = System.currentTimeMillis();
                // A null client skips the call and leaves response null, which ends the task at
                // the check below.
                if (client != null) {
                    response = FirebasePerfHttpClient.execute(client, request);
                }
                stop = System.currentTimeMillis();
            } else if (this.mode == 2) {
                request = new HttpGet(url);
                start = System.currentTimeMillis();
                if (client != null) {
                    response = FirebasePerfHttpClient.execute(client, request);
                }
                stop = System.currentTimeMillis();
            } else {
                // An unknown mode sends nothing, so response stays null and only the callback
                // runs.
                start = 0L;
                stop = 0L;
            }

            // Returning here records no stats and schedules no retry; finally still calls back
            // with the empty body.
            if (response == null || response.getEntity() == null || response.getStatusLine() == null) {
                return;
            }
            elapsed = stop - start;
            int statusCode = response.getStatusLine().getStatusCode();
            // The body is read for every status, so the callback gets the server's text even for
            // error codes, while stats keep it only for 200.
            body = EntityUtils.toString(response.getEntity());
            DebugFlags.log("response:" + body);
            DebugFlags.log("statusCode:" + statusCode);

            // Statuses other than 200, 400, 401, 404 and 500, such as 504, are neither recorded
            // nor retried here.
            if (statusCode == 200) {
                recordResult(stats, elapsed, 200, body);
            } else if (statusCode == 400) {
                recordResult(stats, elapsed, 400, "");
                retry(url, ipAddress, domain, stats, retryCount);
            } else if (statusCode == 401) {
                recordResult(stats, elapsed, 401, "");
                // 401 goes through retryOnExpired, which chooses between re-signing and switching
                // servers based on the body text.
                retryOnExpired(url, ipAddress, domain, response, body, stats, retryCount);
            } else if (statusCode == 404) {
                recordResult(stats, elapsed, 404, "");
                retry(url, ipAddress, domain, stats, retryCount);
            } else if (statusCode == 500) {
                recordResult(stats, elapsed, 500, "");
                retry(url, ipAddress, domain, stats, retryCount);
            }
        } catch (IOException e) {
            if (DebugFlags.enabled)
                e.printStackTrace();
        } catch (IllegalStateException e) {
            if (DebugFlags.enabled)
                e.printStackTrace();
        } catch (Exception | Error e) {
            if (DebugFlags.enabled)
                e.printStackTrace();
        } finally {
            // Runs once per task, so a request that gets retried reaches the callback once per
            // attempt.
            if (callback != null && body != null) {
                callback.onResult(body);
            }
        }
    }
}
