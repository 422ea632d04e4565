package com.qualatec.baselib.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for one server: Gson conversion, LiveData return types through
 * LiveDataCallAdapterFactory, and an OkHttpClient from OKHttpClientManager with request logging.
 */
public class RetrofitClient {
    private final Retrofit mRetrofit;

    public RetrofitClient(Context context, String baseUrl) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("Beem Retrofit");
        loggingInterceptor.setColorLevel(Level.INFO);
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OKHttpClientManager.newOkHttpClient(context, builder -> builder
                        .addInterceptor(loggingInterceptor)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                // Retrofit's Android platform default: enqueued calls answer on the main thread.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Each call returns a new proxy backed by this client's Retrofit instance.
     */
    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }

    /** The OkHttpClient that this client's calls go through (request logging, 10 s timeouts). */
    public OkHttpClient getUnsafeOkHttpClient() {
        return (OkHttpClient) mRetrofit.callFactory();
    }
}
