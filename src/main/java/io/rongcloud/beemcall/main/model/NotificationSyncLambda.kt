/*
 * Stops the call service through CallNotificationManager when it runs.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.view.notification.CallNotificationManager

class NotificationSyncLambda {
    suspend fun run() {
        CallNotificationManager.stopCallService()
    }
}
