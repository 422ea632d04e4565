/*
 * Tracks the app's activities for CallApi and logs each lifecycle step with the activity's class
 * name and hash code. Started activities are counted and kept in a map keyed by class name.
 * Resumed activities go into a separate map that entries leave on pause. Because both maps are
 * keyed by class name, a second live instance of the same class replaces the first. On start, a
 * call alert window that is attached but hidden is moved onto the new activity. Resume and stop
 * handling go through the private CallApi extensions at the end.
 */
package io.rongcloud.beemcall.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.callwindow.CallAlertWindowManager
import app.rating.RateManager
import app.util5.DensityUtils
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager

internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activityName = activity.componentName.className
        CallApi.instance.logWithClassTag(
            "onActivityCreated",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )
    }

    override fun onActivityStarted(activity: Activity) {
        // Raised on every start and lowered in handleStopped, so it holds the number of started
        // activities that have not yet stopped.
        CallApi.startedCount += 1

        val activityName = activity.componentName.className
        // The entry is removed only in onActivityDestroyed, not on stop, so this map holds
        // activities that have started and are not yet destroyed.
        CallApi.startedActivities()[activityName] = activity

        CallApi.instance.logWithClassTag(
            "onActivityStarted",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )

        CallAlertWindowManager.apply {
            // Only a window that is attached but not currently showing is repositioned, using the
            // new activity's navigation bar height.
            if (isWindowAttached() && !isWindowShowing()) {
                updateLocationInApp(activity, DensityUtils.getNavigationBarheight(activity), true)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        CallApi.instance.handleResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        val activityName = activity.componentName.className
        // Removal is by class name, so pausing one instance also drops another instance of the
        // same class that was stored under that key.
        CallApi.instance.resumedActivities().remove(activityName)
        CallInviteNotifyManager.onActivityPaused(activity)
        CallApi.instance.logWithClassTag(
            "onActivityPaused",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )
        // Closes the rating dialog held in slot 0, if both the reference and the dialog it points
        // to are still present.
        RateManager.dialogRefs[0]?.get()?.dismiss()
    }

    override fun onActivityStopped(activity: Activity) {
        CallApi.instance.handleStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        val activityName = activity.componentName.className
        CallApi.startedActivities().remove(activityName)

        CallApi.instance.logWithClassTag(
            "onActivityDestroyed",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )
    }
}

/**
 * Keeps the resumed activity by class name, lets the call invite window follow it, and logs it.
 */
private fun CallApi.handleResumed(activity: Activity) {
    val activityName = activity.componentName.className
    resumedActivities()[activityName] = activity
    CallInviteNotifyManager.onActivityResumed(activity)
    logWithClassTag(
        "onActivityResumed",
        "className" to activityName,
        "hashCode" to activity.hashCode().toString()
    )
}

/**
 * Counts the stop against onActivityStarted's count and logs it.
 */
private fun CallApi.handleStopped(activity: Activity) {
    startedCount -= 1
    logWithClassTag(
        "onActivityStopped",
        "className" to activity.componentName.className,
        "hashCode" to activity.hashCode().toString()
    )
}
