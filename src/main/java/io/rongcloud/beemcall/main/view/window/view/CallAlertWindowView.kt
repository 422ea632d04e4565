/*
 * Shows the current or pending call as a small floating audio or video card above other apps, and
 * opens the call screen when tapped. addWindow checks the overlay permission, registers a
 * configuration-change receiver and adds the view to the WindowManager; removeWindow undoes both
 * and releases the presenter. After attaching, the view inflates its layout only when CallManager
 * reports no call in progress, picks the audio or video card and starts the presenter, which
 * pushes status updates back through the CallStatusView overrides. Touch dragging, moveWindow and
 * the config setters all act on one shared window params object through the drag helper.
 */
package io.rongcloud.beemcall.main.view.window.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.isVisible

import b00.CallStatusView

import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.databinding.CallAlertWindowBinding
import io.rongcloud.beemcall.main.view.CallActivity

import lz.CallInfoJson

import nz.CallInfo

import qz.DensityUtils
import qz.TimeFormatter

import d10.DisplayUtils

import c00.OverlayPermissions

import e00.CallWindowPresenter

import sy.ArBaseView
import sy.ArLogger

import ty.CallManager
import ty.UserManager

import yz.FloatWindowController
import yz.WindowDragHelper

import zz.WindowConfig

/**
 * 全局提醒窗口
 */
@SuppressLint("ViewConstructor")
@Suppress("ViewConstructor")
class CallAlertWindowView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet), CallStatusView, ArBaseView {

    override val TAG: String = "CallAlertWindowView"
    private var binding: CallAlertWindowBinding? = null
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The presenter gets this view as its callback target, and removeWindow releases it.
     */
    val presenter: CallWindowPresenter = CallWindowPresenter(this)
    private val widthPx = DisplayUtils.dpToPx(context, 156f)
    private val heightPx = DisplayUtils.dpToPx(context, 88f)
    /**
     * This config is handed to dragHelper, and onTouchEvent reads consumesTouch from it.
     */
    private val floatConfig = WindowConfig()
    private val dragHelper: WindowDragHelper = WindowDragHelper(context, floatConfig)

    /**
     * 当前是否在通话中
     */
    private var isOnThePhone = false

    /**
     * 视频通话时显示本地摄像头画面的视图
     */
    private var remoteVideoView: RCRTCVideoView? = null


