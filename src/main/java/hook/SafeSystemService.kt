package hook

import android.content.Context
import app.hook.SafeInvoker

/**
 * Context.getSystemService through SafeInvoker, which guards the lookup.
 */
fun Context.safeGetSystemService(serviceName: String): Any? =
    SafeInvoker.safeGetSystemService(this, serviceName)
