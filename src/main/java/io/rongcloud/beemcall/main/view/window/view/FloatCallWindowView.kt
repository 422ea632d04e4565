/*
 * Shows an ongoing call as a draggable overlay window: an audio layout with avatars, or a video
 * layout with streams, plus a call timer. showWindow adds the view to the window manager. Once the
 * view is attached, initView runs only if a call is active; it subscribes view-model flows on the
 * view's own main scope and writes them into the binding. Touches go to the dragger, which moves
 * the shared lazily built window params, and a tap opens the call screen. dismiss, or detaching,
 * cancels the scope.
 */
package io.rongcloud.beemcall.main.view.window.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.view.isVisible

import com.qualatec.rtc.common.filterByFlag

import app.callwindow.CallAlertWindowManager
import app.callwindow.FloatWindowDragger
import app.floatwindow.FloatWindowConfig

import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon
import io.rongcloud.beemcall.databinding.CallAlertWindowBinding
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.CallActivity
import io.rongcloud.beemcall.main.view.window.permission.OverlayPermission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * 用{@link FloatWindowDragger} 移动View
 */
internal class FloatCallWindowView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    RelativeLayout(context, attributeSet),
    Taggable, CoroutineScope by MainScope() {
    override val TAG = "FloatCallWindowView"
    private val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val viewModel: FloatCallViewModel = FloatCallViewModel()
    private val config: FloatWindowConfig = FloatWindowConfig()
    private val windowHelper = FloatWindowDragger(getContext(), config)

    /**
     * Lazy, so the params and the display-size read are built once, on first use by showWindow,
     * onTouchEvent or moveWindowBy. The same object is then mutated by dragging and by
     * moveWindowBy, so the window's position carries over between them.
     */
    private val windowParamsLazy = lazy { createLayoutParams() }
    /**
     * Inflates into this layout and attaches to it on the first read of mBinding, not in the
     * constructor.
     */
    private val bindingLazy = lazy { CallAlertWindowBinding.inflate(LayoutInflater.from(context), this, true) }
    private val mBinding: CallAlertWindowBinding get() = bindingLazy.value
    private val windowParams: WindowManager.LayoutParams get() = windowParamsLazy.value

    /**
     * 浮窗自己的初始化
     */
    private fun initView() {
        logTextWithTag("initView")
        removeAllViews()
        setOnClickListener {
            openCallActivity()
        }
        viewModel.init()
        // Both events that ask to open or resume the call lead to the same full-screen call
        // activity, which also destroys this window.
        viewModel.events.onEach {
            when (it) {
                FloatWindowEvent.OpenCall,
                FloatWindowEvent.ResumeCall -> {
                    openCallActivity()
                }
            }
        }.launchIn(this)
        observeParticipants()
        observeConnection()
        observeTimer()
    }

    fun observeParticipants() {
        // Only changes in isAudioOnly pass the dedupe, but the combine still re-runs whenever the
        // member list emits. Each run re-toggles the two layouts and refreshes the avatars.
        viewModel.uiState.map { it.isAudioOnly }
            .distinctUntilChanged()
            .combine(viewModel.members) { isAudioOnly, userList ->
                isAudioOnly to userList
            }
            .onEach { (isAudioOnly, membersFlow) ->
                mBinding.audioCallLayout.isVisible = isAudioOnly
                mBinding.videoCallLayout.isVisible = !isAudioOnly
                // With three or more members, every avatar is shown, including the current user's.
                // With exactly two, the current user is filtered out, e.g. [me, bob] becomes
                // [bob]. With zero or one member, the avatar is cleared to the default. In the
                // first two cases a default avatar is requested only while the view holds no
                // bitmap yet.
                if (membersFlow.size > 2) {
                    mBinding.ivAvatar.updateUsers(
                        users = membersFlow.map { user ->
                            user.userId to user.baseInfo.profileUrl
                        },
                        showDefaultAvatar = !mBinding.ivAvatar.hasBitmap(),
                        refreshDefaultAvatar = !mBinding.ivAvatar.hasBitmap()
                    )
                } else if (membersFlow.size == 2) {
                    mBinding.ivAvatar.updateUsers(
                        users = membersFlow
                            .filter { it.userId != CurrentUserLoader.getUserSync().userId }
                            .map { user ->
                                user.userId to user.baseInfo.profileUrl
                            },
                        showDefaultAvatar = !mBinding.ivAvatar.hasBitmap(),
                        refreshDefaultAvatar = !mBinding.ivAvatar.hasBitmap()
                    )
                } else {
                    mBinding.ivAvatar.setUsers(
                        users = emptyList(),
                        showDefaultAvatar = true
                    )
                }
            }
            .launchIn(this)
    }

    fun observeTimer() {
        // The shared state lives in the view model's scope, not the view's, and starts collecting
        // eagerly. Its initial null is dropped by filterIsInstance, so setTimeText only ever
        // receives real text and mode pairs.
        viewModel.uiState.map { it.timeText to it.isAudioOnly }.stateIn(
            viewModel,
            SharingStarted.Eagerly,
            null
        ).filterIsInstance<Pair<String, Boolean>>()
            .onEach { (timeText, isAudioOnly) ->
                setTimeText(timeText, isAudioOnly)
            }
            .launchIn(this)
    }

    fun observeConnection() {
        // The connected layout takes its streams from sessionMap. flowOf(false) means it is never
        // told that normal video can't be displayed.
        mBinding.connectedVideoLayout.bindFlows(
            tag = TAG,
            coroutineScope = this,
            cantDisplayNormalVideo = flowOf(false),
            streamFlow = viewModel.sessionMap
        )
        // The member list and the window page state are paired, then passed through filterByFlag
        // together with the connected flag. Each pair that comes out refreshes the connected
        // layout for the current page. Member lookups that the layout requests are routed to
        // viewModel.queryMembers.
        viewModel.callMembers.combine(viewModel.windowState) { a, b ->
            a to b
        }.filterByFlag(
            viewModel.uiState.map { it.isConnected }
        ).onEach { (users, pageParams) ->
            logTextWithTag("firstPageMemeber:${users.map { it.userId to it.baseInfo.userName }}"
            )
            users.let {
                mBinding.connectedVideoLayout.updateData(
                    pageParams = pageParams,
                    callUserInfos = users,
                    isCurrPosition = true,
                    canChangeBig = false,
                    onRequest = { userid, users ->
                        viewModel.queryMembers(userid, users)
                    },
                )
            }
        }.launchIn(this)

        // Pairs are deduped before audio-only states are dropped. A switch to audio therefore
        // leaves both video layouts as they were, and only video-mode changes ring or swap
        // layouts.
        viewModel.uiState.map { it.isConnected to it.isAudioOnly }
            .distinctUntilChanged()
            .filter { it.second.not() }
            .onEach { (isConnected) ->
                viewModel.ringIfNeeded()
                mBinding.connectedVideoLayout.isVisible = isConnected
                mBinding.notConnectedVideoLayout.isVisible = isConnected.not()
                // While not connected, the current user's entry is looked up, and its second
                // element gets the not-connected layout as its track listener.
                if (isConnected.not()) {
                    viewModel.queryMembers(
                        memberList = listOf(
                            CurrentUserLoader.getUserSync().userId
                        )
                    ) { users ->
                        users.first()
                            .second
                            .setTrackListener(mBinding.notConnectedVideoLayout)
                    }
                }
            }.launchIn(this)
    }

    /**
     * The scope is cancelled before the views are removed and released, so no collector writes to
     * the binding after release. removeView runs only when a parent exists, because WindowManager
     * throws for a view it never added.
     */
    internal fun dismiss() {
        logTextWithTag("dismiss")
        /**
         *  取消所有任务
         */
        cancel()
        /**
         * 移除view
         */
        if (this.parent != null) {
            windowManager.removeView(this)
        }
        mBinding.connectedVideoLayout.releaseViews()
        viewModel.release()
        logTextWithTag("dismiss end")
    }

    internal fun openCallActivity() {
        CallAlertWindowManager.destroyWindow()
        CallActivity.startCall(context)
    }

    /**
     * Uses TYPE_APPLICATION_OVERLAY from API 26, where TYPE_PHONE is no longer allowed for
     * overlays. NOT_FOCUSABLE together with NOT_TOUCH_MODAL lets keys and touches outside the
     * window reach the app beneath.
     */
    fun createLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().also { wm ->
            wm.type =
                if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.O
                ) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
            wm.format = PixelFormat.RGBA_8888
            wm.gravity = Gravity.TOP or Gravity.START
            wm.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            wm.flags =
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            wm.width = ViewGroup.LayoutParams.WRAP_CONTENT
            wm.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // x is set to the display's real width, starting the window at the right-hand edge. y
            // becomes 48 dp converted to pixels.
            windowManager.defaultDisplay.also {
                Point().apply {
                    it.getRealSize(this)
                    logTextWithTag("initParams:$x,$y")
                    wm.x = x
                    wm.y = (48F).toPx()
                }
            }

        }
    }

    /**
     * Reads drag enablement from the dragger's config.
     */
    fun isDraggable(): Boolean = windowHelper.config.isDragEnable()


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on the main scope. When the call model has no open call, the window is torn down
        // instead of being initialised, so nothing below runs without a call.
        launch {
            if (CallApi.getCallBusinessModel().getActiveCallInfo() == null) {
            } else {
                initView()
                return@launch
            }
            CallAlertWindowManager.destroyWindow()
        }
    }

    /**
     * Orientation changes are only logged. The window keeps its params and stays portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        logTextWithTag("onConfigurationChanged:${newConfig.orientation}")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancel()
        viewModel.cancel()
        logTextWithTag("onDetachedFromWindow")
    }

    /**
     * Always intercepts hover events, so child views never receive them.
     */
    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean = true
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev).also {
            logTextWithTag("onInterceptTouchEvent:$it")
        }
    }


    /**
     * Every non-null event goes to the dragger first, which may move windowParams. While the
     * config reports a drag, the event is consumed so the click listener does not fire. Otherwise
     * normal handling applies, and a tap reaches openCallActivity.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            windowHelper.onTouchEvent(this, it, windowManager, windowParams)
        }
        return if (config.isDragging()) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Both borders are stored in the dragger's config, which onTouchEvent's dragger call can read.
     */
    fun setBorders(resultTopBorder: Int, resultBottomBorder: Int) {
        windowHelper.config.setTopBorder(resultTopBorder)
        windowHelper.config.setBottomBorder(resultBottomBorder)
    }

    fun showWindow() {
        logTextWithTag("showAlterWindow0")
        // Without overlay permission nothing is added. The view then never attaches, and initView
        // never runs.
        if (OverlayPermission.hasPermission(CallApi.holder.appContext)) {
            logTextWithTag("showAlterWindow1")
            windowManager.addView(this, windowParams)
        }
    }

    /**
     * The text goes to the audio label in audio mode and to the video label otherwise. The other
     * label keeps its old text.
     */
    fun setTimeText(timeString: String, isAudio: Boolean) {
        if (isAudio) {
            mBinding.audioTime
        } else {
            mBinding.videoTime
        }.text = timeString
    }


    fun setIsInApp(inApp: Boolean) {
        windowHelper.config.setInApp(inApp)
    }

    fun setIsKeyBoardOpen(keyboardOpen: Boolean) {
        windowHelper.config.setKeyboardOpen(keyboardOpen)
    }

    /**
     * Shifts the stored y, e.g. y 144 with heightDiff -200 becomes -56. updateIfAttached then
     * pushes the params to the window manager.
     */
    fun moveWindowBy(heightDiff: Int) {
        windowParams.y += heightDiff
        windowHelper.updateIfAttached(this, windowParams, windowManager)
    }
}
