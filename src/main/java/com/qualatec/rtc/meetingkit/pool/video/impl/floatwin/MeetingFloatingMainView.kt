/*
 * Shows a meeting in a floating window, either as one participant's video tile or as a
 * screen-sharing panel with a timer, and opens the meeting activity when either is tapped. Two
 * helpers split the window work: videoFloatController (with floatConfig) drags and snaps the video
 * mode, and floatWindowController (with shareConfig) docks, auto-hides and animates the share
 * mode. setWindowParams must run before any show method or touch event, because both helpers act
 * on windowParams. Pager callbacks bind the item's first user into the tile and apply the
 * active-speaker rule, and onAttachedToFloat/onDetachedFromFloat register and remove the
 * share-state listener.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.floatwin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import com.qualatec.rtc.meetingkit.pool.adapter.rule.ActiveSpeakerBinder
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.share.ShareFloatView
import com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.share.ShareTimerView
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.PlaceholderVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.RemoteVideoLoader
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import app.floating.FloatConfig
import app.hook.SafeInvoker
import app.util5.ClickThrottle
import app.util5.ViewLayoutUtils
import floatwindow.FloatWindow
import floatwindow.FloatWindowHelper
import sharestate.ShareStateManager
import kotlinx.coroutines.CoroutineScope

/**
 * Receives page callbacks as a MeetingScreenItemView and call-state callbacks as a
 * ShareStateManager listener.
 */
class MeetingFloatingMainView : MeetingScreenItemView, ShareStateManager.ShareStateListener {
    /**
     * Each view below is looked up in initViews from the inflated layout, except videoItem, which
     * is built there in code.
     */
    private lateinit var videoContainer: ViewGroup
    private lateinit var videoItem: MeetingVideoBaseView
    private lateinit var videoLayout: View
    private lateinit var shareLayout: ShareFloatView
    private lateinit var shareAnim: RelativeLayout
    private lateinit var shareIcon: View
    private lateinit var shareTimer: ShareTimerView
    private lateinit var shareCloseTxt: View

    /**
     * isDrag on this config is the value onInterceptTouchEvent returns, so it decides whether a
     * gesture is taken from the children.
     */
    private val floatConfig = FloatConfig()
    private val videoFloatController = FloatWindow(context, floatConfig)
    private val shareConfig = FloatConfig()
    private val floatWindowController = FloatWindowHelper(context, shareConfig)

    /**
     * Assigned only in setWindowParams; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var windowParams: WindowManager.LayoutParams
    /**
     * The window service is fetched on first use and the same instance is reused afterwards.
     */
    private val windowManagerLazy: Lazy<WindowManager> = lazy {
        SafeInvoker.safeGetSystemService(context, Context.WINDOW_SERVICE) as WindowManager
    }
    private val windowManager: WindowManager get() = windowManagerLazy.value
    // 缓存原有的click方法监听,处理点击事件
    private var clickListener: OnClickListener? = null
    /**
     * Holds the last item passed to preloadItem, rebindItem or selectItem.
     */
    private var currentItem: MeetingPagerItem<RCRTCVideoView>? = null
    /**
     * A single shared params instance, used when videoItem is added to videoContainer.
     */
    private val matchParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context such as this floating
     * view's; closeShare travels as the INTENT_CLOSE_SHARE extra.
     */
    private fun openMeetingPage(context: Context, closeShare:Boolean = false) {
        val intent = Intent(context, QuataLiaActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("INTENT_CLOSE_SHARE", closeShare)
        }
        SafeInvoker.safeStartActivity(context, intent)
    }

