/*
 * Reacts to the current model's camera permission tip while a meeting is active and the meeting
 * activity is not resumed. It either restarts the meeting activity or, without overlay permission,
 * posts a notification that opens it. A meeting listener, registered on the object's first use,
 * keeps meetingActive current. bindHost adds a lifecycle observer that tracks the resumed state
 * and starts collecting tips in the host model's viewModelScope. Meeting end drops the activity
 * reference and cancels collection, while stopObserving removes the observer and the reference.
 * Nothing reacts until bindHost has run.
 */
package com.qualatec.rtc.meetingkit.pool.rule.camera

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.util5.AppContext
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.app.MeetingEventDispatcher
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.utils.NotificationUtil
import com.qualatec.rtc.meetingkit.widget.window.permission.OverlayPermissionChecker
import app.hook.SafeInvoker
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch
import meeting.event.MeetingEvent.MeetingSessionEvent

/** 摄像头管控逻辑。摄像头权限提示变化时返回会议页面或展示通知 */
object CameraControlRule {

    /**
     * Kept so stopObserving can remove the same instance it added.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    /** 监听 ViewModel 的摄像头使用中权限申请的 Flow */
    private var observeJob: Job? = null

    private var permissionTipShowing = false
    private var meetingActive = false
    /**
     * True from onResume until onStop, so a paused but still started activity still counts as
     * resumed.
     */
    private var activityResumed = false

    /** Activity 是否已销毁 */
    private var activityDestroyed = true

    /**
     * Used to build an explicit component intent for the meeting activity.
     */
    private val meetingActivityClassName = QuataLiaActivity::class.java.name

    /** 会议页面 */
    private var activityRef: WeakReference<QuataLiaActivity?> = WeakReference(null)

    private class MeetingStateListener : MeetingEventDispatcher.MeetingEventListener {

        override fun onMeetingStarted(meetingId: String) {
            Logger.get().d("CameraControlRule", "onMeetingStart: $meetingId")
            meetingActive = true
        }

        override fun onMeetingEnded(
            meetingId: String,
            event: MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent
        ) {
            Logger.get().d("CameraControlRule", "onMeetingEnd: $meetingId")
            meetingActive = false

            // Cancelling the collection means no further tips are handled until bindHost runs
            // again.
            clearActivity()
        }

    }

    /**
     * Created the first time init registers it.
     */
    private val meetingListener by lazy { MeetingStateListener() }

    init {
        // 监听会议事件
        MeetingEventDispatcher.addListener(meetingListener)
    }

    fun bindHost(host: QuataLiaActivity) {
        activityRef = WeakReference(host)

        lifecycleObserver = createActivityLifeCycle()
        // addObserver replays lifecycle events up to the host's current state, so a host that is
        // already resumed sets activityResumed right away.
        host.lifecycle.addObserver(lifecycleObserver!!)
        // Reads the current state instead of relying only on start events, which the listener
        // might have missed before it was registered.
        meetingActive = MeetingEventDispatcher.isMeetingActive()

        // 监听摄像头权限变化
        observeCameraPermission(host.poolModel.viewModelScope)
    }

    private fun createActivityLifeCycle(): DefaultLifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                activityDestroyed = false
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                Logger.get().d("CameraControlRule", "LifecycleOwner onResumed")
                activityResumed = true
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                Logger.get().d("CameraControlRule", "LifecycleOwner onStop")
                activityResumed = false
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                activityDestroyed = true
            }
        }
    }

    /**
     * The start is launched in the current model's viewModelScope, so it never runs if that scope
     * is cancelled.
     */
    fun returnToMeeting(context: Context) {
        Logger.get().d("CameraControlRule", "invoke back to meeting activity")
        currentPoolModel().viewModelScope.launch {
            val intent = createIntent(context)

            SafeInvoker.safeStartActivity(context, intent)
        }
    }

    private fun createIntent(context: Context): Intent {
        val intent = Intent()
        intent.component = ComponentName(context.packageName, meetingActivityClassName)
        // Needed because the caller may pass the application context, which cannot start an
        // activity without a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * Does not cancel the tip collection; only meeting end or the next bindHost does that.
     */
    fun stopObserving() {
        if (lifecycleObserver != null) {
            val host = activityRef.get()
            host?.lifecycle?.removeObserver(lifecycleObserver!!)
            lifecycleObserver = null
        }

        activityRef.clear()
    }

    private fun currentPoolModel(): QuataLiaModel = QuataLiaManager.currentModel()

    private fun returnToMeetingOrNotify() {
        val applicationContext = AppContext.getInstance().application.applicationContext

        // The notification is chosen only when AppContext is initialized and overlay permission is
        // missing; in every other case the activity is started directly.
        if (AppContext.getInstance().isInitialized() && !OverlayPermissionChecker.check(applicationContext)) {
            showCameraControlNotification(applicationContext)
        } else {
            returnToMeeting(applicationContext)
        }
    }

    private fun handlePermissionTip(currentTip: CameraPermissionTip, shouldShowTip: Boolean) {
        // Tips are ignored entirely outside an active meeting.
        if (!meetingActive) return
        if (currentTip != CameraPermissionTip.None && shouldShowTip) {
            returnToMeetingOrNotify()
        }
    }

    /**
     * runningReduce passes the first tip through without running its block, so isCountingDown
     * stays false for it. For tips None, ForceOpen, ForceOpen, the second flags nothing because
     * the classes differ, but the third matches the second, sets isCountingDown and is skipped.
     */
    private fun observeCameraPermission(viewModelScope: CoroutineScope) {
        var isCountingDown = false
        // Cancels any earlier collection so only one collector reacts to tips.
        observeJob?.cancel()

        observeJob = currentPoolModel().uiCameraPermissionTipFlow
            .runningReduce { first, second ->
                isCountingDown = second is CameraPermissionTip.ForceOpen && second.javaClass == first.javaClass
                second
            }
            .onEach { currentTip ->
                if (activityResumed) return@onEach
                Logger.get().d("CameraControlRule", "observeCameraPermission: $currentTip")
                // A tip that continues a ForceOpen run does not trigger another return.
                val shouldShowTip = !isCountingDown && !activityResumed
                handlePermissionTip(currentTip = currentTip, shouldShowTip)
            }.launchIn(viewModelScope)
    }

    fun updatePermissionTipShowing(isShow: Boolean) {
        permissionTipShowing = isShow
    }

    /**
     * Shared by meeting end: the activity reference is dropped and tip collection stops.
     */
    private fun clearActivity() {
        activityRef.clear()
        observeJob?.cancel()
    }

    /** 展示通知，并拉起会议页面 */
    private fun showCameraControlNotification(context: Context) {
        Logger.get().d("CameraControlRule", "invoke show notification")

        val intent = createIntent(context)
        // Request code 0 and FLAG_IMMUTABLE. Recent Android versions require a mutability flag on
        // every PendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        NotificationUtil.showNotification(
            context = context,
            content = context.getString(R.string.meeting_camera_control_notification),
            pendingIntent = pendingIntent
        )
    }

}
