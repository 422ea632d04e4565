/*
 * Builds xCrash init parameters whose Java, native and ANR callbacks call this class's handlers.
 * Java and native crashes first append the Sentry session id to the tombstone and log it. Java and
 * ANR tombstones are then uploaded whole as Sentry attachments, while native tombstones are parsed
 * and written piece by piece to CrashReporter. Logs go to the app's external "AppCrash" directory,
 * with a fixed fallback path if that lookup throws.
 */
package app.crash2

import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import app.hook.ProviderInitializer
import app.im2.CrashReporter
import app.util5.AppContext
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.sentry.SentryUtils
import java.io.File
import xcrash.ICrashCallback
import xcrash.TombstoneManager
import xcrash.TombstoneParser
import xcrash.XCrash

class CrashHandler {
    private val tag = "XCrashConfig"

    fun onJavaCrash(logPath: String?, emergency: String?) {
        Logger.get().d(
            tag,
            "XCrashCallBack onCrash [Java] start thread=" + Thread.currentThread().name
        )
        // The session id is appended to the tombstone and logged even when logPath is null or empty; only
        // the upload is skipped then.
        val sessionId = SentryUtils.getSessionId()
        TombstoneManager.appendSection(logPath, "x_session_id", sessionId)
        Logger.get().d("AbstractCrashReport","java crash ----> $sessionId")
        // Java tombstones are uploaded whole, tagged "java"; native ones are parsed by
        // parseCrashLog instead.
        if (!TextUtils.isEmpty(logPath)) SentryUtils.sendAttachment(logPath, "java")
    }

    fun onNativeCrash(logPath: String?, emergency: String?) {
        Logger.get().d(
            tag,
            "XCrashCallBack onCrash [Native] start thread=" + Thread.currentThread().name
        )
        val sessionId = SentryUtils.getSessionId()
        TombstoneManager.appendSection(logPath, "x_session_id", sessionId)
        Logger.get().d("AbstractCrashReport","native crash ----> $sessionId")
        // Because logPath is non-empty at this point, the !! here cannot throw.
        if (!TextUtils.isEmpty(logPath)) parseCrashLog(logPath!!)
    }

    /**
     * Unlike the two crash handlers, this one adds no session id section to the tombstone before
     * uploading it.
     */
    fun onAnrCrash(logPath: String?, emergency: String?) {
        Logger.get().d(tag, "XCrashCallBack onCrash [ANR] start thread=" + Thread.currentThread().name)
        if (!TextUtils.isEmpty(logPath)) SentryUtils.sendAttachment(logPath, "anr")
    }

    /**
     * Writes a native tombstone to CrashReporter: two summary lines, then memory info, backtrace,
     * Java stack trace and logcat, each only if non-empty. The last three are wrapped in begin/end
     * marker lines. Any exception, such as an unreadable file, is swallowed, so part of the output
     * may already have been logged.
     */
    fun parseCrashLog(source: String) {
        try {
            val file = File(source)
            val crashLog = TombstoneParser.parse(file)
            // When the parser returns null, nothing at all is reported for this file.
            if (crashLog != null) {
                // Keys that are missing from the parsed map show up as "null" in these lines
                // rather than being left out.
                CrashReporter.log("crashTime: ${crashLog["Crash time"]}, abi = ${crashLog["ABI"]}, foreground = ${crashLog["foreground"]}")
                CrashReporter.log("native other info: keySignal = ${crashLog["signal"]}, keyFaultAddress = ${crashLog["fault addr"]}, keyAbortMessage = ${crashLog["Abort message"]}")

                val memoryInfoLog = crashLog["memory info"]
                if (!TextUtils.isEmpty(memoryInfoLog)) CrashReporter.log(memoryInfoLog!!)

                val backtraceLog = crashLog["backtrace"]
                if (!TextUtils.isEmpty(backtraceLog)) {
                    CrashReporter.log("native back trace begin")
                    CrashReporter.log(backtraceLog!!)
                    CrashReporter.log("native back trace end")
                }

                val javaStrackLog = crashLog["java stacktrace"]
                if (!TextUtils.isEmpty(javaStrackLog)) {
                    CrashReporter.log("java stack trace begin")
                    CrashReporter.log(javaStrackLog!!)
                    CrashReporter.log("java stack trace end")
                }

                val logCatLog = crashLog["logcat"]
                if (!TextUtils.isEmpty(logCatLog)) {
                    CrashReporter.log("logcat begin")
                    CrashReporter.log(logCatLog!!)
                    CrashReporter.log("logcat end")
                }

                // The file is read a second time, independently of the parser.
                val stringBuilder = StringBuilder()
                val lines = file.readLines()
                val end = lines.size
                var index = 0
                // Collect the non-empty header lines up to the "stack:" section
                while (index < end) {
                    val line = lines[index]
                    if (line.isNotEmpty()) {
                        if (line.startsWith("stack:")) break
                        stringBuilder.append(line)
                    }
                    index++
                }
                CrashReporter.log(stringBuilder.toString())
            }
        } catch (_: Exception) {

        }
    }


    /**
     * Returns a fresh parameter set on each call. The callbacks capture this instance, so its
     * handlers run when xCrash reports.
     */
    fun buildConfig(): XCrash.InitParameters {
        var builder = XCrash.InitParameters()
        val javaCallback = ICrashCallback { logPath, emergency -> onJavaCrash(logPath, emergency) }
        val nativeCallback = ICrashCallback { logPath, emergency -> onNativeCrash(logPath, emergency) }
        val anrCallback = ICrashCallback { logPath, emergency -> onAnrCrash(logPath, emergency) }

        // If the directory lookup throws, the stack trace is logged and a hard-coded external path
        // is used instead.
        val crashDir = try {
            AppContext.getInstance().application.getExternalFilesDir("AppCrash")
        } catch (e: Exception) {
            CrashReporter.log(Log.getStackTraceString(e))
            File("/storage/emulated/0/Android/data/com.example.im/files/AppCrash")
        }
        builder.setLogDir("$crashDir")
        // A missing package gives an empty version name. Any other exception from this lookup
        // propagates out of buildConfig.
        val versionName = try {
            ProviderInitializer.getCachedPackageInfo(
                AppContext.getInstance().application.applicationContext.packageManager,
                AppContext.getInstance().application.packageName, 0, "com.qualatec.baselib.xcrash.XCrashConfig"
            ).versionName
        } catch (_: PackageManager.NameNotFoundException) {
            ""
        }
        builder.setAppVersion(versionName)

        // Java and native crashes are rethrown after their callbacks run, and Java dumps include
        // all threads.
        builder.setJavaRethrow(true).setJavaDumpAllThreads(true).setJavaCallback(javaCallback)
        builder.setNativeRethrow(true).setNativeCallback(nativeCallback)
        builder.setAnrCallback(anrCallback)
        return builder
    }
}