    private val pageRule = ActiveSpeakerBinder()

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * The listener is not set on this view itself. It is only stored and called by the three inner
     * click handlers after the meeting page opens, so taps elsewhere on this view never reach it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }

    /**
     * Runs in this order: inflate, build and attach the tile, find the share views, wire the taps,
     * then call hideShareLayout, which leaves both modes hidden until a show method is called.
     */
    protected fun initViews(context: Context) {
        val rootView = View.inflate(context, R.layout.meeting_screen_floating_one_layout, this)
        videoContainer = rootView.findViewById(R.id.video_container)

        // This anonymous subclass takes its coroutine scope from its view model and uses
        // bindGestures only to style the pause label.
        videoItem = object : MeetingVideoView(context) {
            override val coroutineScope: CoroutineScope
                get() = viewModel.viewModelScope

            override fun bindGestures() {
                screenPauseView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, 10f
                )
                // Bounds must be set because setCompoundDrawables draws a drawable at its current
                // bounds; without them the icon would have no size.
                val size = ResourceUtil.dpToPx(context, 32f)
                val drawable = ContextCompat.getDrawable(context, R.mipmap.custom_video_pause_icon)
                    ?.apply {
                        setBounds(0, 0, size, size)
                        invalidateSelf()
                    }
                screenPauseView.setCompoundDrawables(null, drawable, null, null)
                screenPauseView.compoundDrawablePadding =
                    ResourceUtil.dpToPx(context, 8f)
            }

            override fun onVideoViewInitialize(videoView: ScaleVideoView) {
                super.onVideoViewInitialize(videoView)
                // Fills the small window and crops the video instead of letting it letterbox.
                videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            }
        }
        videoItem.setCustomStyle(R.color.color_152B38, 64f, false)
        videoItem.setFollowSizeChangeMode(true)
        attachVideoItem()

        videoLayout = rootView.findViewById(R.id.video_layout)
        shareLayout = rootView.findViewById(R.id.video_share_layout)
        shareAnim = rootView.findViewById(R.id.video_share_anim)
        shareIcon = rootView.findViewById(R.id.share_icon)
        shareTimer = rootView.findViewById(R.id.share_timer)
        shareCloseTxt = rootView.findViewById(R.id.share_close_txt)

        // Taps that ClickThrottle.isFastClickWithin(300) reports as too fast are dropped;
        // otherwise the meeting page opens first, then the cached listener runs.
        videoLayout.setOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(300)) {
                return@setOnClickListener
            }
            openMeetingPage(context)
            clickListener?.onClick(view)
        }
        shareIcon.setOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(300)) {
                return@setOnClickListener
            }
            openMeetingPage(context)
            clickListener?.onClick(view)
        }
        // Same as the other taps, but passes closeShare = true so the opened page is asked to
        // close sharing.
        shareCloseTxt.setOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(300)) {
                return@setOnClickListener
            }
            openMeetingPage(context, true)
            clickListener?.onClick(view)
        }
        hideShareLayout()
    }

    /**
     * Must be paired with onDetachedFromFloat, or the manager keeps a reference to this view.
     */
    fun onAttachedToFloat() {
        ShareStateManager.addListener(this)
    }

    fun onDetachedFromFloat() {
        ShareStateManager.removeListener(this)
    }

    /**
     * Both call states give the same result: the telephone status view is hidden.
     */
    override fun onCallStateChanged(isOnCall: Boolean) {
        videoItem.telephoneStatus?.visibility = GONE
    }

    /**
     * Switches to share mode: it docks the panel at the right edge, schedules its hide, and marks
     * the share helper active. That active flag makes both touch overrides skip the video drag
     * controller, and unlocking that controller hands control of the window to the share helper.
     */
    fun showShareLayout() {
        videoContainer.visibility = GONE
        videoItem.visibility = GONE
        videoLayout.visibility = GONE
        shareLayout.visibility = VISIBLE
        shareTimer.start()
        hideRoleIcons()
        floatWindowController.placeAtRightEdge(shareLayout, windowManager, windowParams)
        floatWindowController.scheduleHide(shareLayout, windowManager, windowParams)
        floatWindowController.setActive(true)
        videoFloatController.setLocked(false)
    }

    /**
     * Hides both modes and pauses the timer; it does not move the window or change either helper's
     * state.
     */
    private fun hideShareLayout() {
        videoContainer.visibility = GONE
        videoItem.visibility = GONE
        videoLayout.visibility = GONE
        shareLayout.visibility = GONE
        shareTimer.pause()
        hideRoleIcons()
    }

    /**
     * Reverses showShareLayout by snapping this view to an edge, locking the video controller and
     * deactivating the share helper, so touches drag the window again.
     */
    fun showVideoLayout() {
        videoContainer.visibility = VISIBLE
        videoItem.visibility = VISIBLE
        videoLayout.visibility = VISIBLE
        shareLayout.visibility = GONE
        shareTimer.pause()
        hideRoleIcons()
        videoFloatController.snapToEdge(this, windowManager, windowParams)
        videoFloatController.setLocked(true)
        floatWindowController.setActive(false)
    }

    /**
     * Nulling the large role icons makes later calls skip them through the safe calls; the mic and
     * tiny role icons are resized to a 12 dp square each time.
     */
    private fun hideRoleIcons() {
        videoItem.userInfoRoleSpeaker?.visibility = GONE
        videoItem.userInfoRoleSpeaker = null

        videoItem.userInfoRoleHost?.visibility = GONE
        videoItem.userInfoRoleHost = null

        val size = ResourceUtil.dpToPx(context, 12f)
        ViewLayoutUtils.setSize(videoItem.userInfoMic, size, size)
        ViewLayoutUtils.setSize(videoItem.userTinyRoleHost, size, size)
        ViewLayoutUtils.setSize(videoItem.userTinyRoleSpeaker, size, size)
    }

    /**
     * Gives up interception while the share helper animates, a drag is already running, or share
     * mode is active. Otherwise the event feeds the drag controller, and once floatConfig.isDrag
     * turns true the gesture is taken from the child click targets.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onInterceptTouchEvent(event)
        if (floatWindowController.isAnimating()) return super.onInterceptTouchEvent(event)
        if (videoFloatController.isDragging()) return super.onInterceptTouchEvent(event)
        if (floatWindowController.isActive()) return super.onInterceptTouchEvent(event)
        videoFloatController.onTouch(this, event, windowManager, windowParams)
        return floatConfig.isDrag
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        if (floatWindowController.isAnimating()) return super.onTouchEvent(event)
        if (videoFloatController.isDragging()) return super.onTouchEvent(event)
        if (floatWindowController.isActive()) {
            return super.onTouchEvent(event)
        }
        videoFloatController.onTouch(this, event, windowManager, windowParams)
        return super.onTouchEvent(event)
    }

    /**
     * Adds only when the container is empty, so repeated calls never add the tile twice; any
     * existing child blocks the add.
     */
    fun attachVideoItem() {
        if (videoContainer.childCount <= 0) {
            videoContainer.addView(videoItem, 0, matchParams)
        }
    }

    /**
     * Binds only the first user; unlike dispatchPageEvent it binds no resources and leaves the
     * speaker rule alone.
     */
    override fun bindView(page: Int, item: MeetingPagerItem<RCRTCVideoView>) {
        item.firstUserItem?.let {
            videoItem.bindItem(it, page, "onBindView")
        }
    }

    override fun releaseView() {

    }

    override fun preloadItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        currentItem = item
        dispatchPageEvent(item, page, "onPagePreload")
    }

    override fun rebindItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        currentItem = item
        dispatchPageEvent(item, page, "onPageReBind")
    }

    override fun selectItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        currentItem = item
        dispatchPageEvent(item, page, "onPageSelected")
    }

    /**
     * The bind steps and icon hiding run only when a first user exists, but the speaker rule is
     * applied to the item either way.
     */
    private fun dispatchPageEvent(item: MeetingPagerItem<RCRTCVideoView>, page: Int, entry: String) {
        item.firstUserItem?.let {
            videoItem.bindItem(it, page, entry)
            videoItem.bindResource(it, page, entry)
            hideRoleIcons()
        }
        pageRule.bindSpeaker(QuataLiaManager.currentModel(), item)
    }
    override fun pauseVideo() {
        videoItem.releaseResources()
    }

    /**
     * Unbinds the tile and releases the speaker rule, then hides both modes until a show method is
     * called again.
     */
    override fun stopWithReason(reason: String) {
        videoItem.unbindResource(reason)
        pageRule.release()
        hideShareLayout()
    }
    fun setResourceListener(listener: (MeetingUserItem<RCRTCVideoView>, VideoLoader) -> Unit) {
        videoItem.setResourceLoaderListener(listener)
    }

    override val view: View get() = this

    /**
     * For example, a RemoteVideoLoader or PlaceholderVideoLoader hides the user info and tiny role
     * rows, while any other loader type shows them.
     */
    fun updateInfoVisibility(loader: VideoLoader) {
        val isReadyState = (loader is PlaceholderVideoLoader ||
                loader is RemoteVideoLoader)

        videoItem.userInfoLayout?.visibility = if (isReadyState) GONE else VISIBLE
        videoItem.userTinyRoleLayout?.visibility = if (isReadyState) GONE else VISIBLE
    }

    /**
     * Stores the params first because shareLayout.setup and later helper calls read them; returns
     * this so calls can be chained.
     */
    fun setWindowParams(params: WindowManager.LayoutParams): MeetingFloatingMainView {
        windowParams = params
        shareLayout.setup(floatWindowController, windowManager, windowParams)
        floatWindowController.setViews(this, shareLayout)
        return this
    }

    /**
     * Mirrors the share panel: the icon is aligned to the parent's left edge and the close text is
     * placed to the icon's right. Reassigning layoutParams makes the new rules take effect.
     */
    fun applyShareLayoutRules() {
        shareAnim.setBackgroundResource(R.drawable.meeting_floating_share_bg_corners)
        // 将 shareIcon 放到左侧
        (shareIcon.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }.also { shareIcon.layoutParams = it }

        // 将 shareCloseTxt 放到 shareIcon 右侧
        (shareCloseTxt.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.RIGHT_OF, R.id.share_icon)
            removeRule(RelativeLayout.LEFT_OF)
        }.also { shareCloseTxt.layoutParams = it }
    }

}
