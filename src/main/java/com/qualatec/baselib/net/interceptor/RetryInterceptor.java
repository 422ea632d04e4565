/*
 * Sends the same request again while the response is not 2xx, up to maxRetryCount extra attempts.
 * It retries only when the network is reported available after the first call.
 */
package com.qualatec.baselib.net.interceptor;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util5.NetworkUtils;

/**
 * 拦截器，实现retry重试
 */
public class RetryInterceptor implements Interceptor {

    private static final String TAG = "RetryInterceptor";
    private int maxRetryCount;

    public RetryInterceptor(int maxRetry) {
        this.maxRetryCount = maxRetry;
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Network state is checked once, after the first attempt, not before each retry.
        if (!NetworkUtils.isNetworkAvailable()) {
            return response;
        }

        int currentRetryCount = 0;
        // With maxRetryCount 2, proceed runs at most three times; an IOException from any attempt
        // propagates with no further retries.
        while (!response.isSuccessful() && currentRetryCount < maxRetryCount) {
            currentRetryCount += 1;
            // Each failed response is closed before the next attempt to release its connection.
            response.close();
            Logger.get().d(TAG, "retry count:" + currentRetryCount);
            response = chain.proceed(request);
        }
        return response;
    }
}
