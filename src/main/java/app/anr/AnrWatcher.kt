/*
 * Detects ANRs in this process by polling ActivityManager every 500 ms on one background thread
 * and saving a report for each new one. startMonitoring schedules ErrorStateChecker, whose run
 * gets the ActivityManager from the application context and calls checkProcessErrors. That method
 * looks for NOT_RESPONDING entries with this process's uid, takes the main thread's stack trace
 * and saves it through InstrumentData when it is SDK-related and differs from lastThreadDump, the
 * only state kept between polls.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.crash.CrashReporter
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/**
 * Watch for ANRs by polling the activity manager for the current process's
 * state regularly and checking for errors.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrWatcher {
    /**
     * Each error entry's uid is compared with this value, so errors from other processes are
     * ignored.
     */
    private val uid = android.os.Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private var lastThreadDump: String? = ""
    private val checkTask: Runnable = ErrorStateChecker

    @JvmStatic
    @VisibleForTesting
    fun checkProcessErrors(am: ActivityManager?) {
        if (CrashReporter.isReported(AnrWatcher::class.java)) {
            return
        }
        try {
            if (am == null) {
                return
            }
            // processesInErrorState returns null when no process is in an error state, and the
            // elvis return ends this poll.
            val procErrorList = am.processesInErrorState ?: return
            for (i in procErrorList.indices) {
                val error = procErrorList[i]
                if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && error.uid == uid) {
                    val thread = Looper.getMainLooper().thread
                    val threadDump = InstrumentUtility.getStackTrace(thread)
                    // Only record a report when the thread dump differs from the previous one.
                    if (threadDump != lastThreadDump && InstrumentUtility.isSDKRelatedThread(thread)) {
                        lastThreadDump = threadDump
                        InstrumentData.Builder.build(error.shortMsg, threadDump).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.report(e, AnrWatcher::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun startMonitoring() {
        if (CrashReporter.isReported(AnrWatcher::class.java)) {
            return
        }
        try {
            // An initial delay of 0 runs the first check at once, then every 500 ms; each call
            // schedules another periodic task, since nothing here checks for an existing one.
            scheduler.scheduleAtFixedRate(
                checkTask,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Throwable) {
            CrashReporter.report(e, AnrWatcher::class.java)
        }
    }

    internal object ErrorStateChecker : Runnable {
        override fun run() {
            if (CrashReporter.isReported(this)) {
                return
            }
            // A periodic task that throws stops being rescheduled, so ordinary exceptions are
            // swallowed to keep polling alive; other throwables go to CrashReporter.
            try {
                val activityManager = FacebookSdk.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkProcessErrors(activityManager)
            } catch (ignore: Exception) {
                // Ignored.
            } catch (ignore: Throwable) {
                CrashReporter.report(ignore, this)
            }
        }
    }
}
