/*
 * Keeps one floating call window for the whole process, with the view in callWindow and the last
 * keyboard height as shared state. Call-state events registered in init, showIfBackgrounded and
 * showAlertWindow all lead into showWindowOrReturn. showWindowOrReturn checks overlay permission
 * and the call type before reaching showWindow, which tears down any old window and may build a
 * new one. Keyboard changes and in-app changes reposition an attached window. Each measures the
 * window's screen y and moves it back between a top border and a computed bottom limit.
 */
package app.callwindow

import android.app.Activity
import app.util5.DensityUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.common.stackTraceToString
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.view.CallActivity
import io.rongcloud.beemcall.main.view.window.permission.OverlayPermission
import io.rongcloud.beemcall.main.view.window.view.FloatCallWindowView
import app.status.callback.ConnectionStateListener

object CallAlertWindowManager : Taggable {
    private val logTag = "CallAlertWindowManager"

    /**
     * The only reference to the floating view. It is null when no view exists, and destroyWindow
     * resets it to null after dismissal, so the next show builds a fresh view.
     */
    private var callWindow: FloatCallWindowView? = null

    /**
     * Starts at -1 so the first keyboard report is never dropped as a duplicate, even a height of
     * 0.
     */
    private var lastKeyboardHeight: Int = -1

    /**
     * Smallest screen y the window's top edge may take, computed once when the object is first
     * used. For example, an offset of 80 px plus 44dp at density 3 (132 px) gives 212.
     */
    private var topBorder: Int = DensityUtils.screenTopOffset() + DensityUtils.dp2px(44f)

    /**
     * Events act only when the app is neither in the foreground nor busy with a carrier call.
     * Types 0 and 1 show the floating window or the global return bar, and type 3 reopens
     * CallActivity. Any other type is ignored.
     */
    private val logCallback: (type: Int, isFamiliar: Boolean, message: String) -> Unit = { type, isFamiliar, message ->
        CallApi.instance.run {
            if (!isForeground() && !getCallBusinessModel().hasActiveSession()) {
                when (type) {
                    0, 1 -> showWindowOrReturn(null)
                    3 -> CallActivity.startCall(appContext)
                    else -> {}
                }
            }
        }
    }

    init {
        // Because this runs in init, the listener is attached the first time the object is
        // accessed, and nothing in this object removes it.
        CallApi.getCallBusinessModel().getCallEventsListener().addCallStateListener(logCallback)
    }

    fun destroyWindow() {
        callWindow?.dismiss()
        callWindow = null
    }

    private fun createWindow() {
        callWindow =
            FloatCallWindowView(CallApi.instance.appContext, null)
        // Builds the view from the application context, not an activity. It is reached only from
        // showWindow, after destroyWindow has run.
        callWindow?.showWindow()
    }

    fun isWindowShowing(): Boolean {
        // Reports showing from the view's draggable state rather than from attachment, and returns
        // false when no view exists.
        return callWindow?.isDraggable() == true
    }

    fun isWindowAttached(): Boolean {
        // A view that exists but has no parent counts as detached, so showWindow will replace it.
        return callWindow?.takeIf { it.parent != null } != null
    }

    fun showIfBackgrounded() {
        // Without an established current call nothing happens. This is the only caller that passes
        // show = true, so it is the only path here that creates a window.
        if (!CallApi.getCallBusinessModel().currentCallInfo.isEstablished()) {
            return
        }
        showWindowOrReturn(null, true)
    }
    fun onKeyboardHeightChanged(activity: Activity, keybordHeight: Int) {
        // A repeated report of the same height does nothing, including a repeated 0.
        if (lastKeyboardHeight == keybordHeight) {
            return
        }
        lastKeyboardHeight = keybordHeight
        if (isWindowAttached()) {
            // The soft button height is read only when a window is attached. The window is told
            // whether the keyboard is open (height above 0) before it is moved.
            val softButtonHeight = DensityUtils.softButtonHeight(activity)
            callWindow?.let {
                it.setIsKeyBoardOpen(keybordHeight > 0)
                updateWindowLocation(activity, it, softButtonHeight, keybordHeight)
            }
        }
    }

