/*
 * Builds one Retrofit instance per base URL on an OkHttpClient from OKHttpClientManager, adding a
 * logging interceptor set to print level BODY and 10-second timeouts, and generates service
 * implementations from it through createService.
 */
package com.qualatec.baselib.net;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util5.AppContext;

/**
 * Retrofit client for uploads, using Gson conversion and LiveDataCallAdapterFactory for service
 * return types.
 */
public class UploadS3RetrofitClient {
    private Retrofit mRetrofit;

    public UploadS3RetrofitClient(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getUnsafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }

    /**
     * Any exception while building is rethrown unchecked, so the constructor fails rather than
     * leaving mRetrofit unset.
     */
    private OkHttpClient getUnsafeOkHttpClient() {
        try {
            //log interceptor
            final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("Beem Retrofit S3");
            httpLoggingInterceptor.setColorLevel(Level.INFO);
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okHttpClient = OKHttpClientManager.newOkHttpClient(AppContext.getInstance().getApplication(), new OKHttpClientManager.InitCallback() {

                @Override
                public void onInitBuilder(OkHttpClient.Builder builder) {

                    // The limits apply separately to connecting, reading and writing, each capped
                    // at 10 seconds.
                    builder.addInterceptor(httpLoggingInterceptor)
                            .connectTimeout(10l, TimeUnit.SECONDS)
                            .readTimeout(10l, TimeUnit.SECONDS)
                            .writeTimeout(10l, TimeUnit.SECONDS);

                }
            });

            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Retrofit.create throws IllegalArgumentException unless service is an interface.
     */
    public <T> T createService(Class<T> service){
        return mRetrofit.create(service);
    }
}
