/*
 * Watches phone-state broadcasts and reports to ShareStateManager whether a call is in progress.
 * Ringing and off-hook mean a call, and idle means none.
 */
package com.qualatec.rtc.meetingkit.pool.rule.telephone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.text.TextUtils

import sharestate.ShareStateManager

class MeetingTelephonyReceiver : BroadcastReceiver() {
    companion object {
        // 上一次收到的通话状态
        private var lastPhoneState: String = ""
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            return
        }

        val state: String = intent.getStringExtra(TelephonyManager.EXTRA_STATE) ?: return
        // A repeated state is dropped, so ShareStateManager is told only about changes.
        if (TextUtils.isEmpty(state) || state == lastPhoneState) return

        // The state is stored before the when, so a value matching none of the branches still
        // counts as the last one seen.
        lastPhoneState = state
        when (state) {
            TelephonyManager.EXTRA_STATE_RINGING,
            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                ShareStateManager.setCallState(true)
            }

            TelephonyManager.EXTRA_STATE_IDLE -> {
                ShareStateManager.setCallState(false)
            }
        }
    }
}
