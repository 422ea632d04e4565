package com.qualatec.baselib.net;

import android.content.Context;

import com.qualatec.baselib.BaseLibConfigProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Makes the app's OkHttpClients. They all derive from one base client, so they share its
 * connection pool and dispatcher; each carries the interceptors of the BaseLibConfig and, when
 * SSL pinning is on, its public-key pins. The caller's InitCallback then adds its own settings.
 */
public class OKHttpClientManager {

    public interface InitCallback {
        void onInitBuilder(OkHttpClient.Builder builder);
    }

    private static volatile OkHttpClient baseClient;

    private OKHttpClientManager() {
    }

    private static OkHttpClient getBaseClient() {
        if (baseClient == null) {
            synchronized (OKHttpClientManager.class) {
                if (baseClient == null) {
                    baseClient = new OkHttpClient();
                }
            }
        }
        return baseClient;
    }

    /**
     * @param context  the application context
     * @param callback may be null; otherwise it sees the builder after the common settings
     */
    public static OkHttpClient newOkHttpClient(Context context, InitCallback callback) {
        OkHttpClient.Builder builder = getBaseClient().newBuilder();
        BaseLibConfigProvider provider = BaseLibConfigProvider.getInstance();
        if (provider.config != null) {
            List<Interceptor> interceptors = provider.getInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        if (provider.isOpenSSLPinning()) {
            Map<String, ArrayList<String>> pins = provider.getByteHeaderMap();
            if (pins != null && !pins.isEmpty()) {
                CertificatePinner.Builder pinner = new CertificatePinner.Builder();
                for (Map.Entry<String, ArrayList<String>> entry : pins.entrySet()) {
                    for (String pin : entry.getValue()) {
                        pinner.add(entry.getKey(), pin.startsWith("sha256/") ? pin : "sha256/" + pin);
                    }
                }
                builder.certificatePinner(pinner.build());
            }
        }
        if (callback != null) {
            callback.onInitBuilder(builder);
        }
        return builder.build();
    }
}
