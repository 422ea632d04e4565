package io.rongcloud.beemcall.main.view.notification

import androidx.core.app.NotificationManagerCompat
import call.model.CallSession
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.voip.BRVoIPService

/**
 * The call model's entry to the incoming-call notification: it goes through BRVoIPService, which
 * shows the notification from a foreground service (or as a plain notification when the service
 * cannot start).
 */
object CallNotificationManager {

    suspend fun showIncomingCall(callSession: CallSession, hasCall: Boolean) {
        BRVoIPService.showIncomingNotification(callSession, hasCall)
    }

    /**
     * Removes the incoming-call notification and stops the service that shows it.
     */
    suspend fun stopCallService() {
        BRVoIPService.stopIfNoCalls(true)
    }

    /** Whether the user lets this app post notifications. */
    fun hasPermission(): Boolean =
        NotificationManagerCompat.from(CallApi.context).areNotificationsEnabled()
}
