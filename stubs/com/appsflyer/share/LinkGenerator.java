// Stands in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): see AppsFlyerLib.
// Short invite links are made by the AppsFlyer OneLink service, which is not here: the request is
// answered with an error.
package com.appsflyer.share;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LinkGenerator {
    private String channel;
    private String referrerName;
    private final Map<String, String> parameters = new HashMap<>();

    public interface ResponseListener {
        void onResponse(String url);

        void onResponseError(String error);
    }

    public LinkGenerator setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkGenerator setReferrerName(String referrerName) {
        this.referrerName = referrerName;
        return this;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public void generateLink(Context context, ResponseListener listener) {
        if (listener != null) {
            listener.onResponseError("AppsFlyer OneLink service is not available");
        }
    }
}
