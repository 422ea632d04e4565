/*
 * Times each call and sends two analytics events that share one record id. The first, sent before
 * the call, carries the URL, header byte count and body length. The second, sent after the call,
 * carries the same fields plus duration and HTTP status. Tracking errors are caught and printed,
 * so the response is returned unchanged either way.
 */
package com.qualatec.baselib.net.interceptor;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.log.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SentryInterceptor implements Interceptor {

    private final String TAG = SentryInterceptor.class.getSimpleName();

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String recordId = sentryForRequest(request);

        // nanoTime measures elapsed time independently of wall-clock changes; the conversion
        // truncates, so 1,499,999 ns is reported as 1 ms.
        long httpRequestStartTime = System.nanoTime();
        Response response = chain.proceed(request);
        long httpRequestEndTime = System.nanoTime();

        long intervalMills = TimeUnit.NANOSECONDS.toMillis(httpRequestEndTime - httpRequestStartTime);

        return logForResponse(response, intervalMills, recordId);
    }

    private Response logForResponse(Response response, long duration, String recordId) {

        // The copy shares the same body, which is never read here; only its declared length is
        // used, so callers can still consume it.
        Response clone = response.newBuilder().build();
        try {
            String httpUrl = clone.request().url().toString();
            long headerSize = clone.headers().byteCount();
            long bodySize;

            if (clone.body() != null) {
                ResponseBody responseBody = clone.body();
                // contentLength is -1 when the response does not declare a length.
                bodySize = Objects.requireNonNull(responseBody).contentLength();
            } else {
                bodySize = 0L;
            }

            int httpCode = clone.code();

            Map<String, Object> params = new HashMap<>(8);
            params.put("record_id", recordId);
            params.put("http_url", httpUrl);
            params.put("header_size", headerSize);
            params.put("body_size", bodySize);
            params.put("event_duration", duration);
            params.put("http_code", httpCode);
            AnalyticsTracker.getInstance().getTracker().track("appStartMethodRequestResult", params);

            Logger.get().d(TAG, "response:record_id = " + recordId + ",http_url = " + httpUrl + ",header_size = " + headerSize + ",body_size = " + bodySize + ",event_duration = " + duration + ",http_code = " + httpCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The original response is returned whether or not tracking succeeded.
        return response;
    }

    private String sentryForRequest(Request request) {

        // A null request yields an empty record id, which the result event then carries.
        if (request == null) {
            return "";
        }

        String recordId = "";

        try {
            String httpUrl = request.url().toString();
            long headerSize = request.headers().byteCount();
            long bodySize;
            if (request.body() != null) {
                RequestBody requestBody = request.body();
                // A request body of unknown length reports -1.
                bodySize = Objects.requireNonNull(requestBody).contentLength();
            } else {
                bodySize = 0L;
            }

            // The id is the URL hash in decimal followed by the current milliseconds; for example,
            // hash -12 at 1700 ms gives "-121700", so two calls to one URL in the same millisecond
            // share an id.
            recordId += Integer.toString(httpUrl.hashCode()) + System.currentTimeMillis();

            Map<String, Object> params = new HashMap<>(6);
            params.put("record_id", recordId);
            params.put("http_url", httpUrl);
            params.put("header_size", headerSize);
            params.put("body_size", bodySize);

            AnalyticsTracker.getInstance().getTracker().track("appStartMethodRequest", params);

            Logger.get().d(TAG, "request:record_id = " + recordId + ",http_url = " + httpUrl + ",header_size = " + headerSize + ",body_size = " + bodySize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If tracking throws after the id was built, the id is still returned, so the result event
        // matches the request.
        return recordId;

    }

}
