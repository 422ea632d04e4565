package io.rongcloud.beemcall.main.model.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.utils.PlayRingingManager

class LockScreenReceiver(private val callBusinessModel: CallBusinessModel) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // Tracking runs before the in-call check, so every broadcast is reported even when no call
        // is active.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (callBusinessModel.isInCall()) {
            when (intent.action) {
                // Screen on and unlock both restore the call UI, but only while it is marked
                // visible.
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_USER_PRESENT -> if (callBusinessModel.getCallManager().isCallVisible()){
                    callBusinessModel.getCallManager().showCallUi()
                }
                Intent.ACTION_SCREEN_OFF ->{
                    if (callBusinessModel.getCallManager().isCallVisible()){
                        callBusinessModel.getCallManager().hideCallUi()
                    }
                    // Only an incoming call in status 202 stops ringing when the screen turns off.
                    if (!callBusinessModel.getCurrentCallInfo2().isOut && callBusinessModel.getCurrentCallInfo2().getCallStatus() == 202) {
                        PlayRingingManager.stopRinging()
                    }
                }
            }
        }
    }
}