    /**
     * 手机配置更新回调，重新添加窗口
     */
    private val configChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Registered in addWindow and unregistered in removeWindow; on a configuration change
            // the window is removed and added again with the same params.
            if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                // 重新添加窗口
                refreshWindowPosition()
            }
        }
    }

    /**
     * Built once on first use, then shared by addWindow, refreshWindowPosition, moveWindow and
     * touch dragging, so a dragged position survives a re-add.
     */
    private val windowParams: WindowManager.LayoutParams by lazy {
        createLayoutParams()
    }

    /**
     * 显示语音通话界面，并更新通话状态
     *
     */
    override fun showAudioCall(callInfo: CallInfo) {
        binding?.audioCallLayout?.isVisible = true
        binding?.videoCallLayout?.isVisible = false
        updateCallStatus(callInfo)
    }

    /**
     * Starts the call screen from the application context, then removes the overlay and releases
     * the presenter.
     */
    override fun openCallFromWindow() {
        CallActivity.start(CallManager.appContext())
        removeWindow()
    }

    /**
     * 切换至视频通话界面
     */
    private fun showVideoCall(callInfo: CallInfo) {
        binding?.videoCallLayout?.isVisible = true
        binding?.audioCallLayout?.isVisible = false
        // Which card shows is decided by the presenter's isVideoCall, not by the callInfo
        // argument.
        if (presenter.isVideoCall()) {
            // 视频
            binding?.userIcon?.isVisible = false
            binding?.videoContainer?.isVisible = true
            // 创建视频视图并添加到容器
            remoteVideoView = RCRTCVideoView(context)
            // 设置缩放方式
            remoteVideoView?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            (CallManager
                .callSession()
                .localAudioVideoStream()
                ?.cameraOutputStream as RCRTCVideoOutputStream)
                .setVideoView(remoteVideoView)
            // Logs the camera stream's resource state at the moment the view is bound.
            ArLogger.trackEvent(
                this, "changeToVideoView",
                "stream" to CallManager.callSession().localAudioVideoStream()?.cameraOutputStream?.resourceState.toString()
            )
            // Index 0 places the video under any other children of the container; a new video view
            // is created on each call of this method.
            binding?.videoContainer?.addView(remoteVideoView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        } else {
            // 语音
            binding?.userIcon?.isVisible = true
            binding?.videoContainer?.isVisible = false
            // Clears any video view added earlier before showing the current user's icon.
            binding?.videoContainer?.removeAllViews()
            binding?.userIcon?.setUsers(listOf(UserManager.get().userId() to UserManager.get().userInfo()))
        }
        updateCallStatus(callInfo)
    }

    /**
     * 移除该视图
     */
    fun removeWindow() {
        // 如果视图已添加到窗口管理器，再移除
        if (parent != null) {
            // The parent check means a view that was never added is not removed. Android throws
            // when the receiver was never registered, so the unregister call is wrapped.
            windowManager.removeView(this@CallAlertWindowView)
            try {
                CallManager.appContext().unregisterReceiver(configChangeReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs even when the view was never attached.
        presenter.release()
    }

    /**
     * 创建布局参数
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        // 区分android 8.0+
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for overlay windows.
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.TOP or Gravity.START
        // Not focusable, so key input stays with the window underneath; not touch modal, so
        // touches outside this window go to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

        /**
         * 窗口宽高，根据根布局条件修改
         */
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        // 设置位置
        val screenSize = Point().apply {
            windowManager.defaultDisplay.getRealSize(this)
        }

        // 初始位置设置在右上角
        params.x = screenSize.x
        params.y = DensityUtils.dpToPx(230f)

        return params
    }

    /**
     * 附加到窗口后，若不在通话中则初始化视图
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the in-call check until the attach pass has finished.
        post {
            if (!CallManager.isInCall()) {
                initView()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The drag helper gets every event together with the shared params. When consumesTouch is
        // true, super.onTouchEvent is skipped and the click listener set in initView does not
        // fire.
        event?.let {
            // 所有触摸事件交给 dragHelper 处理
            dragHelper.handleTouch(this, it, windowManager, windowParams)
        }
        // 根据配置决定是否消费事件
        return floatConfig.consumesTouch() || super.onTouchEvent(event)
    }

    private fun initView() {
        // Clearing first keeps a repeated initView from stacking inflated layouts, since inflate
        // attaches to this view.
        removeAllViews()
        binding = CallAlertWindowBinding.inflate(LayoutInflater.from(context), this@CallAlertWindowView, true)
        // 优先显示待处理的呼叫，否则显示当前呼叫
        showCallView(CallManager.callSession().pendingCallInfo()
            ?: CallManager.callSession().callInfo())
        // Clicks always open the session's current call info, even when the card shows the pending
        // call.
        setOnClickListener {
            openCallActivityFor(CallManager.callSession().callInfo())
        }

        // 启动 presenter
        presenter.start()
    }

    private fun showCallView(callInfo: CallInfo) {
        if (callInfo.isAudio) {
            showAudioCall(callInfo)
        } else {
            showVideoCall(callInfo)
        }
    }

    override fun openCallActivityFor(callInfo: CallInfo) {
        CallActivity.start(context)
        // Starts the call screen from the view's context and dismisses the window through
        // FloatWindowController.
        FloatWindowController.dismiss()
    }

    override fun setTimeText(timeString: String, callInfo: CallInfo?) {
        // A null callInfo falls back to the session's call. Before initView sets binding, the text
        // updates do nothing.
        val call = callInfo ?: CallManager.callSession().callInfo()

        if (call.isAudio) {
            binding?.audioTime?.text = timeString
        } else {
            binding?.videoTime?.text = timeString
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only logs; repositioning is done by configChangeReceiver.
        ArLogger.logDebug(this, "onConfigurationChanged:${newConfig.orientation}")
    }

    /**
     * 重新添加窗口（配置变化时调用）
     */
    private fun refreshWindowPosition() {
        if (!OverlayPermissions.hasPermission(CallManager.appContext())) return
        // Removing and adding the view again reapplies windowParams after the configuration
        // change.
        windowManager.removeView(this@CallAlertWindowView)
        windowManager.addView(this@CallAlertWindowView, windowParams)
    }

    // 设置边界
    fun setBorders(resultTopBorder: Int, resultBottomBorder: Int) {
        dragHelper.config().setTopBorder(resultTopBorder)
        dragHelper.config().setBottomBorder(resultBottomBorder)
    }

    /**
     * 添加视图到 WindowManager
     */
    fun addWindow() {
        // Without permission it returns before registering the receiver. The view then has no
        // parent, so removeWindow skips the unregister.
        if (!OverlayPermissions.hasPermission(CallManager.appContext())) return
        CallManager.appContext().registerReceiver(configChangeReceiver, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))
        windowManager.addView(this@CallAlertWindowView, windowParams)
    }


    /**
     * 更新呼叫状态
     */
    private fun updateCallStatus(callInfo: CallInfo) {

        ArLogger.trackEvent(this, "open_float_window", "callInfo" to CallInfoJson.toJson(callInfo))

        // Status mapping: 102 or 103 shows the calling text, 201 or 202 ringing, 301 connecting,
        // and 402 the formatted start time. Any other status leaves the text unchanged. The busy
        // and on-the-phone checks below can overwrite it; for example, status 402 with the first
        // member on the phone shows the on-the-phone text instead of the timer.
        when (callInfo.status) {
            102, 103 -> {
                setTimeText(context.getString(R.string.rc_voip_call_calling), callInfo)
            }

            201, 202 -> {
                setTimeText(context.getString(R.string.rc_voip_call_ringing), callInfo)
            }

            301 -> {
                setTimeText(context.getString(R.string.rc_voip_call_connecting), callInfo)
            }

            402 -> {
                setTimeText(TimeFormatter.formatTime(callInfo.startTime), callInfo)
            }

            else -> {
            }
        }
        // 对方忙线时显示忙线
        if (callInfo.isBusyLine) {
            // Only the first member other than the current user decides the busy text.
            val memberIsBusy = callInfo.members.filter { it.userId != UserManager.get().userId() }
            if (memberIsBusy.isNotEmpty() && memberIsBusy[0].isBusy) {
                setTimeText(context.getString(R.string.rc_voip_busy_line), callInfo)
            }
        }
        // Reads only members[0], whichever user that is. ivOnThePhone is shown here when video is
        // off but never hidden here.
        isOnThePhone = callInfo.members.isNotEmpty() && callInfo.members[0].isOnThePhone
        if (isOnThePhone) {
            setTimeText(context.getString(R.string.rc_voip_on_the_phone), callInfo)
            if (!CallManager.callSession().isVideoEnabled) {
                binding?.ivOnThePhone?.isVisible = true
            }
        }
    }

    /**
     * The ringing, connecting and busy callbacks each load a resource string and pass it to
     * showText.
     */
    override fun showRinging() {
        val text = context.getString(R.string.rc_voip_call_ringing)
        showText(text)
    }

    override fun showConnecting() {
        val text = context.getString(R.string.rc_voip_call_connecting)
        showText(text)
    }

    override fun showBusyLine() {
        val text = context.getString(R.string.rc_voip_busy_line)
        showText(text)
    }

    override fun updateOnThePhoneState(onThePhone: Boolean, isAudioCall: Boolean) {
        if (isAudioCall) {
            showText(if (onThePhone) context.getString(R.string.rc_voip_on_the_phone) else "")
        } else {
            // For video calls, when onThePhone is true exactly one background is shown, chosen by
            // whether the session's video is enabled.
            binding?.ivVideoOnThePhoneBg?.isVisible = onThePhone && CallManager.callSession().isVideoEnabled
            binding?.ivAudioOnThePhoneBg?.isVisible = onThePhone && !CallManager.callSession().isVideoEnabled
            binding?.ivOnThePhone?.isVisible = onThePhone
        }
        isOnThePhone = onThePhone
    }

    /**
     * 更新窗口位置
     * @param heightDiff Y方向的偏移量
     */

    fun moveWindow(heightDiff: Int) {
        // heightDiff is added to the current y, so y 600 with heightDiff -200 becomes 400; the
        // drag helper then applies the params.
        windowParams.y = windowParams.y + heightDiff
        dragHelper.updatePosition(this, windowParams, windowManager)
    }

    val isDraggable: Boolean
        get() = dragHelper.config().isDraggable()

    /**
     * This and the keyboard setter only write state into the drag helper's config.
     */
    fun setIsInApp(inApp: Boolean) = dragHelper.config().setInApp(inApp)

    fun setIsKeyBoardOpen(keyboardOpen: Boolean) {
        dragHelper.config().setKeyBoardOpen(keyboardOpen)
    }
}
