package io.rongcloud.beemcall.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.callwindow.CallAlertWindowManager
import app.rating.RateManager
import app.util5.DensityUtils
import io.rongcloud.beemcall.RtcLog
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager

/**
 * Tracks started and resumed activities by class name in CallApi, so two live instances of one
 * activity class share a single map entry.
 */
internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activityName = activity.componentName.className
        RtcLog.logWithClassTag(
            CallApi.instance,
            "onActivityCreated",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )
    }

    override fun onActivityStarted(activity: Activity) {
        CallApi.startedCount += 1

        val activityName = activity.componentName.className
        // A later instance of the same class replaces the earlier one here, and destroying either
        // instance removes the entry.
        CallApi.startedActivities()[activityName] = activity

        RtcLog.logWithClassTag(
            CallApi.instance,
            "onActivityStarted",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )

        CallAlertWindowManager.apply {
            // Repositions the call window only when it is attached but not currently showing,
            // using the new activity's navigation bar height.
            if (isWindowAttached() && !isWindowShowing) {
                updateLocationInApp(activity, DensityUtils.getNavigationBarheight(activity), true)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        CallApi.handleResumed(CallApi.instance, activity)
    }

    override fun onActivityPaused(activity: Activity) {
        val activityName = activity.componentName.className
        CallApi.instance.resumedActivities().remove(activityName)
        CallInviteNotifyManager.onActivityPaused(activity)
        RtcLog.logWithClassTag(
            CallApi.instance,
            "onActivityPaused",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )
        // Only the dialog at index 0 is dismissed, and a null or empty reference skips the
        // dismiss.
        RateManager.getDialogRefs()[0]?.get()?.dismiss()
    }

    override fun onActivityStopped(activity: Activity) {
        CallApi.handleStopped(CallApi.instance, activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        val activityName = activity.componentName.className
        CallApi.startedActivities().remove(activityName)

        RtcLog.logWithClassTag(
            CallApi.instance,
            "onActivityDestroyed",
            "className" to activityName,
            "hashCode" to activity.hashCode().toString()
        )
    }
}
