package app.crash

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    /**
     * Weak keys let marked objects be garbage-collected instead of being held alive by this set.
     */
    private val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    private var enabled = false

    /** Enables handling of reported throwables. */
    @JvmStatic
    fun enable() {
        enabled = true
    }

    /** Marks the object as crashing, reports the throwable if allowed and may rethrow it on the main thread */
    @JvmStatic
    fun report(t: Throwable?, extra: Any) {
        // Before enable() is called, a report does nothing, and the object is not even marked.
        if (!enabled) return
        // The object is marked before the FacebookSdk.getAutoLogAppEventsEnabled() check, so isReported is true even when nothing
        // is stored.
        reportedObjects.add(extra)
        // Crash Shield
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
        }

        // isRethrowEnabled() returns false here, so no throw is posted to the main thread.
        rethrowOnMainThread(t)
    }

    @JvmStatic
    @VisibleForTesting
    fun isRethrowEnabled(): Boolean = false

    @JvmStatic
    fun isReported(extra: Any): Boolean = reportedObjects.contains(extra)

    @JvmStatic
    @VisibleForTesting
    fun rethrowOnMainThread(t: Throwable?) {
        if (isRethrowEnabled()) {
            // Schedule the throw on the main thread.
            val main = Handler(Looper.getMainLooper())
            // Throwing inside the posted runnable crashes the main thread; a null t still gets
            // wrapped.
            main.post { throw RuntimeException(t) }
        }
    }

}
