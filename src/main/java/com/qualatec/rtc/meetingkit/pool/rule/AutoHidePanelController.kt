/*
 * Shows and hides a control panel together with a bottom view and a setting view, and can fold
 * them away after 5 seconds using a main-looper handler. Callers attach the views first, then
 * drive state through the show, hide and auto-hide toggles or the click wrappers. Every change
 * passes through applyVisibility and updateViews, which notify registered listeners,
 * UserInfoPositioner and the host's eventRule. While auto-hide is off, a hide request still shows
 * the views, and release stops timers and drops listeners.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.os.Handler
import android.os.Looper
import android.view.View
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

/**
 * 自动隐藏控制器
 * - 显示调控条后可设置 5 秒自动收起
 * - 关闭自动隐藏时始终显示调控条
 */
class AutoHidePanelController(
    private val host: QuataLiaActivity
) {

    /**
     * Implementations receive the bottom view in the panel slot and the setting view in the second
     * slot, as both call sites pass them.
     */
    interface VisibilityListener {
        fun onVisibilityChanged(isShow: Boolean, panel: View?, bottomSettingView: View?)
    }

    private var panelView: View? = null
    private var bottomView: View? = null
    private var settingView: View? = null

    /**
     * Starts true, so hide requests take effect until disableAutoHide is called.
     */
    private var autoHideEnabled: Boolean = true
    /**
     * Set only after listeners are notified, so isVisible() inside a callback still reports the
     * previous state.
     */
    private var visible: Boolean = false
    private var handler: Handler? = Handler(Looper.getMainLooper())

    private val listeners = mutableSetOf<VisibilityListener>()

    fun setPanelView(view: View?) {
        panelView = view
    }

    fun setBottomViews(bottom: View?, setting: View?) {
        bottomView = bottom
        settingView = setting
    }

    fun showPanel() {
        applyVisibility(true)
        // Clearing every pending callback cancels a running auto-hide countdown, so the panel
        // stays up.
        handler?.removeCallbacksAndMessages(null)
    }

    fun showPanelWithAutoHide() {
        applyVisibility(true)
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(autoHideTask, 5000)
    }

    fun hidePanel() {
        applyVisibility(false)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * With stick true the new listener at once gets the current state, for example false before
     * any show call.
     */
    fun addListener(listener: VisibilityListener, stick: Boolean = false) {
        listeners.add(listener)
        if (stick) listener.onVisibilityChanged(visible, bottomView, settingView)
    }

    fun removeListener(listener: VisibilityListener) { listeners.remove(listener) }

    /**
     * Hides the views when shown, then reschedules itself every 5 seconds until the handler's
     * callbacks are removed.
     */
    private val autoHideTask = object : Runnable {
        override fun run() {
            if (isVisible()) {
                applyVisibility(false)
            }
            handler?.postDelayed(this, 5000)
        }
    }

    fun enableAutoHide() {
        autoHideEnabled = true
        applyVisibility(true)
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(autoHideTask, 5000)
    }

    fun disableAutoHide() {
        autoHideEnabled = false
        applyVisibility(true)
        handler?.removeCallbacksAndMessages(null)
    }

    fun wrapWithAutoHideTimer(onClickListener: View.OnClickListener): View.OnClickListener {
        return View.OnClickListener { v ->
            onClickListener.onClick(v)
            showPanelWithAutoHide()
        }
    }

    fun wrapWithShow(onClickListener: View.OnClickListener): View.OnClickListener {
        return View.OnClickListener { v ->
            onClickListener.onClick(v)
            showPanel()
        }
    }

    fun isAutoHideEnabled(): Boolean = autoHideEnabled

    fun isVisible(): Boolean = visible

    fun release() {
        // 释放页面规则工具资源
        UserInfoPositioner.release()
        handler?.removeCallbacksAndMessages(null)
        // With the handler null, later show calls still update views but schedule no timer.
        handler = null
        listeners.clear()
    }

    fun applyVisibility(isShow: Boolean) {
        if (!autoHideEnabled) {
            // 自动隐藏关闭时始终显示
            updateViews(true)
            return
        }
        updateViews(isShow)
    }

    fun updateViews(isShow: Boolean) {
        if (isShow) {
            panelView?.setVisibility(View.VISIBLE)
            bottomView?.setVisibility(View.VISIBLE)
            settingView?.setVisibility(View.VISIBLE)
        } else {
            panelView?.setVisibility(View.GONE)
            // The panel leaves the layout, while the bottom and setting views keep their space.
            bottomView?.setVisibility(View.INVISIBLE)
            settingView?.setVisibility(View.INVISIBLE)
        }
        // 分发可见性变更
        listeners.forEach { l -> l.onVisibilityChanged(isShow, bottomView, settingView) }
        // 通知页面规则工具
        UserInfoPositioner.onSettingsChanged(isShow, bottomView, settingView)
        // 通知宿主面板可见性变化
        host.eventRule.setPanelShown(isShow)
        visible = isShow
    }
}
