/*
 * Posts a notification on one fixed channel, at high priority by default, and creates that channel
 * first on Android 8 and later. Each call uses a random ID, so successive notifications normally
 * do not replace each other. Tapping a notification dismisses it and fires the optional intent.
 */
package com.qualatec.rtc.meetingkit.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.hook.SafeInvoker
import com.qualatec.protocol.R
import kotlin.random.Random

class NotificationUtil {
    companion object {

        private const val NOTIFICATION_CAMERA_CHANNEL_ID = "meeting_camera_tips"

        private fun createChannel(context: Context) {
            // Channels exist only from API 26; below that, the builder's priority alone ranks the
            // notification.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

            val name = "meeting_camera"

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The system ignores a recreated channel ID apart from name updates, so the existing
            // channel keeps its importance when this runs before every post.
            val channel = NotificationChannel(
                NOTIFICATION_CAMERA_CHANNEL_ID, name, importance
            )
            val notificationManager =
                SafeInvoker.safeGetSystemService(
                    context,
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        @JvmStatic
        fun showNotification(context: Context, title: String? = null, content: String? = null,priority: Int = NotificationCompat.PRIORITY_HIGH, pendingIntent: PendingIntent? = null) {
            // IDs fall between 0 and Int.MAX_VALUE minus one.
            val notificationId = Random.nextInt(Int.MAX_VALUE)

            val notification = NotificationCompat.Builder(context, NOTIFICATION_CAMERA_CHANNEL_ID)
                .setPriority(priority)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.baselib_rtc_notification_small_icon)
                .setAutoCancel(true)

            if (!title.isNullOrEmpty()) {
                notification.setContentTitle(title)
            }
            if (!content.isNullOrEmpty()) {
                notification.setContentText(content)
            }

            // On API 26 and later the channel must exist before notify, and the channel's
            // importance, not the priority, then governs how the notification is shown.
            createChannel(context)
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, notification.build())
        }
    }
}
