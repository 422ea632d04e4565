/*
 * Starts and stops the meeting notification service through the application context. The service
 * intent carries an intent for the meeting activity and a "meeting" service type as extras.
 */
package app.meetingservice

import android.content.Intent
import app.util5.AppContext
import com.qualatec.protocol.rtc.RTCNotificationService
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

object MeetingServiceHelper {

    /**
     * A new intent is built on every call; stopService matches the service by component, so the
     * extras play no part in stopping.
     */
    fun buildServiceIntent(): Intent {
        val applicationContext = AppContext.getInstance().application.applicationContext
        val meetingIntent = Intent(applicationContext, QuataLiaActivity::class.java)
        val serviceIntent = Intent(applicationContext, RTCNotificationService::class.java)
        serviceIntent.putExtra("MeetingIntent", meetingIntent)
        serviceIntent.putExtra("ServiceType", "meeting")
        return serviceIntent
    }

    fun start() {
        startService2()
    }

    fun stop() {
        stopService2()
    }

    fun startService2() {
        // Any Throwable is printed and swallowed, so start and stop never throw to their callers.
        try {
            AppContext.getInstance().application.applicationContext.startService(buildServiceIntent())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun stopService2() {
        try {
            AppContext.getInstance().application.applicationContext.stopService(buildServiceIntent())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
