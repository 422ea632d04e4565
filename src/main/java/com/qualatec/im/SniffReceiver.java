/*
 * Tracks the last seen network type in netType so that a connectivity broadcast starts base-URL
 * sniffing only when a previous type is recorded; the first broadcast after construction or
 * clearNetType just records the type. The alarm action sniffs every time, and each step is logged
 * at error level under the SniffReceiver tag.
 */
package com.qualatec.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.zallato.SniffManager;

import app.util5.AppContext;

import app.hook.SafeInvoker;

/**
 * Restarts base-URL sniffing when connectivity changes and when the "com.qualatec.im.sniff_alarm"
 * broadcast arrives.
 */
public class SniffReceiver extends BroadcastReceiver {

    /**
     * Holds "NET_NONE", "NET_MOBILE" or "NET_WIFI" after a connectivity broadcast, and null before
     * one or after clearNetType.
     */
    public String netType;
    public static final String logTag = "SniffReceiver";

    public static void logError(String msg) {
        Logger.get().e(logTag, msg);
    }

    public void clearNetType() {
        netType = null;
    }

    public final void startSniff(String from) {
        logError("startSniff from=" + from);
        SniffManager.getInstance().startSniffBaseUrl(AppContext.getInstance().getApplication());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        logError("onReceive action=" + intent.getAction());
        String action = intent.getAction();
        if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, action)) {
            logError("onReceive net");
            ConnectivityManager manager = (ConnectivityManager) SafeInvoker.safeGetSystemService(context, Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                logError("onReceive net is none");
                // With no active network the type is recorded without sniffing; since "NET_NONE"
                // is non-empty, the next mobile or Wi-Fi broadcast sniffs.
                netType = "NET_NONE";
                return;
            }

            int nType = networkInfo.getType();
            // Network types other than mobile and Wi-Fi fall through without sniffing and leave
            // netType unchanged.
            switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    logError("onReceive net is mobile");
                    // Only emptiness is checked, so a repeat of the same type sniffs too: from
                    // null, a Wi-Fi broadcast only sets "NET_WIFI", and any later Wi-Fi or mobile
                    // broadcast sniffs.
                    if (!TextUtils.isEmpty(netType)) {
                        startSniff(" onReceive net is mobile");
                    }
                    netType = "NET_MOBILE";
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    logError("onReceive net is WIFI");
                    if (!TextUtils.isEmpty(netType)) {
                        startSniff("onReceive net is WIFI");
                    }
                    netType = "NET_WIFI";
                    break;
            }
        } else if (TextUtils.equals("com.qualatec.im.sniff_alarm", action)) {
            logError("onReceive alarm");
            startSniff(" alarm");
        }
    }

}
