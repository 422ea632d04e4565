package navigation

import android.content.Context
import android.content.Intent
import app.hook.SafeInvoker

/** Starts [intent] from this context; a failure to start is logged and reported, not thrown. */
fun Context.safeStartActivity(intent: Intent) {
    SafeInvoker.safeStartActivity(this, intent)
}
