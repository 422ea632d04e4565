/*
 * Listens for the system broadcast that closes system dialogs and passes only the recent-apps
 * reason to a single listener. A caller sets the listener, then calls register with a Context. The
 * flag field makes a second register, or an unRegister without a prior register, return without
 * doing anything.
 */
package cn.rongcloud.sealmeeting.ui.activity.call.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class KeyReceiver extends BroadcastReceiver {

    /**
     * Public so listeners can compare the key they receive with it; it is passed to onSystemKey as
     * is.
     */
    public static final String SYSTEM_MENU_KEY = "recentapps";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    private SystemKeyListener keyListener;
    private boolean flag = false;

    public void setKeyListener(SystemKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // A missing reason extra or an unset listener drops the broadcast silently, and any
            // reason other than recentapps is ignored.
            if (reason != null && keyListener != null) {
                if (reason.equals(SYSTEM_MENU_KEY)) {
                    keyListener.onSystemKey(SYSTEM_MENU_KEY);
                }
            }
        }
    }

    //registe a receiver to receive system key pressed event
    public void register(Context context) {
        if (flag) return;
        flag = true;
        IntentFilter filters = new IntentFilter();
        filters.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(this, filters);
    }

    //unregiste the receiver when need not listen the keys
    public void unRegister(Context context) {
        if (!flag) return;
        flag = false;
        context.unregisterReceiver(this);
    }

    public interface SystemKeyListener {
        void onSystemKey(String systemKey);
    }
}
