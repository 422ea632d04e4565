/*
 * Caches a user ID read once from the default shared preferences, guarded by a read-write lock and
 * a volatile loaded flag. prefetchUserId queues the load on the SDK executor. getUserId loads
 * synchronously on the calling thread if the load has not finished yet.
 */
package app.facebook.analytics

import android.preference.PreferenceManager
import app.crash.CrashReporter
import com.facebook.FacebookSdk
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.JvmStatic

internal object AnalyticsUserIDStore {
  private val TAG = AnalyticsUserIDStore::class.java.simpleName
  private val lock = ReentrantReadWriteLock()

  @JvmStatic
  fun getUserId(): String? {
    if (!loaded) {
      loadUserId()
    }
    try {
      lock.readLock().lock()
      return cachedUserId
    } finally {
      lock.readLock().unlock()
    }
  }

  @JvmStatic
  fun prefetchUserId() {
    if (loaded) {
      return
    }
    FacebookSdk.getExecutor().execute(UserIdStoreInitializer)
  }

  @Volatile
  private var loaded = false
  private var cachedUserId: String? = null
  private fun loadUserId() {
    if (loaded) {
      return
    }
    try {
      lock.writeLock().lock()
      // Checked again under the write lock because another thread may have finished loading while
      // this one waited.
      if (loaded) {
        return
      }
      val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
      cachedUserId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
      loaded = true
    } finally {
      lock.writeLock().unlock()
    }
  }

  private object UserIdStoreInitializer : Runnable {
    override fun run() {
      if (CrashReporter.isReported(this)) {
        return
      }
      try {
        loadUserId()
      } catch (t: Throwable) {
        // Throwables from the load go to CrashReporter instead of escaping onto the executor
        // thread.
        CrashReporter.report(t, this)
      }
    }
  }
}
