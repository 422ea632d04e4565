package io.rongcloud.beemcall.main.view.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Receives the refuse button of the incoming-call notification that CallNotificationManager2
 * posts: DECLINE (one-to-one call) and IGNORE (group call) both hang the call up, as the call
 * page's decline and ignore do, and the notification and the service that shows it go away.
 */
class CallNotificationButtonReceiver : BroadcastReceiver(), Taggable {
    override val TAG: String = "CallNotificationButtonReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.getStringExtra(CallNotificationManager2.BUTTON_CLICK_ACTION)
        val callId = intent.getStringExtra(CallNotificationManager2.CALL_ID_KEY).orEmpty()
        logWithClassTag("onReceive", "action" to action.toString(), "callId" to callId)
        if (action != CallNotificationManager2.DECLINE_ACTION &&
            action != CallNotificationManager2.IGNORE_ACTION
        ) return
        CallApi.getCallBusinessModel().endCall(callId, object : ResultCallback2 {
            override fun onSuccess(data: Boolean) {
                this@CallNotificationButtonReceiver.logWithClassTag("hangupFromNotification",
                    "callId" to callId, "isSuccess" to "true")
            }

            override fun onError(errorCode: Int?, errorMessage: String?) {
                this@CallNotificationButtonReceiver.logWithClassTag("hangupFromNotification",
                    "callId" to callId, "isSuccess" to "false", "errorCode" to errorCode.toString())
            }
        })
        GlobalScope.launch {
            CallNotificationManager.stopCallService()
        }
    }
}
