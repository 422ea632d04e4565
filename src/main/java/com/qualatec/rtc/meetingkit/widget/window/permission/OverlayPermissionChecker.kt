package com.qualatec.rtc.meetingkit.widget.window.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import listener.OpenChangeListener

/** Whether the app may draw over other apps (the meeting's floating window and notices need it). */
object OverlayPermissionChecker {

    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun check(context: Context): Boolean = hasPermission(context)

    /**
     * Tells the listener at once when the permission is there; otherwise opens the system's overlay
     * setting for this app and tells the listener the state it has now (the user grants it there).
     */
    fun requestPermission(activity: Activity, listener: OpenChangeListener) {
        if (hasPermission(activity)) {
            listener.onOpenChanged(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
        listener.onOpenChanged(hasPermission(activity))
    }
}
