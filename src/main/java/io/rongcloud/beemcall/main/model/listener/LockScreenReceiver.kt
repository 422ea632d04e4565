/*
 * Follows screen and unlock broadcasts during a call, pausing the local camera while the screen is
 * off, resuming it when the screen comes back, and stopping the ringtone when the screen turns
 * off. Each broadcast is first handed to the analytics tracking helper. Nothing else happens when
 * there is no current call session.
 */
package io.rongcloud.beemcall.main.model.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.utils.PlayRingingManager

class LockScreenReceiver(private val callBusinessModel: CallBusinessModel) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (callBusinessModel.getCurrentCallSession() != null) {
            when (intent.action) {
                // Screen on and unlock both start the local camera again, screen off stops it,
                // both without telling the call service, and only while the camera is on.
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_USER_PRESENT -> if (callBusinessModel.getCallManager().isCameraEnabled){
                    callBusinessModel.getCallManager().startCameraSilently()
                }
                Intent.ACTION_SCREEN_OFF ->{
                    if (callBusinessModel.getCallManager().isCameraEnabled){
                        callBusinessModel.getCallManager().stopCameraSilently()
                    }
                    // Ringing stops only for calls whose isOut is false and whose status equals
                    // 202; calls with isOut set keep their sound.
                    if (!callBusinessModel.getCurrentCallInfo2().isOut && callBusinessModel.getCurrentCallInfo2().getCallStatus() == 202) {
                        PlayRingingManager.stopRinging()
                    }
                }
            }
        }
    }
}
