/*
 * Shows an incoming-call notification through a started Android service, and falls back to a plain
 * background notification when the service cannot be started. showIncomingNotification puts the
 * session into pendingCalls under its call id, then starts the service with the command and call
 * id as extras. onStartCommand takes that entry out, shows the foreground notification and stores
 * itself in instance. stopIfNoCalls dismisses the notification and can stop the stored instance.
 * onDestroy clears instance, so instance stays non-null only while a started service is showing a
 * call.
 */
package io.rongcloud.beemcall.voip

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.reportErrorText
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.view.notification.CallNotificationManager2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import call.model.CallSession

class BRVoIPService : Service(), Taggable {

    companion object {

        @Suppress("RemoveExplicitTypeArguments")
        private val instance = AtomicReference<BRVoIPService?>()
        private const val EXTRA_CMD_TYPE = "CmdType"
        private const val CMD_INCOMING_CALL = "CMD_INCOMING_CALL"
        private const val EXTRA_CALL_ID = "CallId"

        /**
         * Sessions waiting for onStartCommand, keyed by call id and paired with the hasCall flag
         * for the notification manager; a second call with the same id replaces an entry that has
         * not been taken yet.
         */
        private val pendingCalls = hashMapOf<String, Pair<CallSession, Boolean>>()

        fun getCmdTypeExtra(): String = EXTRA_CMD_TYPE
        fun getCallIdExtra(): String = EXTRA_CALL_ID
        fun getIncomingCallCmd() = CMD_INCOMING_CALL

        private val connectionTagHolder = object : Taggable {
            override val TAG: String = "BRConnectionService"
        }

        suspend fun showIncomingNotification(callSession: CallSession, hasCall: Boolean) {
            connectionTagHolder.logTextWithTag(
                "showIncomingNotification start"
            )
            // Keep the session so onStartCommand can pick it up by its call id
            pendingCalls[callSession.callId] = Pair(callSession, hasCall)
            try {
                val intent = Intent(CallApi.context, BRVoIPService::class.java)
                intent.putExtra(getCmdTypeExtra(), getIncomingCallCmd())
                intent.putExtra(getCallIdExtra(), callSession.callId)
                CallApi.context.startService(intent)
            } catch (e: Throwable) {
                connectionTagHolder.reportErrorText(e.toString())
                // startService can throw, for example when the app may not start services from the
                // background; UNDISPATCHED runs the notification call on this thread until its
                // first suspension.
                GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    CallNotificationManager2.showBackgroundCallNotification(
                        callSession,
                        hasCall
                    )
                }
                // The service was never started, so no onStartCommand will take this entry; it is
                // removed here instead.
                pendingCalls.remove(callSession.callId)
            }
            connectionTagHolder.logTextWithTag(
                "showIncomingNotification end")
        }

        suspend fun stopIfNoCalls(stopService: Boolean) {
            CallNotificationManager2.dismissNotification()
            if (stopService) {
                // When instance is null no service is running, so only the notification is
                // dismissed.
                instance.get()?.stopSelfAsync()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * stopSelf runs on the IO dispatcher and reads instance again at that moment, so it does
     * nothing if onDestroy has already cleared it.
     */
    fun stopSelfAsync() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                instance.get()?.stopSelf()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    /**
     * Reads the shared companion state, not anything held by this object.
     */
    fun isIdle() = instance.get() == null

    override fun onDestroy() {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            CallNotificationManager2.dismissNotification()
        }
        instance.set(null)
        // true also removes the notification that showForegroundCallNotification attached to this
        // service.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(
            this,
            intent,
            flags,
            startId
        ) // sensors auto track
        val cmdType = intent.getStringExtra(getCmdTypeExtra())
        val callId = intent.getStringExtra(getCallIdExtra())
        // The entry is removed whenever a call id is present, even if the command does not match,
        // so a second delivery of the same intent finds nothing.
        val callInfo = callId?.let { pendingCalls.remove(it) }
        // If any check fails, the service keeps running with no foreground notification and
        // instance is not set.
        if (cmdType != null && callId != null && callInfo != null && cmdType == getIncomingCallCmd()) {
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
                CallNotificationManager2.showForegroundCallNotification(
                    this@BRVoIPService,
                    callInfo.first,
                    callInfo.second
                )
            }
            instance.set(this)
        }
        // The system will not recreate the service after killing it; pendingCalls lives only in
        // memory, so it would be empty anyway.
        return START_NOT_STICKY
    }

    override val TAG: String =
        "BRVoIPService"

}
