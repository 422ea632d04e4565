/*
 * Logs in-app purchases: initialize asks BillingManager to query them and passes a Runnable that
 * calls flush, which sends pending purchases and product details to EventLogger and then clears
 * the pending list. Every entry point first checks CrashReporter.isDisabled and routes any
 * Throwable to CrashReporter.handle.
 */
package billing

import android.content.Context
import androidx.annotation.RestrictTo
import app.crash.CrashReporter

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object InAppReporter {
  @JvmStatic
  fun initialize(context: Context) {
    if (CrashReporter.isDisabled(InAppReporter::class.java)) {
      return
    }

    try {
      // Nothing to report when the billing library is not on the classpath
      if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) {
        return
      }

      BillingManager.getOrCreate(context)?.let { manager ->
        if (BillingManager.isConnected().get()) {
          // Queries history when EventLogger allows it, otherwise current purchases.
          if (EventLogger.canQueryHistory()) {
            manager.queryPurchaseHistory("inapp", SuccessFlushTask)
          } else {
            manager.queryPurchases("inapp", ErrorFlushTask)
          }
        }
      }
    } catch (t: Throwable) {
      CrashReporter.handle(t, InAppReporter::class.java)
    }
  }

  private object SuccessFlushTask : Runnable {
    override fun run() {
      if (CrashReporter.isDisabled(this)) {
        return
      }

      try {
        InAppReporter.flush()
      } catch (t: Throwable) {
        CrashReporter.handle(t, this)
      }
    }
  }

  private object ErrorFlushTask : Runnable {
    override fun run() {
      if (CrashReporter.isDisabled(this)) {
        return
      }

      try {
        InAppReporter.flush()
      } catch (t: Throwable) {
        CrashReporter.handle(t, this)
      }
    }
  }

  private fun flush() {
    if (CrashReporter.isDisabled(this)) {
      return
    }

    try {
      EventLogger.logPurchases(BillingManager.pendingPurchases(), BillingManager.productDetails())
      // Clearing comes after logging, so if logging throws, the pending purchases are kept.
      BillingManager.pendingPurchases().clear()
    } catch (t: Throwable) {
      CrashReporter.handle(t, this)
    }
  }
}
