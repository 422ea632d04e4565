/*
 * Turns phone-state broadcasts into posts on the "PHONE_STATE_CHANGE" LiveDataBus channel, and
 * keeps the last state so that a repeated state is posted only once.
 */
package com.qualatec.rtc.common.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import bus.LiveDataBus

/**
 * 监听电话状态变化
 */

class TelephonyReceiver : BroadcastReceiver() {
    /**
     * The field lives in the companion object, so every instance of this receiver shares it. It
     * starts empty, so the first non-empty state always gets posted.
     */
    companion object {
        var lastState = ""
    }

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            val currentState = intent.getStringExtra(
                    TelephonyManager.EXTRA_STATE
            )
            // A missing or empty EXTRA_STATE is dropped and leaves lastState as it was.
            if (!TextUtils.isEmpty(currentState)) {
                // For example, RINGING followed by RINGING posts once, while RINGING followed by
                // OFFHOOK posts twice.
                if (lastState != currentState) {
                    //更新state
                    lastState = currentState ?: ""
                    // 回调方法
                    "onReceive:$currentState".run {
                        LiveDataBus.get().with("PHONE_STATE_CHANGE", String::class.java).post(currentState)
                    }
                }
            }
        }
    }
}
