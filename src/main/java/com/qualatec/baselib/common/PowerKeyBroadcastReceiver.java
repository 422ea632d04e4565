/*
 * Turns screen broadcasts into a yes-or-no signal for one listener; the caller registers it with
 * the actions it wants.
 */
package com.qualatec.baselib.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PowerKeyBroadcastReceiver extends BroadcastReceiver {

    public PowerKeyBroadcastReceiver(OnPowerKeyListener paramOnPowerKeyListener) {
        this.mOnPowerKeyListener = paramOnPowerKeyListener;
    }

    private OnPowerKeyListener mOnPowerKeyListener;

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, paramContext, paramIntent);
        String action = paramIntent.getAction();
        // Passes true only for ACTION_SCREEN_OFF and false for any other action; a null action or
        // listener would throw here.
        mOnPowerKeyListener.onPowerKeyPressed(action.equals(Intent.ACTION_SCREEN_OFF));
    }

    public static interface OnPowerKeyListener {
        void onPowerKeyPressed(boolean Off);
    }


}
