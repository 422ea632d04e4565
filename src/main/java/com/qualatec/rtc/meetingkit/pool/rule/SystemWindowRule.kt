/*
 * Runs the meeting's small floating window mode by passing display work to a floating window
 * controller and telling the bound activity when the mode turns on or off. attach hands the host's
 * views to the controller, makes the host the listener and registers the system key receiver;
 * detach undoes all three. The system key, button, request and picture-in-picture entry paths
 * share one sequence: the current model enters system window mode, the listener hears true, then
 * the controller prepares the floating window. Leaving reports false and dismisses the window.
 * Until attach runs, listener calls are skipped.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.util5.AppContext
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter
import com.qualatec.rtc.meetingkit.pool.video.impl.pip.MeetingPipMainView
import com.qualatec.rtc.meetingkit.widget.systemkey.SystemKeyReceiver
import app.pool.floating.FloatingWindowController
import meeting.scene.MeetingScene

/** 小窗模式 */
object SystemWindowRule : SystemKeyReceiver.SystemKeyListener {

    /**
     * Every window operation below is forwarded to this controller, held through its
     * PoolWindowRule type.
     */
    private var floatingController: PoolWindowRule = FloatingWindowController
    fun isShowing(): Boolean = floatingController.isShowing()
    /**
     * One receiver for the object's lifetime; attach registers it and detach unregisters it.
     */
    private val systemKeyReceiver = SystemKeyReceiver()

    // 监听小窗回调
    private var activityListener: SystemWindowListener? = null
    /**
     * Written only by onPictureInPictureChanged, so it holds the last mode the activity reported.
     */
    var inPipMode: Boolean = false

    // 按下系统按键时打开小窗
    override fun onSystemKey(key: String) = floatingController.openSystemWindowFromKey {
        QuataLiaManager.currentModel().enterSystemWindowMode()
        activityListener?.onWindowModeChanged(true)
        floatingController.prepareFloatingWindow()
    }

    /**
     * Any scene other than SystemWindow dismisses the window. Unlike the other entry paths, this
     * one never changes the model's system window mode and only updates the listener and
     * controller.
     */
    fun onSceneChanged(it: MeetingMemberPoolState<RCRTCVideoView>) {
        if (it.sceneType == MeetingScene.SceneType.SystemWindow) {
            activityListener?.onWindowModeChanged(true)
            floatingController.prepareFloatingWindow()
        } else {
            activityListener?.onWindowModeChanged(false)
            floatingController.dismiss()
        }
    }

    /**
     * Call this before any entry path so the controller has views to move and the host receives
     * mode callbacks.
     */
    fun attach(
        host: QuataLiaActivity,
        viewPagerLayout: ViewGroup,
        viewPager: ViewPager2,
        controlPanel: ViewGroup,
        adapter: MeetingScreenAdapter,
        pipLayout: ViewGroup,
        pipVideo: MeetingPipMainView,
    ) {
        floatingController.bindHost(
            host = host,
            viewPagerLayout = viewPagerLayout,
            viewPager = viewPager,
            controlPanel = controlPanel,
            adapter = adapter,
            pipLayout = pipLayout,
            pipVideo = pipVideo,
        )

        // The host itself implements SystemWindowListener, so mode changes go straight back to the
        // activity.
        activityListener = host

        systemKeyReceiver.setKeyListener(this)
        // Registered on the application context, which detach uses again to unregister.
        systemKeyReceiver.register(AppContext.getInstance().application.applicationContext)
    }

    fun detach() {
        // Cleared first so callbacks that arrive after detach reach no activity.
        activityListener = null
        floatingController.clearHost()

        systemKeyReceiver.unregister(AppContext.getInstance().application.applicationContext)
    }

    /** 请求进入小窗 */
    fun requestSystemWindow() = when {
        !floatingController.isSupported() -> floatingController.showUnsupportedToast()
        !floatingController.isShowing() -> floatingController.requestOverlayPermission()
        else -> floatingController.openMainAndHide {
            QuataLiaManager.currentModel().enterSystemWindowMode()
            activityListener?.onWindowModeChanged(true)
            floatingController.prepareFloatingWindow()
        }
    }

    fun closeFloatingWindow() = floatingController.closeFloatingWindow()

    /** 停止小窗 */
    fun stopFloatingWindow() = floatingController.stopFloatingWindow()

    fun onResumed() = floatingController.onResumed()

    fun onLeaveBackground() = floatingController.onLeaveBackground()

    fun onEnterBackground() = floatingController.onEnterBackground()

    /**
     * Entering runs the entry sequence. Leaving reverses it: notify false, dismiss the window, and
     * finally move the model out of system window mode.
     */
    fun onPictureInPictureChanged(inPipMode: Boolean, newConfig: Configuration) {
        this.inPipMode = inPipMode
        if (inPipMode) {
            QuataLiaManager.currentModel().enterSystemWindowMode()
            activityListener?.onWindowModeChanged(true)
            floatingController.prepareFloatingWindow()
        } else {
            activityListener?.onWindowModeChanged(false)
            floatingController.dismiss()

            QuataLiaManager.currentModel().leaveSystemWindowMode()
        }
    }

    fun openSystemWindowFromButton() = floatingController.openSystemWindowFromButton {
        QuataLiaManager.currentModel().enterSystemWindowMode()
        activityListener?.onWindowModeChanged(true)
        floatingController.prepareFloatingWindow()
    }

    /**
     * isShow is true on entering the floating window mode and false on leaving it.
     */
    interface SystemWindowListener {
        fun onWindowModeChanged(isShow: Boolean)
    }

}