    /**
     * With the keyboard open, clamps the window's top edge into [topBorder, screenHeight -
     * keyboardHeight - windowHeight]. With the keyboard closed, only the borders are reset and the
     * window stays where it is.
     */
    private fun updateWindowLocation(activity: Activity, windowView:FloatCallWindowView, softButtonHeight: Int, keyboardHeight: Int) {
        Logger.get().i(TAG,"realUpdateLocation")
        val statusBarHeight = DensityUtils.statusBarHeight(activity)
        // 获取view在屏幕上的位置
        val lastLocation = IntArray(2)
        windowView.getLocationOnScreen(lastLocation)
        val topBorder = topBorder
        val bottomBorder = softButtonHeight + statusBarHeight
        if (keyboardHeight > 0) {
            // The second border argument carries the keyboard height while the keyboard is open,
            // and 0 when it is closed.
            windowView.setBorders(topBorder, keyboardHeight )
            // With the keyboard open, the keyboard's top edge less the window height is the
            // largest screen y allowed for the window's top edge.
            val maxBottomLocation = DensityUtils.screenHeight() - keyboardHeight - windowView.height
            Logger.get().i(TAG,"lastLocation[1]2:${lastLocation[1]} topBorder $topBorder bottomBorder${bottomBorder} maxBottomLocation${maxBottomLocation} it.height:${windowView.height}")
            // Example: a screen of 2400, a keyboard of 900 and a window of 300 give a limit of
            // 1200. A window at y 1500 moves by -300, and one at y 100 with topBorder 212 moves by
            // +112.
            if (lastLocation[1] < topBorder) {
                windowView.moveWindowBy(topBorder - lastLocation[1])
            } else if (lastLocation[1] > maxBottomLocation) {
                windowView.moveWindowBy(-(lastLocation[1] - maxBottomLocation))
            } else {
                Logger.get().i(TAG,"在正常的区域内")
            }
        } else {
            windowView.setBorders(topBorder, 0)
        }
    }
    /**
     * 展示windowManager的callbar
     */
    fun showAlertWindow(activity: CallActivity, requestPermission: Boolean) {
        logTextWithTag("showAlterWindow")
        if (!OverlayPermission.hasPermission(activity) && requestPermission) {
            // 没权限就申请权限，申请成功后出小通话条
            OverlayPermission.requestPermission(
                activity,
                object : ConnectionStateListener {
                    override fun onOpenStateChanged(isOpen : Boolean) {
                        if (isOpen) {
                            showWindowOrReturn(activity)
                        }
                    }
                },
            )
        }else {
            showWindowOrReturn(activity)
        }
    }

    private fun showWindow(activity: CallActivity?, show: Boolean) {
        // An attached window is left as it is, so repeated calls do not rebuild it.
        if (isWindowAttached()) {
            return
        }
        logWithClassTag("showWindow",
            "invoke" to Thread.currentThread().stackTrace.joinToString(transform = {
                it.toString() + "\n"
            })
        )
        destroyWindow()
        CallApi.instance.run {
            // With no active call, the window simply stays destroyed. Otherwise the call manager
            // is cleaned up and the activity, if given, is sent to the back before an optional new
            // window.
            if (getCallBusinessModel().getActiveCallInfo() != null) {
                callManager.cleanup()
                activity?.moveTaskToBack(true)
                if (show) {
                    createWindow()
                }
            }
        }
    }

    private fun showWindowOrReturn(activity: CallActivity?, show: Boolean = false) {
        logTextWithTag("showWindowOrGlobalReturn:" + Thread.currentThread().stackTrace.stackTraceToString())
        CallApi.instance.run {
            // Without overlay permission no window can be shown, so the current call is handed to
            // the call manager and the activity is moved to the back instead.
            if (!OverlayPermission.hasPermission(appContext)) {
                destroyWindow()
                callManager.setCurrentCall(getCallBusinessModel().currentCallInfo)
                activity?.moveTaskToBack(true)
                return
            }
            val call = getCallBusinessModel().getActiveCallInfo() ?: getCallBusinessModel().currentCallInfo
            // Audio calls while the app is in the background get no floating window either. They
            // follow the same handoff as a missing permission.
            if (call.isAudio && !isForeground()) {
                callManager.setCurrentCall(getCallBusinessModel().currentCallInfo)
                destroyWindow()
                activity?.moveTaskToBack(true)
                return
            }
            showWindow(activity, show)
        }
    }

    override val TAG: String
        get() = logTag

    /**
     * Passes inApp to the window. Only when inApp is true does it clamp the window's top edge
     * between topBorder and screenHeight minus the soft buttons, the status bar and the window
     * height. Nothing happens when no window exists.
     */
    fun updateLocationInApp(activity: Activity, softButtonHeight: Int, inApp:Boolean) {
        Logger.get().i(TAG,"inApp:${inApp}"+" updateWindowViewLocationTwo softButtonHeight${softButtonHeight}")
        val statusBarHeight = DensityUtils.statusBarHeight(activity)
        callWindow?.let{
            it.setIsInApp(inApp)
            if (inApp) {
                // 获取view在屏幕上的位置
               val lastLocation = IntArray(2)
                it.getLocationOnScreen(lastLocation)
                val topBorder = topBorder
                val bottomBorder = softButtonHeight + statusBarHeight
                val maxBottomLocation = DensityUtils.screenHeight() - bottomBorder - it.height
                Logger.get().i(TAG,"lastLocation[1]1:${lastLocation[1]} topBorder $topBorder bottomBorder${bottomBorder} maxBottomLocation${maxBottomLocation} it.height:${it.height}")
                // Example: a screen of 2400, soft buttons of 120, a status bar of 80 and a window
                // of 300 give a limit of 1900. A window at y 2000 therefore moves by -100.
                if (lastLocation[1] < topBorder) {
                    it.moveWindowBy(topBorder - lastLocation[1])
                } else if (lastLocation[1] > maxBottomLocation) {
                    it.moveWindowBy(-(lastLocation[1] - maxBottomLocation))
                } else {
                    Logger.get().i(TAG,"在正常的区域内")
                }
            }
        }
    }

}
