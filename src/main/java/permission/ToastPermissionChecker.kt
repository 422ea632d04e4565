package permission

import android.content.Context
import util.NotificationPermissionUtils

/**
 * Whether the app's own (custom) toasts may show: the system lets the app post notifications and,
 * when asked to check it, the app has toasts displayed (a screen turns that off and back on).
 */
object ToastPermissionChecker {
    @Volatile
    private var displayToast = true

    fun isGranted(context: Context, checkDisplayStatus: Boolean): Boolean =
        NotificationPermissionUtils.areNotificationsEnabled(context) && (!checkDisplayStatus || displayToast)

    fun setDisplayToastStatus(context: Context, display: Boolean) {
        displayToast = display
    }
}
