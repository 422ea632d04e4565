/*
 * Posts a system notification for a missed call; tapping it opens the main screen.
 * notifyMissedCall registers the channel on Android O and later, then builds the notification and
 * posts it on that channel. The id passed to createMissCallChannel must equal the channel id given
 * to the builder.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.protocol.router.BeemRouterUtils
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi

object NotificationUtils : Taggable {
    override val TAG = "NotificationUtils"
    /**
     * Call ids reported an odd number of times; notifyMissedCall toggles membership to decide
     * whether to notify.
     */
    private val pendingMissCallIds = mutableListOf<String>()


    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createMissCallChannel(channelName: String) {
        // The name serves as both the channel id and the visible name; creating a channel again
        // with an existing id keeps the settings the user has changed.
        val channel = NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
        channel.enableVibration(true)
        channel.description = channelName
        channel.setShowBadge(true)
        channel.setBypassDnd(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = ContextCompat.getSystemService(
            CallApi.instance.application, NotificationManager::class.java
        )
        notificationManager?.createNotificationChannel(channel)
    }

    fun notifyMissedCall(callId: String, userName: String, mediaType: RCRTCMediaType) {
        // Alternates for each call id: the first report of an id notifies and records it, the
        // second removes it without notifying, and a third would notify again.
        if (pendingMissCallIds.contains(callId)) {
            pendingMissCallIds.remove(callId)
            return
        } else {
            pendingMissCallIds.add(callId)
        }
        this.logTextWithTag("notifiMiss userName:$userName mediaType:$mediaType"
        )
        val notificationManager: NotificationManager? = ContextCompat.getSystemService(
            CallApi.instance.application, NotificationManager::class.java
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs before every notification; the id must match the "missCount" given to the
            // builder below, or Android O and later will not show the notification.
            createMissCallChannel(
                "missCount"
            )
        }
        val intent: Intent = Intent(
            CallApi.instance.application,
            BeemRouterUtils.getClassByPath("/main_app/main_activity")
        ).apply {
            putExtra("show_tab", 0)
            putExtra("source_params", 3)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                CallApi.instance.application,
                "missCount"
            )
                .setAutoCancel(true)
                .setContentTitle(
                    userName
                )
                .setContentText(
                    if (mediaType == RCRTCMediaType.AUDIO) CallApi.instance.application
                        .getString(R.string.missed_voice_call) else CallApi.instance.application
                        .getString(
                            R.string.missed_video_call
                        )

                )
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(
                    CallApi.instance.application.getResources().getIdentifier(
                        "notification_small_icon",
                        "drawable",
                        CallApi.instance.application.getPackageName()
                    )
                )
                .setColor(Color.BLACK)
        // Both the request code and the notification id come from the current time cut down to an
        // Int, so each missed call gets its own PendingIntent and notification instead of
        // replacing the last one, unless two are posted in the same millisecond.
        val notification: Notification = builder.setContentIntent(
            PendingIntent.getActivity(
                CallApi.instance.application,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
            .build()
        notificationManager?.notify(
            System.currentTimeMillis().toInt(), notification
        )
    }
}
