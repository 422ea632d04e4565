/*
 * Singleton window rule that moves the meeting into a system-level floating overlay when the host
 * meeting activity goes to the background, and takes it out again when the activity returns. The
 * host activity is held only through a weak reference that bindHost sets and clearHost clears.
 * onEnterBackground runs a chain of guards, then shows the overlay from the current model's pip
 * pager item, switches the model to system-window mode and sends the task to the back.
 * onLeaveBackground reverses the model mode and hides the overlay, and a pending-permission flag
 * blocks entry while an overlay permission request is outstanding.
 */
package app.pool.floating

import android.content.Intent
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import app.activity.ActivityClassChecker
import app.activity.stack.ActivityStack
import app.hook.SafeInvoker
import app.util5.AppContext
import util.ToastUtils
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.app.MeetingEventDispatcher
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.pool.rule.PoolWindowRule
import com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.MeetingFloatingWindow
import com.qualatec.rtc.meetingkit.pool.video.impl.pip.MeetingPipMainView
import com.qualatec.rtc.meetingkit.utils.isContextAlive
import com.qualatec.rtc.meetingkit.widget.window.permission.OverlayPermissionChecker
import com.qualatec.rtc.meetingkit.virtualbackground.MeetingVirtualBackgroundActivity
import java.lang.ref.WeakReference
import listener.OpenChangeListener

/**
 * 小窗模式管理器（单例对象）
 */
object FloatingWindowController : PoolWindowRule() {

    // ── 内部组件 ──────────────────────────────────────────────────────────────
    private val floatingWindow: MeetingFloatingWindow by lazy { MeetingFloatingWindow() }

    // ── 宿主 Activity 弱引用（避免内存泄漏）──────────────────────────────

    private var hostReference: WeakReference<QuataLiaActivity> = WeakReference(null)

    /**
     * Null once the host is cleared or collected; the methods that dereference it with !! check
     * isHostAlive first.
     */
    val hostActivity: QuataLiaActivity?
        get() = hostReference.get()

    /**
     * Set true just before the overlay permission request and reset in its callback; while it is
     * true, enterSystemWindowMode2 returns early.
     */
    private var permissionPending = false

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Answers from the window's overlay-permission check; the show and hide guards in this object
     * query floatingWindow.isShowing() instead.
     */
    override fun isShowing(): Boolean = floatingWindow.hasOverlayPermission()

    override fun dismiss() {
        if (floatingWindow.isShowing()) floatingWindow.hide()
    }

    /**
     * When the host is gone, finishing or destroyed, nothing happens and function is not called.
     * Otherwise it starts the activity resolved from the router path in a new task, sends the
     * meeting task to the back, and only then runs function.
     */
    override fun openMainAndHide(function: () -> Unit) {
        if (!isHostAlive()) return
        val mainActivity = hostActivity!!
        val intent = Intent(mainActivity, BeemRouterUtils.getClassByPath("/main_app/main_activity"))
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        SafeInvoker.safeStartActivity(mainActivity, intent)
        mainActivity.moveTaskToBack(true)
        function()
    }

    // ══════════════════════════════════════════════════════════════════════════
    // 宿主绑定
    // ══════════════════════════════════════════════════════════════════════════

    /**
     * 绑定宿主 Activity
     */
    override fun bindHost(
        host: QuataLiaActivity,
        viewPagerLayout: ViewGroup,
        viewPager: ViewPager2,
        controlPanel: ViewGroup,
        adapter: MeetingScreenAdapter,
        pipLayout: ViewGroup,
        pipVideo: MeetingPipMainView
    ) {
        // Only the host is retained, and only weakly, so the activity can be collected even
        // without clearHost; the view, pager, panel and adapter arguments are not kept by this
        // rule.
        hostReference = WeakReference(host)
    }

    /**
     * 解绑宿主
     */
    override fun clearHost() {
        hostReference.clear()
    }

