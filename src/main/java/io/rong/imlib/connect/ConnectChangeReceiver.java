/*
 * Keeps the SDK's view of connectivity current on each connectivity broadcast. It reads whether
 * the network is available, caches that flag in NetworkUtils, logs and reports the change with the
 * current network type, and finally tells the native client.
 */
package io.rong.imlib.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.imlib.NativeClient;

import app.security.DeviceIdProvider;
import app.util5.NetworkUtils;

import stat.EventReporter;

import app.util.Logger2;

/**
 * 网络状态监听
 */
public class ConnectChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Availability is read once and reused for the cached flag, the event and the native
        // client, so all three see the same value.
        boolean connected = NetworkUtils.isNetworkAvailable(context);
        Logger2.verbose("ConnectChangeReceiver", "network : " + NetworkUtils.getNetworkInfo(context));
        NetworkUtils.setNetworkAvailable(connected);
        EventReporter.write(
                3,
                1,
                EventReporter.AnalyticsEvent.L_NETWORK_CHANGED_S.getTag(),
                "network|available",
                DeviceIdProvider.getNetworkType(context),
                connected);
        // The native client is told last, after the cached flag and the event are written.
        NativeClient.getInstance().onNetworkChanged(connected);
    }
}
