/*
 * Sends a GET on the calling thread and retries in place. request copies any headers onto the
 * request, times the call on the shared pooled client and records the result in the given
 * RequestStats. For 400, 401, 404 and 500 it calls retry or retryOnExpired, which call request
 * again with the count raised by one. Any exception is counted as a timeout and also retried. Once
 * the opening check passes, every path returns the stats object cast to the caller's type.
 */
package app.http;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import app.debug.DebugFlags;
import app.dns.DateParser;
import app.dns.HttpDnsClient;
import app.server.ServerPool;
import app.stats.RequestStats;
import app.stats.StatsBean;

public class RetryingHttpRequester<T> implements RequestHandler<T> {
    public static final String TAG = "b";

    /**
     * When the first call passes retryCount 0, the default 3 allows at most four attempts: the
     * first try plus three retries.
     */
    public int maxRetries = 3;
    /**
     * Static, so creating any requester replaces the client used by all instances with the
     * holder's current one.
     */
    public static HttpClient sharedClient;

    public RetryingHttpRequester() {
        sharedClient = HttpClientHolder.getInstance().getHttpClient();
    }

    @Override
    public <T> T request(String url, HashMap<String, String> headers, String senderId, String domain, RequestStats stats, int retryCount) {
        HttpResponse response = null;
        HttpGet httpGet;
        long start, stop, elapsed;
        // When this check returns false, no request is made and null is returned instead of the
        // stats.
        if (!com.alibaba.pdns.net.a.b_2.a_2.f()) {
            return null;
        }
        httpGet = new HttpGet();
        try {
            if (headers != null) {
                // Headers are added on every attempt, since retries pass the same map back into
                // request.
                for (Map.Entry<String, String> en : headers.entrySet()) {
                    DebugFlags.logWithTag(TAG, en.getKey() + "  -  " + en.getValue());
                    httpGet.addHeader(en.getKey(), en.getValue());
                }
            }
            // A malformed url throws here, and the catch turns it into a recorded timeout and a
            // retry.
            URI uri = new URI(url);
            httpGet.setURI(uri);

            start = System.currentTimeMillis();
            if (sharedClient != null) {
                response = FirebasePerfHttpClient.execute(sharedClient, httpGet);
            }
            stop = System.currentTimeMillis();
            if (response == null || response.getEntity() == null || response.getStatusLine() == null) {
                // With no response, entity or status line, nothing is recorded or retried and the
                // stats come back unchanged.
                return (T) stats;
            }
            elapsed = stop - start;
            final int statusCode = response.getStatusLine().getStatusCode();
            String entity = EntityUtils.toString(response.getEntity());
            if (statusCode == 200) {
                recordResult(stats, elapsed, 200, entity);
            } else if (statusCode == 400) {
                recordResult(stats, elapsed, 400, "");
                // The retry runs inside this call, so the stats returned reflect the last attempt
                // of the whole chain, and the call stack deepens with each attempt.
                retry(url, headers, senderId, domain, stats, retryCount);
            } else if (statusCode == 401) {
                recordResult(stats, elapsed, 401, "");
                retryOnExpired(url, headers, senderId, domain, response, entity, stats, retryCount);
            } else if (statusCode == 404) {
                recordResult(stats, elapsed, 404, "");
                retry(url, headers, senderId, domain, stats, retryCount);
            } else if (statusCode == 500) {
                recordResult(stats, elapsed, 500, "");
                retry(url, headers, senderId, domain, stats, retryCount);
            }
            return (T) stats;
        } catch (Exception | Error t) {
            // 请求异常时按超时记录，并尝试另外一个服务
        }
        // Reached only after an exception; the failure is counted as a timeout with 9999 ms stored
        // as its elapsed time.
        recordResult(stats, 9999, 504, "");
        retry(url, headers, senderId, domain, stats, retryCount);
        return (T) stats;
    }

    /**
     * 记录请求结果，分析请求数据耗时
     */
    public final void recordResult(RequestStats stats, long elapsed, int statusCode, String body) {
        // With null stats or a null getStats(), all recording is skipped, but the chain still
        // retries.
        if (stats != null && stats.getStats() != null) {
            StatsBean dbStats = stats.statsBean;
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
                default: {
                }
            }
            stats.setResponseBody(body);
            stats.setStatusCode(statusCode);
            stats.setElapsed(elapsed);
        }
    }

    public final void retry(String url, HashMap<String, String> headers, String senderId, String domain, RequestStats stats, int retryCount) {
        // With maxRetries 3, counts 1 and 2 use pickServer and count 3 uses the first entry of
        // ServerPool.servers. A caller already at count 3 makes no further attempt.
        int tmpRetry = retryCount + 1; // 尝试另外一个服务
        if (tmpRetry > maxRetries)
            return;
        String newUrl;
        if (tmpRetry < maxRetries) {
            newUrl = DateParser.buildUrl(HttpDnsClient.pickServer(tmpRetry), null, url);
            DebugFlags.logWithTag("reLoad", newUrl);
            // The nested request's return value is dropped; the caller sees the outcome through
            // the shared stats object.
            request(newUrl, headers, senderId, domain, stats, tmpRetry);
        } else if (tmpRetry == maxRetries) {
            // 最后一次重试使用服务器列表中的第一个
            newUrl = DateParser.buildUrl(ServerPool.servers.get(0), null, url);
            DebugFlags.logWithTag("reLoad", newUrl);
            request(newUrl, headers, senderId, domain, stats, tmpRetry);
        }
    }

    public final void retryOnExpired(String url, HashMap<String, String> headers, String senderId, String domain, HttpResponse response, String body, RequestStats stats, int retryCount) {
        try {
            // Only an expired-timestamp body triggers re-signing, under the same count limit.
            // Other 401 bodies take the normal server-switching retry.
            if (body.contains("Ts is expired")) {
                int tmpRetry = retryCount + 1;
                if (tmpRetry > maxRetries) {
                    return;
                }
                String newUrl = HttpDnsClient.signUrl(url, senderId, response);
                if (TextUtils.isEmpty(newUrl)) {
                    return;
                }
                request(newUrl, headers, senderId, domain, stats, tmpRetry);
            } else {
                retry(url, headers, senderId, domain, stats, retryCount);
            }
        } catch (Exception | Error e) {
            if (DebugFlags.enabled) {
                e.printStackTrace();
            }
        }
    }

}
