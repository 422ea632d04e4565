// Stands in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): its service is outside
// this machine, so nothing is sent. Events are kept in memory and answered as logged.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean started;
    private String customerUserId;
    private String appInviteOneLinkId;
    private final List<Map<String, Object>> loggedEvents = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public synchronized void start(Context context) {
        started = devKey != null;
    }

    public synchronized void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public synchronized String getCustomerUserId() {
        return customerUserId;
    }

    public synchronized void setAppInviteOneLink(String oneLinkId) {
        this.appInviteOneLinkId = oneLinkId;
    }

    public synchronized String getAppInviteOneLinkId() {
        return appInviteOneLinkId;
    }

    /** Keeps the event; a listener hears success, or an error before init and start. */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
                         AppsFlyerRequestListener listener) {
        boolean logged;
        synchronized (this) {
            logged = started && eventName != null;
            if (logged) {
                Map<String, Object> event = new HashMap<>();
                event.put("name", eventName);
                event.put("values", eventValues == null ? Collections.emptyMap() : new HashMap<>(eventValues));
                loggedEvents.add(event);
            }
        }
        if (listener == null) {
            return;
        }
        if (logged) {
            listener.onSuccess();
        } else {
            listener.onError(41, "No dev key or not started");
        }
    }

    public synchronized List<Map<String, Object>> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
