/*
 * Listens for connectivity-change broadcasts and, on each one, reads the active network through
 * b_2.a_2.g and passes it to DnsConfig. b_2.b must have stored a context before a broadcast
 * arrives; otherwise g throws, and the failure is only printed in debug builds.
 */
package com.alibaba.pdns.net.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.dns.DnsConfig;
import app.debug.DebugFlags;

public class a_2 extends BroadcastReceiver {

    public static void a(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each call registers another new instance, so calling a twice delivers every broadcast
        // twice.
        context.registerReceiver(new a_2(), intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            try {
                NetworkInfo networkInfo = b_2.a_2.g();
                if (networkInfo != null) {
                    DnsConfig.getInstance().onNetworkChanged(networkInfo);
                }
            } catch (Exception | Error e) {
                if (DebugFlags.debug) {
                    e.printStackTrace();
                }
            }
        }
    }
}
