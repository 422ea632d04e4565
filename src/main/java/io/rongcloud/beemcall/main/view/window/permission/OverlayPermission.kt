package io.rongcloud.beemcall.main.view.window.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.status.callback.ConnectionStateListener

/**
 * The "display over other apps" permission that the floating call window needs.
 */
object OverlayPermission {

    private const val REQUEST_KEY = "call_overlay_permission"

    /** Before Android M the permission is granted at install. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    /**
     * Opens the system page where the user allows this app to draw over other apps. When the user
     * comes back, listener is told whether the permission is now granted. With the permission
     * already there, listener is told at once.
     */
    @JvmStatic
    fun requestPermission(activity: ComponentActivity, listener: ConnectionStateListener) {
        if (hasPermission(activity)) {
            listener.onOpenStateChanged(true)
            return
        }
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            REQUEST_KEY,
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            listener.onOpenStateChanged(hasPermission(activity))
        }
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity.packageName)
        )
        launcher.launch(intent)
    }
}
