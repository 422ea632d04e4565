/*
 * Shows an in-app notice naming users invited to a call, with an icon, and hides it five seconds
 * after the latest update. showUsers adds ids to displayedUserIds under this object's lock,
 * cancels the running display flow and starts a new one. That flow fetches user records and an
 * icon on the IO dispatcher and builds a label. It then shows them on the call screen's view when
 * a CallActivity is current, or else on a floating view bound to the current activity. Lifecycle
 * callbacks keep currentActivity and callNotifyView up to date, and dismissAll hides both views
 * and empties the id set.
 */
package io.rongcloud.beemcall.main.view.callnotify

import android.app.Activity
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.view.CallActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

object CallInviteNotifyManager : Taggable, CoroutineScope {
    /**
     * A single dedicated thread plus a SupervisorJob, so one failing child job does not cancel the
     * scope and later showUsers calls can still launch.
     */
    private val scopeContext = newSingleThreadContext("CallInviteNotify") + SupervisorJob()
    override val coroutineContext: CoroutineContext get() = scopeContext
    override val TAG: String = "CallInviteNotify"
    private var showJob: Job? = null
    private var dismissJob: Job? = null
    /**
     * Accumulates ids across showUsers calls until dismissAll empties it; an id passed twice
     * appears once.
     */
    var displayedUserIds: Set<String> = setOf()
    private var floatingView: NotifyView = FloatingNotifyView()
    internal var callNotifyView: NotifyView? = null
        private set
    val currentActivity = MutableStateFlow<AppCompatActivity?>(null)
    /**
     * Insertion order lets onActivityPaused fall back to the most recently resumed activity still
     * in the set.
     */
    private val resumedActivities = LinkedHashSet<AppCompatActivity>()

    private fun startShowJob() {
        logTextWithTag("startShowJob")
        showJob = flowOf(displayedUserIds)
            .getIconAndNames()
            .flowOn(Dispatchers.IO)
            .onEach { (icon, displayNames) ->
                logTextWithTag("show icon:$icon, displayNames:$displayNames")
                // When neither branch matches, because no AppCompatActivity is resumed, nothing is
                // shown and no dismiss timer starts.
                if (isCallActivityShowing) {
                    callNotifyView?.let {
                        showOrReplaceView(it, icon, displayNames.first, displayNames.second)
                    }
                    startDismissCheck()
                } else if (currentActivity.value != null) {
                    // floatingView is created as FloatingNotifyView and not reassigned here, so
                    // the cast holds; a popup attached to an older activity is hidden before
                    // rebinding.
                    if ((floatingView as FloatingNotifyView).activity != currentActivity.value) {
                        floatingView.dismiss()
                    }
                    (floatingView as FloatingNotifyView).activity = currentActivity.value
                    showOrReplaceView(floatingView, icon, displayNames.first, displayNames.second)
                    startDismissCheck()
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this)
    }

    // Restarts the timer that hides the notification after 5 seconds.
    private fun CoroutineScope.startDismissCheck() {
        logTextWithTag("checkDismissJob")
        synchronized(this@CallInviteNotifyManager) {
            dismissJob?.cancel()
            // Runs in the receiver scope, which at each call site is this object, so cancelling
            // showJob does not stop the timer; the lock makes cancel-and-replace atomic with
            // dismissAll.
            dismissJob = launch(Dispatchers.Main) {
                delay(5000L)
                dismissAll()
            }
        }
    }

    fun dismissAll() {
        // Collects the caller's stack only to log who asked for the dismissal.
        val stackTrace = Thread.currentThread().stackTrace.joinToString { it.toString() + "\n" }
        logTextWithTag("dismiss$stackTrace")
        synchronized(this) {
            dismissJob?.cancel()
            callNotifyView?.dismiss()
            floatingView.dismiss()
            // Emptying the set makes the next showUsers start a fresh list rather than re-showing
            // users already dismissed.
            displayedUserIds = setOf()
        }
    }

    /**
     * Each flatMapLatest stage would cancel unfinished work when a newer upstream value arrives;
     * startShowJob feeds a single value, so each show job runs the chain once.
     */
    fun Flow<Set<String>>.getIconAndNames(): Flow<Pair<Bitmap, Pair<String, String>>> = flatMapLatest { userIds ->
        flow {
            logTextWithTag("get user info0 ${userIds.joinToString { it }}")
            emit(CallApi.callManager.fetchUsers(userIds.toList()))
            logTextWithTag("get user info1")
        }
    }.flatMapLatest { users ->
        logTextWithTag("get user icon0")
        CallApi.callManager.getUserIconFlow(users.map { it.userId to it.profileUrl }).map {
            logTextWithTag("get user icon1")
            it to users
        }
    }.map { (bitmap, users: List<UserInfo2>) ->
        bitmap to (when (users.size) {
            1 -> users[0].userName to ""
            2 -> ("${users[0].userName} & ${users[1].userName}") to ""
            else -> users[0].userName to (users.size - 1).toString() + " " + CallApi.context.resources.getString(R.string.text_group_call_log_others)
        })
    }

    fun onActivityPaused(activity: Activity) {
        logTextWithTag("onActivityPaused $activity")
        if (activity is AppCompatActivity) {
            resumedActivities.remove(activity)
            if (activity == currentActivity.value) {
                // Becomes the latest still-resumed activity, or null when none remain.
                currentActivity.update { resumedActivities.lastOrNull() }
            }
        }
    }

    fun onActivityResumed(activity: Activity) {
        logTextWithTag("onActivityResumed $activity")
        if (activity is AppCompatActivity) {
            resumedActivities.add(activity)
            currentActivity.update { activity }
        }
    }

    fun onCallActivityPaused() {
        logWithClassTag(TAG, "onPauseCallActivity" to "")
        dismissAll()
        // Cleared after dismissAll so the call view is hidden first and later notices go to the
        // floating view.
        callNotifyView = null
    }

    internal fun onCallActivityResumed(callNotify: NotifyView) {
        logWithClassTag(TAG, "onResumeCallActivity" to "")
        callNotifyView = callNotify
    }

    private fun resetJobs() {
        logTextWithTag("resetJobs")
        showJob?.cancel()
        // Restarts the timer only if one is running, giving the merged list a fresh five seconds.
        dismissJob?.takeIf { it.isActive }?.let { startDismissCheck() }
    }

    fun showUsers(userList: List<String>) {
        launch {
            logTextWithTag("show userList:${userList.joinToString { it }}")
            synchronized(this@CallInviteNotifyManager) {
                // Union with earlier ids, e.g. {a} plus [b, a] gives {a, b}.
                displayedUserIds = displayedUserIds + userList
                resetJobs()
                startShowJob()
            }
        }
    }

    private fun showOrReplaceView(view: NotifyView, icon: Bitmap, firstDisplay: String, appendDisplay: String) {
        // A view already showing is updated with the replace flag instead of being shown again.
        if (view.isShowing) {
            logTextWithTag("showOrReplace: true")
            view.show(icon, firstDisplay, appendDisplay, true)
        } else {
            logTextWithTag("showOrReplace: false")
            view.show(icon, firstDisplay, appendDisplay)
        }
    }

    /**
     * Read when a result is displayed, so the choice of view follows whichever activity resumed
     * last.
     */
    private val isCallActivityShowing: Boolean
        get() = currentActivity.value is CallActivity
}
