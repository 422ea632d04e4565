/*
 * Uploads stored ANR reports and starts ANR monitoring. start runs once per process: when
 * automatic app-event logging is enabled it calls uploadReports, then it asks AnrWatcher to begin
 * polling. uploadReports loads the report files, keeps the valid ones, sorts them with
 * ReportComparator, sends up to five in one batch and clears only those sent reports once the
 * server answers with success. Throwables go to CrashReporter, and both entry points return early
 * once CrashReporter.isReported is true for this class.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.crash.CrashReporter
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/**
 * Sends stored ANR reports to the server, at most a few per call.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {
    /**
     * Set to true by the first start call; getAndSet checks and sets in one atomic step, so later
     * calls return before uploading or scheduling again.
     */
    private val reportSent = AtomicBoolean(false)

    /**
     * Start all ANR Reporting related work.
     */
    @Synchronized
    @JvmStatic
    fun start() {
        if (CrashReporter.isReported(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (reportSent.getAndSet(true)) {
                // Only allow this to run at most once per process.
                return
            }
            // Uploading depends on FacebookSdk.getAutoLogAppEventsEnabled(), but monitoring starts either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadReports()
            }
            // Runs after the upload request is issued; reportSent keeps this from being reached
            // twice, which would add a second polling task.
            AnrWatcher.startMonitoring()
        } catch (e: Throwable) {
            CrashReporter.report(e, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun uploadReports() {
        if (CrashReporter.isReported(AnrReportUploader::class.java)) {
            return
        }
        try {
            // Nothing is read or sent while data processing is restricted, and the stored report
            // files are left untouched.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val analysedReports = InstrumentUtility.listAnrReportFiles()
                .map { InstrumentData.Builder.load(it) }
            val sendableReports = analysedReports
                .filter(InstrumentData::isValid)
                .sortedWith(ReportComparator)

            // Upload at most 5 reports.
            val minSize = min(sendableReports.size, 5)
            val reportsJSONArray = JSONArray()
            for (i in 0 until minSize) {
                reportsJSONArray.put(sendableReports[i])
            }
            InstrumentUtility.sendReports(
                "anr_reports",
                reportsJSONArray,
                object : GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        try {
                            // Reports are cleared only when the error is null and the body has success
                            // true.
                            if (response.error == null) {
                                val object2 = response.jsonObject
                                if (object2 != null && object2.getBoolean("success")) {
                                    // take(minSize) picks exactly the reports placed in the JSON
                                    // array, so unsent ones are never cleared; a body without a
                                    // success key throws JSONException, and then nothing is
                                    // cleared.
                                    for (report in sendableReports.take(minSize)) {
                                        report.clear()
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // no-op
                        }
                    }
                })
        } catch (e: Throwable) {
            CrashReporter.report(e, AnrReportUploader::class.java)
        }
    }

    internal object ReportComparator : java.util.Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.compareTo(o2)
        }
    }
}
