/*
 * Wraps an OkHttp client for plain GET requests. createClient builds the client with a body-level
 * logging interceptor and ten-second timeouts. requestAsync enqueues calls through the Firebase
 * Performance OkHttp wrapper, then reposts each result to TaskExecutor before the caller's
 * callback sees it. The client field starts null, so createClient must run before requestAsync.
 */
package net;

import com.qualatec.baselib.net.HttpLoggingInterceptor;
import com.qualatec.baselib.net.OKHttpClientManager;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import app.util5.AppContext;
import app.util5.TaskExecutor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    public OkHttpClient client;

    /**
     * Adds the interceptor to the builder that the client manager passes in and sets connect, read
     * and write timeouts to 10 seconds each; addInterceptor returns the same builder, so the
     * chained settings land on it.
     */
    public static void configureClient(HttpLoggingInterceptor loggingInterceptor, OkHttpClient.Builder builder) {
        OkHttpClient.Builder loggingBuilder = builder.addInterceptor(loggingInterceptor);
        loggingBuilder.connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
    }

    /**
     * Sends a GET to url and delivers the failure or the response to callback through
     * TaskExecutor.post; a null callback is allowed on both paths.
     */
    public void requestAsync(final String url, final Callback callback) {
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(call, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse( final Call call, final Response response) {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // When a callback exists it takes over the response and must close it; an
                        // IOException it throws is only printed. Without a callback the response
                        // is closed here so its connection is released.
                        if (callback != null) {
                            try {
                                callback.onResponse(call, response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            response.close();
                        }
                    }
                });
            }
        });

    }


    public void createClient() {

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("Acme Retrofit");
        // Logging is set to INFO level and prints full request and response bodies.
        loggingInterceptor.setColorLevel(Level.INFO);
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

        // The lambda passes each builder the manager creates to configureClient, reusing this one
        // interceptor.
        client = OKHttpClientManager.newOkHttpClient(AppContext.getInstance().getApplication(),
                builder -> configureClient(loggingInterceptor, builder));
    }
}