    override fun onResumed() {
    }


    /**
     * 退出系统级小窗
     */
    override fun onLeaveBackground() {
        leaveSystemWindowMode2()
    }

    /**
     * 进入系统级小窗
     */
    override fun onEnterBackground() {
        enterSystemWindowMode2()
    }


    // ══════════════════════════════════════════════════════════════════════════
    // 系统级悬浮窗
    // ══════════════════════════════════════════════════════════════════════════


    override fun closeFloatingWindow() {
        // Hides only when the overlay is currently shown, but the position update below runs in
        // every case.
        if (floatingWindow.isShowing()) {
            floatingWindow.hide()
        }
        floatingWindow.updatePosition()
    }

    override fun stopFloatingWindow() {
        floatingWindow.updatePosition()
    }

    override fun prepareFloatingWindow() {
        // The overlay content comes from the current model's pipPagerX; with no pip item nothing
        // is shown.
        val pipItem: MeetingPagerItem<RCRTCVideoView>? = QuataLiaManager.currentModel().uiPoolState.value.pipPagerX
        pipItem?.let {
            // Keeps a second show call from running while the overlay is already up.
            if (!floatingWindow.isShowing()) {
                floatingWindow.show(it)
            }
        }
    }


    override fun showUnsupportedToast() {
        ToastUtils.show("Your phone is not support floating window")
    }


    /**
     * 请求悬浮窗权限
     */
    override fun requestOverlayPermission() {
        if (!isHostAlive()) return
        // Raised before the request so that enterSystemWindowMode2 returns early while the
        // permission screen is pending.
        permissionPending = true
        OverlayPermissionChecker.requestPermission(hostActivity!!, object : OpenChangeListener {
            override fun onOpenChanged(isOpen: Boolean) {
                // Cleared on either answer; the granted or denied result itself is not used here.
                permissionPending = false
            }
        })
    }

    /**
     * 切换到系统级悬浮窗模式
     */
    fun enterSystemWindowMode2() {

        // Each guard returns with no side effects, checked in order: pending screen-share request,
        // virtual background screen, overlay already showing, permission request pending, meeting
        // not active, select or forward screen.
        if (LocalScreenShareManager.isPendingRequest()) {
            return
        }

        if (isInVirtualBackgroundScreen()) {
            return
        }

        if (floatingWindow.isShowing()) {
            return
        }

        if (permissionPending) {
            return
        }

        // With no host bound this check is skipped, so entry can still proceed.
        if (hostActivity != null && !MeetingEventDispatcher.isMeetingActive()) {
            return
        }

        if (ActivityClassChecker.isSelectOrForwardActivity()) {
            return
        }

        // The overlay is prepared before the model switches mode; with a null host the final move
        // to back is skipped.
        prepareFloatingWindow()
        QuataLiaManager.currentModel().enterSystemWindowMode()
        hostActivity?.moveTaskToBack(true)
    }

    /**
     * 宿主 Activity 存在且未结束、未销毁
     */
    fun isHostAlive(): Boolean {
        val host = hostActivity ?: return false
        return !host.isFinishing && !host.isDestroyed
    }


    /**
     * The top activity is checked against the virtual background screen only when it is alive and
     * AppContext is not initialized; in every other case the answer is false and the guard lets
     * entry continue.
     */
    private fun isInVirtualBackgroundScreen(): Boolean {
        val topActivity = ActivityStack.getTopActivity()
        if (topActivity != null && isContextAlive(topActivity)) {
            if (AppContext.getInstance().isInitialized()) {
                return false
            }
            return topActivity is MeetingVirtualBackgroundActivity
        }
        return false
    }


    /**
     * 关闭系统级悬浮窗
     */
    fun leaveSystemWindowMode2() {
        // The model leaves system-window mode first, then the overlay is hidden if it is showing.
        QuataLiaManager.currentModel().leaveSystemWindowMode()
        dismiss()
    }

}
