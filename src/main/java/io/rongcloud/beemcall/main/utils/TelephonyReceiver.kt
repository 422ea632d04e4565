/*
 * Tracks whether a regular phone call is active by listening for phone-state broadcasts: ringing
 * or off-hook reports true to the call business model, and idle reports false.
 */
package io.rongcloud.beemcall.main.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import io.rongcloud.beemcall.api.CallApi

class TelephonyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED != intent.action) {
            return
        }
        val callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        // Empty states and repeats of the last state are dropped, so the model hears only changes;
        // for example RINGING then OFFHOOK reports true twice, then IDLE reports false.
        if (TextUtils.isEmpty(callState) || lastState == callState) {
            return
        }
        lastState = callState
        Log.d("TelephonyReceiver", "onReceive:$callState")
        when (lastState) {
            TelephonyManager.EXTRA_STATE_RINGING,
            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                CallApi.holder.getCallBusinessModel().updateOnCallStatus(true)
            }
            TelephonyManager.EXTRA_STATE_IDLE -> {
                CallApi.holder.getCallBusinessModel().updateOnCallStatus(false)
            }
        }
    }

    companion object {
        // Shared across receiver instances, each broadcast may get a new one
        private var lastState: String? = ""
    }
}
