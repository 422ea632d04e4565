/*
 * Shows a meeting video tile as a system overlay window while the meeting is in the SystemWindow
 * scene, shaped either as a video window or as a smaller bar for a local screen share. show adds
 * the view to the WindowManager, binds its stream through the current model's streamRule, starts
 * collecting uiPoolState and registers for configuration broadcasts; hide undoes each of these.
 * While shown, each uiPoolState emission in the SystemWindow scene with a non-null pipPagerX goes
 * to refreshItem. A rotation change hides the window, moves it back to the right edge, vertically
 * centred, and shows it again. The attached flag makes repeated show or hide calls no-ops.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.floatwin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import app.im2.CrashReporter
import app.hook.SafeInvoker
import app.util5.AppContext
import app.util5.ViewLayoutUtils
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import com.qualatec.rtc.meetingkit.widget.window.permission.OverlayPermissionChecker
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.scene.MeetingScene
import display.DisplayUtils

internal class MeetingFloatingWindow(
    private val context: Context = AppContext.getInstance().application.applicationContext
) {

    /**
     * Created on first use and handed the same layoutParams instance that is later given to
     * addView and updateViewLayout.
     */
    private val mainView: MeetingFloatingMainView by lazy {
        MeetingFloatingMainView(context).setWindowParams(layoutParams)
    }

    private val windowManager: WindowManager by lazy {
        SafeInvoker.safeGetSystemService(context, Context.WINDOW_SERVICE) as WindowManager
    }

    private var attached = false
    /**
     * Rotation last recorded by show, hide or refreshDisplay; refreshDisplay rebuilds the window
     * only when the current rotation differs from it.
     */
    private var lastOrientation = -1
    /**
     * Collector of uiPoolState, kept so observeUiState starts at most one at a time and
     * stopObserving can cancel it.
     */
    private var updateJob: Job? = null

    /**
     * Pixel sizes of the two window shapes: a short bar for a local share and a larger video
     * window.
     */
    private val shareWidth = ResourceUtil.dpToPx(context, 189f)
    private val shareHeight = ResourceUtil.dpToPx(context, 44f)
    private val floatWidth = ResourceUtil.dpToPx(context, 214f)
    private val floatHeight = ResourceUtil.dpToPx(context, 120f)

    private val layoutParams: WindowManager.LayoutParams by lazy {
        buildLayoutParams()
    }

    /**
     * Registered only between show and hide; a configuration broadcast may or may not be a
     * rotation, which refreshDisplay checks.
     */
    private val configReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                refreshDisplay()
            }
        }
    }

    private fun buildLayoutParams(): WindowManager.LayoutParams {
        val size = DisplayUtils.getScreenSize()
        return WindowManager.LayoutParams().apply {
            format = PixelFormat.RGBA_8888
            // The overlay never takes focus, lets touches outside it pass to windows behind, keeps
            // the screen on and may lay out over the whole screen.
            flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            // TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE below it; either type needs
            // overlay permission, which hasOverlayPermission checks.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            gravity = Gravity.START or Gravity.TOP
            width = floatWidth
            height = floatHeight
            // Starts at the right edge, vertically centred: on a 1080 x 2340 screen with a 600 x
            // 336 px window, x = 480 and y = (2340 - 336) / 2 = 1002.
            x = size.first - width
            y = (size.second - height) / 2
        }
    }

    fun isShowing(): Boolean = attached

    fun show(item: MeetingPagerItem<RCRTCVideoView>) {
        if (attached) return
        // A failed addView is logged, and the window stays hidden with nothing bound.
        try {
            mainView.onAttachedToFloat()
            windowManager.addView(mainView, layoutParams)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Undoes onAttachedToFloat so the view is not left in its floating state after addView
            // fails.
            mainView.onDetachedFromFloat()
            return
        }
        // attached is still false here, so the immediate applyLayout inside bindResourceListener
        // returns early; sizing then comes from the resource listener or a later refreshItem.
        bindResourceListener(item)
        bindStream(item)
        observeUiState()
        lastOrientation = DisplayUtils.getRotation()
        val filter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        context.registerReceiver(configReceiver, filter)
        attached = true
    }

    /**
     * 刷新已显示的小窗（当 Pip 相关 State 变化时调用）
     * - 更新资源监听与小窗大小
     * - 重新绑定视频流
     * - 确保对 UI 状态的监听仍在进行
     */
    fun refreshItem(item: MeetingPagerItem<RCRTCVideoView>) {
        if (!attached) return
        bindResourceListener(item)
        // Unlike show, the stream is refreshed through scheduleRefresh on the already bound
        // mainView.
        rebindStream(item)
        observeUiState()
    }

    private fun bindStream(item: MeetingPagerItem<RCRTCVideoView>) {
        // Binds item to mainView as page -2 with an empty list; rebindStream and releaseStream
        // pass the same view and the same -2.
        QuataLiaManager.currentModel().streamRule.onPageSelected(
            item, mainView, -2, emptyList()
        )
    }

    fun hide() {
        if (!attached) return
        try {
            // A failed removeView is only printed; stream release, collector cancel and receiver
            // unregistering still run, so the next show starts from an unbound state.
            mainView.onDetachedFromFloat()
            windowManager.removeView(mainView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        releaseStream()
        stopObserving()
        lastOrientation = DisplayUtils.getRotation()
        // Paired with registerReceiver in show; the attached guard makes it run once per
        // registration.
        context.unregisterReceiver(configReceiver)
        attached = false
    }

    /**
     * 重新绑定资源的视频流
     */
    private fun rebindStream(item: MeetingPagerItem<RCRTCVideoView>) {
        QuataLiaManager.currentModel().streamRule.scheduleRefresh(item, mainView, -2)
    }

    /**
     * 解除小窗的视频流绑定
     */
    private fun releaseStream() {
        QuataLiaManager.currentModel().streamRule.releasePage(mainView, -2, "Leave PIP")
    }

    /**
     * 重置位置：供设备旋转使用
     */
    fun updatePosition() {
        val size = DisplayUtils.getScreenSize()
        // Uses the current width and height, so a window in the share shape is centred by its bar
        // size. refreshDisplay calls this between hide and show, so the new position is in place
        // before addView.
        layoutParams.x = size.first - layoutParams.width
        layoutParams.y = (size.second - layoutParams.height) / 2
        mainView.applyShareLayoutRules()
        mainView.setWindowParams(layoutParams)
    }

    /**
     * 根据是否是共享动态调整View大小
     */
    private fun bindResourceListener(item: MeetingPagerItem<RCRTCVideoView>) {
        val userItem = item.firstUserItem
        // With no first user item, the window takes the video shape.
        val isLocalShare = userItem?.isLocalShare ?: false
        applyLayout(isLocalShare, null)
        // Later resource changes reapply the layout with the reporting user's share state and
        // loader; the loader also drives updateInfoVisibility.
        mainView.setResourceListener { userItem, nextLoader ->
            applyLayout(userItem.isLocalShare, nextLoader)
        }
    }

    private fun observeUiState() {
        // Only one collector runs; a finished or cancelled job is replaced.
        if (updateJob?.isActive == true) {
            return
        }
        val model = QuataLiaManager.currentModel()
        updateJob?.cancel()
        // Emissions outside the SystemWindow scene or without pipPagerX are skipped; the rest
        // reach refreshItem, which does nothing once attached is false.
        updateJob = model.uiPoolState.onEach { state ->
            if (state.sceneType != MeetingScene.SceneType.SystemWindow) {
                return@onEach
            }
            refreshItem(state.pipPagerX ?: return@onEach)
        }.launchIn(model.viewModelScope)
    }

    private fun stopObserving() {
        updateJob?.cancel()
        updateJob = null
    }

    private fun applyLayout(
        isShare: Boolean,
        floatingVideoResource: VideoLoader?
    ) {
        // Skips all size changes while not attached, since updateViewLayout works only on a view
        // already added to the WindowManager.
        if (!isShowing()) return
        // 更新窗口布局参数：只改大小
        if (isShare) {
            layoutParams.width = shareWidth
            layoutParams.height = shareHeight
            mainView.setWindowParams(layoutParams)
            mainView.showShareLayout()
        } else {
            layoutParams.width = floatWidth
            layoutParams.height = floatHeight
            mainView.setWindowParams(layoutParams)
            mainView.showVideoLayout()
        }
        floatingVideoResource?.let { mainView.updateInfoVisibility(it) }
        // The view's own size is set to match the window params before the window is laid out
        // again.
        ViewLayoutUtils.setViewSize(mainView, layoutParams.width, layoutParams.height)
        try {
            // Failures go to CrashReporter instead of propagating into the resource listener or
            // the state collector.
            windowManager.updateViewLayout(mainView, layoutParams)
        } catch (e: Exception) {
            CrashReporter.log(Log.getStackTraceString(e))
        }
    }

    /**
     * 处理旋转：重置到右侧并垂直居中
     */
    private fun refreshDisplay() {
        if (!attached) return
        // Example: rotation 0 at show and a broadcast that reports rotation 1 lead to the window
        // being hidden, repositioned for the new screen size and shown again with the current
        // pipPagerX.
        val rotation = DisplayUtils.getRotation()
        if (rotation != lastOrientation) {
            val value = QuataLiaManager.currentModel().uiPoolState.value
            // Returning here leaves lastOrientation unchanged, so the next broadcast compares
            // against the old rotation again.
            if (value.sceneType != MeetingScene.SceneType.SystemWindow) {
                return
            }
            val pair = value.pipPagerX ?: return
            hide()
            updatePosition()
            show(pair)
        }
        // Also reached when the rotation is unchanged, as for configuration changes that are not
        // rotations.
        lastOrientation = rotation
    }

    fun hasOverlayPermission(): Boolean {
        return OverlayPermissionChecker.hasPermission(context)
    }

}
