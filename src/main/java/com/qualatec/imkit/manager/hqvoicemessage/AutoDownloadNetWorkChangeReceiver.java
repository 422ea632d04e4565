/*
 * Reports the broadcast to the analytics helper, then resumes auto-download only for a
 * connectivity-change broadcast that arrives while an active network is both available and
 * connected. Every other broadcast action, and any offline state, pauses auto-download.
 */
package com.qualatec.imkit.manager.hqvoicemessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.Logger2;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.voiceplayer.AppHolder;

import app.hook.SafeInvoker;

public class AutoDownloadNetWorkChangeReceiver extends BroadcastReceiver {
    public static final String TAG = "AutoDownloadNetWorkChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ConnectivityManager connectivityManager = (ConnectivityManager) SafeInvoker.safeGetSystemService(context, Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = null;

        // If the service lookup returns null or the query throws, this catch is reached and
        // activeNetInfo stays null, so auto-download is paused.
        try {
            activeNetInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Logger2.error(TAG, "onReceive", e);
        }

        boolean connected = activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected();

        boolean connectivityChangeAction = "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction());

        // Both conditions are required: an unrelated action pauses auto-download even when online.
        if (connectivityChangeAction && connected) {
            AppHolder.getInstance().resumeAutoDownload();
        } else {
            AppHolder.getInstance().pauseAutoDownload();
        }
    }
}
