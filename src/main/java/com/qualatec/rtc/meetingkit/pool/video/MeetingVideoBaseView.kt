/*
 * A RelativeLayout tile that shows one meeting participant's video stream, layered with a cover, a
 * loading animation, share masks, a portrait, name, role and mic badges, and a raise-hand tip.
 * Every constructor runs initViews, which inflates the layout, fills the view fields and builds
 * the binder and raise-hand monitors. Each bind path goes through handleResourceChange, which
 * keeps the current VideoLoader or swaps in a fresh one from VideoLoaderFactory, and then attaches
 * or loads the item through that loader. bindItem and bindPage remember the last binding so that
 * refreshResource can replay it. Loaders and monitors run in the subclass's coroutineScope, while
 * delayed tasks use a separate MainScope.
 */
package com.qualatec.rtc.meetingkit.pool.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import animation2.AnimationWrapper
import app.util5.ViewLayoutUtils
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.airbnb.lottie.LottieAnimationView
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamManager
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.rule.ViewChangeListenerRegistry
import com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule
import com.qualatec.rtc.meetingkit.pool.video.loader.BaseVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoaderFactory
import com.qualatec.rtc.meetingkit.pool.video.loader.activity.BlankVideoLoader
import com.qualatec.rtc.meetingkit.pool.video.rule.AspectRatioMeasurer
import com.qualatec.rtc.meetingkit.pool.video.rule.HandUpVideoRule
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import com.qualatec.rtc.meetingkit.pool.video.rule.VideoViewBinder
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Subclasses only have to supply coroutineScope; inflation and the monitors are already wired up
 * by the time any constructor returns.
 */
abstract class MeetingVideoBaseView : RelativeLayout {

    // data
    var bindItem: MeetingUserItem<RCRTCVideoView>? = null
    /**
     * Always written together with bindItem; refreshResource does nothing unless both are
     * non-null.
     */
    var bindPage: Int? = null
    /**
     * Read through getResourceLoader, which fills it lazily with an idle blank loader, so callers
     * never deal with null; handleResourceChange is the only place that swaps in a different
     * loader.
     */
    private var resourceLoader: VideoLoader? = null           // 资源加载器
    /**
     * Called with each newly created loader after initLoader and before it becomes resourceLoader,
     * so the listener sees a loader that is initialised but not yet current.
     */
    private var resourceLoaderListener: ((item: MeetingUserItem<RCRTCVideoView>, loader: VideoLoader) -> Unit)? = null

    // rules
    private val mainScope: CoroutineScope by lazy { MainScope() }
    /**
     * Holds at most one pending task; scheduleTask, hideAllViews, releaseResources and
     * unbindResource cancel it.
     */
    private var monitorJob: Job? = null                       // 延迟执行协程
    private lateinit var bindUserMonitor: VideoViewBinder
    private lateinit var raiseHandMonitor: HandUpVideoRule
    private lateinit var animViewWrapper: AnimationWrapper

    // display areas
    internal lateinit var videoContainer: FrameLayout                 // 视频渲染容器
    internal lateinit var videoCover: View                            // 黑屏遮罩
    internal lateinit var videoLoading: ImageView                     // 黑屏遮罩, 但会显示动画
    internal lateinit var videoEdge: View                             // 视频边框
    internal lateinit var screenPauseView: TextView
    internal lateinit var screenShareView: View                       // 屏幕共享遮罩
    internal lateinit var screenTimerView: View
    internal lateinit var localDocShareView: View                     // 本地应用共享时显示的遮罩
    internal lateinit var remoteDocShareView: View                    // 远端应用共享显示的遮罩
    internal lateinit var userPortrait: ImageView                     // 用户头像
    internal var telephoneStatus: View? = null                        // 电话状态
    internal var userInfoLayout: View? = null                         // 用户名字等信息容器
    internal lateinit var userInfoName: TextView                      // 用户名称
    internal var userInfoRoleHost: ImageView? = null                  // 角色: 主持人
    internal var userInfoRoleSpeaker: ImageView? = null               // 角色: 演讲者
    internal lateinit var userInfoMic: ImageView                      // 用户麦克风状态
    internal var userTinyRoleLayout: View? = null                     // 角色: 主播/主持人(迷你的)
    internal lateinit var userTinyRoleHost: ImageView                 // 角色: 主持人(迷你的)
    internal lateinit var userTinyRoleSpeaker: ImageView              // 角色: 演讲者(迷你的)
    internal lateinit var lostRateLoading: ImageView                  // 流丢包等级
    internal lateinit var raiseHandTipStub: ViewStub                  // 举手提示
    internal lateinit var raiseHandTipButton: View                    // 举手提示按钮
    internal lateinit var raiseHandAnim: LottieAnimationView          // 举手提示动画
    /**
     * isResourceStale treats a null here as stale when the loader is a BaseVideoLoader, which
     * forces a new loader on the next bind.
     */
    internal var videoView: ScaleVideoView? = null                    // 渲染视图

    // flags
    private var followSizeChangeMode: Boolean = true                 // 当前View的大小可能是变化的
    internal var voiceHighLightEdge: View? = null                     // 语音高亮遮罩
    /**
     * Set by setCustomStyle and handed to AspectRatioMeasurer on every measure pass.
     */
    private var viewRadius = 0f

    // resources
    abstract val coroutineScope: CoroutineScope

    /**
     * Every constructor calls initViews, so all lateinit view fields are assigned by the time
     * construction finishes.
     */
    constructor(context: Context?) : super(context) { initViews(context) }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){ initViews(context) }
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){ initViews(context) }

    /**
     * Cancelling the previous job first keeps only the latest task alive: scheduleTask(500){a}
     * followed 100 ms later by scheduleTask(300){b} runs only b, 300 ms after the second call, on
     * the main thread.
     */
    fun scheduleTask(time: Long, task: () -> Unit) {
        monitorJob?.cancel()
        monitorJob = mainScope.launch {
            delay(time)
            task()
        }
    }

    open fun showCoverOnly() {
        // Clears every overlay first, so the cover ends up as the only visible layer.
        hideAllViews()
        videoCover.setVisibility(View.VISIBLE)
    }

    fun showCoverWithBackground() {
        hideAllViews()
        videoCover.setVisibility(View.VISIBLE)
        videoCover.setBackgroundResource(R.color.color_0F1C24)
        // A tap on the cover reports the cover view itself to ViewChangeListenerRegistry.
        videoCover.setOnClickListener(View.OnClickListener { v ->
            ViewChangeListenerRegistry.notifyViewChanged(v)
        })
    }

    fun getBindedItem(): MeetingUserItem<RCRTCVideoView>? = bindItem

    fun getVideoContainer(): FrameLayout = videoContainer

    fun getVideoCover(): View = videoCover

    fun getUserInfoLayout(): View? = userInfoLayout

    fun getVideoView(): ScaleVideoView? = videoView

    open fun setFollowSizeChangeMode(setFollowSizeChange: Boolean) {
        followSizeChangeMode = setFollowSizeChange
    }

    fun setResourceLoaderListener(listener: (item: MeetingUserItem<RCRTCVideoView>, loader: VideoLoader) -> Unit) {
        resourceLoaderListener = listener
    }

    /**
     * Builds a new idle loader on each call, with an empty user id and the IDLE resource type, in
     * the subclass scope.
     */
    private fun getIdleResourceLoader(): BlankVideoLoader =
        BlankVideoLoader(context, "", PoolRules.ResourceType.IDLE, coroutineScope)

    private fun getResourceLoader(): VideoLoader {
        if(resourceLoader == null) resourceLoader = getIdleResourceLoader()
        return resourceLoader!!
    }

    fun updateUserPortrait(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        MeetingVideoItemRenderer.loadUserPortrait(item, page, userPortrait)
    }

    /**
     * 将[item]绑定到[page]的[MeetingVideoBaseView]中
     */
    open fun bindItem(item: MeetingUserItem<RCRTCVideoView>, page: Int, entry: String) {
        // Attaches through whichever loader is current without running handleResourceChange, so no
        // loader is replaced here; entry is ignored.
        getResourceLoader().attachItem(this, item, page)
        bindItem = item
        bindPage = page
    }

    fun updateUserInfo(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        MeetingVideoItemRenderer.bindUserName(item, page, userInfoName)
        MeetingVideoItemRenderer.bindRoleIcon(item, page, userInfoRoleHost)
        MeetingVideoItemRenderer.bindSpeakerIcon(item, page, userInfoRoleSpeaker)
        MeetingVideoItemRenderer.bindMicState(item, page, userInfoMic)
        MeetingVideoItemRenderer.bindTinyRoleIcons(item, page, userTinyRoleSpeaker, userTinyRoleHost)
    }

    internal fun getAllClickableViews(): Set<View> {
        // LinkedHashSet keeps the order in which the views are added.
        return LinkedHashSet<View>().apply {
            add(videoContainer)
            add(videoCover)
            add(videoLoading)
            add(userPortrait)
            add(lostRateLoading)
            add(localDocShareView)
            add(remoteDocShareView)
            add(raiseHandTipButton)
        }
    }

    open fun bindResource(item: MeetingUserItem<RCRTCVideoView>, page: Int, entry: String) {
        // 更新资源加载器
        resourceLoader = handleResourceChange(item, page, "bindResource")
        getResourceLoader().loadItem(this, item, page)

        // 绑定监听器
        bindUserMonitor.update(coroutineScope, item, page)
        raiseHandMonitor.startCollecting(item, page, coroutineScope)
        bindItem = item
        bindPage = page
    }

    fun updateRaiseHandAnim() {
        // Arabic locales get their own animation resource; the same check picks END gravity in
        // onMeasure.
        val animRes = if (RaiseHandRule.isArabicLocale()) {
            R.raw.meeting_raise_hand_ar
        } else {
            R.raw.meeting_raise_hand
        }
        animViewWrapper.loadAnimation(animRes)
    }

    private fun layoutAnimView(parentW: Int, parentH: Int, gravity: Int) {
        // Half the width and a third of the height, using integer division: a 300x200 tile gets a
        // 150x66 area.
        val animWidth = parentW / 2
        val animHeight = parentH / 3
        animViewWrapper.defineSize(animWidth, animHeight, gravity)
    }

    private fun updateRaiseHandState(user: MeetingUserItem<RCRTCVideoView>, page: Int,
                             isLocalHost: Boolean, shouldAnim: Boolean) {
        // Reached through the HandUpVideoRule callback set up in initViews.
        MeetingVideoItemRenderer.bindRaiseHandState(user, page,
            raiseHandTipButton, animViewWrapper, isLocalHost, shouldAnim
        )
    }

    // 判断当前显示的远端流是否有变化
    private fun handleResourceChange(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        entry: String
    ): VideoLoader {
        // old resources,  new resources
        val oldUserId = getResourceLoader().loadedUserId()
        // Null when the current loader reports no loaded item, which makes isRemoteUserChange true
        // and so forces a new loader.
        val oldUserDeviceCount = getResourceLoader().loadedItem()?.remoteUser?.getDeviceCount()
        val oldResourceType = getResourceLoader().resourceType()
        val newUserId = item.remoteUser.getUserId()
        val newUserDeviceCount = item.remoteUser.getDeviceCount()
        val newResourceType = VideoLoaderFactory.resolveResourceType(item, page)

        LogHelper.writeInfo("MeetingVideoBaseView", "\n");
        logResource("[$entry]", item, "handleResourceChange")

        // is the bind flow changed
        val isUserChange = (newUserId != "" && newUserId != oldUserId)
        val isResourceChange = (newResourceType != oldResourceType)
        // A device count going from 1 to 2 for the same user counts as a change, for example.
        val isRemoteUserChange = (oldUserDeviceCount == null || newUserDeviceCount != oldUserDeviceCount)
        val isResourceInvalid = getResourceLoader().isPlayable().not()
        val isLoaderDestroy = getResourceLoader().isDestroyed()
        val isScopeInactive = coroutineScope.isActive.not()
        val isStale = isResourceStale(getResourceLoader(), item, videoView)

        // check if we need to create a new resource loader, or keep use current
        if (isUserChange || isResourceChange ||
            isRemoteUserChange ||
            isResourceInvalid ||
            isLoaderDestroy ||
            isScopeInactive ||
            isStale
        ) {
            // destroy the old resource
            val reason = "destroyLoader(${getResourceLoader().hashCode()})" +
                    " isUserChange=${isUserChange}" +
                    "  isResourceChange=${isResourceChange}" +
                    " isRemoteUserChange=${isRemoteUserChange}" +
                    " isResourceInvalid=${isResourceInvalid}" +
                    " isLoaderDestroy=${isLoaderDestroy}"
            // The old loader is unbound from this view before the new one is created and
            // initialised.
            getResourceLoader().unbindView(this, reason)

            // create a new resource
            val newLoader =
                VideoLoaderFactory.createLoader(
                    context, item, newResourceType, coroutineScope)
            // The new loader is initialised against this view with the current follow-size mode
            // before the listener sees it.
            newLoader.initLoader(this, item, followSizeChangeMode)
            resourceLoaderListener?.invoke(item, newLoader)
            resourceLoader = newLoader
        }
        // Returns the new or the unchanged loader; callers assign it back to resourceLoader.
        return getResourceLoader()
    }

    private fun initViews(context: Context?) {
        // view
        View.inflate(context, R.layout.meeting_video_view_wrapper, this).apply {
            videoContainer = findViewById(R.id.video_container)
            videoCover = findViewById(R.id.video_cover)
            videoLoading = findViewById(R.id.video_loading)
            videoEdge = findViewById(R.id.item_edge_line)
            screenPauseView = findViewById(R.id.custom_video_pause)
            screenShareView = findViewById(R.id.screen_share_view)
            screenTimerView = findViewById(R.id.screen_timer)
            localDocShareView = findViewById(R.id.local_doc_share_view)
            remoteDocShareView = findViewById(R.id.remote_doc_share_view)
            userPortrait = findViewById(R.id.meeting_list_portrait)
            telephoneStatus = findViewById(R.id.telephone_status)
            userInfoLayout = findViewById(R.id.meeting_list_lin)
            userInfoMic = findViewById(R.id.meeting_list_mic)
            userInfoRoleHost = findViewById(R.id.meeting_role_img_host)
            userInfoRoleSpeaker = findViewById(R.id.meeting_role_img_speaker)
            userInfoName = findViewById(R.id.meeting_list_name)
            userTinyRoleLayout = findViewById(R.id.role_wrap)
            userTinyRoleHost = findViewById(R.id.host_icon)
            userTinyRoleSpeaker = findViewById(R.id.speaker_icon)
            raiseHandTipStub = findViewById(R.id.raise_hand_tips_stub)
            // The stub is inflated straight away, so raiseHandTipButton is always set; a ViewStub
            // can only be inflated once.
            raiseHandTipButton = raiseHandTipStub.inflate()

            raiseHandAnim = findViewById(R.id.raise_hand_anim_view)
            animViewWrapper = AnimationWrapper(raiseHandAnim)
            // Needs animViewWrapper, which is assigned on the line above.
            updateRaiseHandAnim()

            lostRateLoading = findViewById(R.id.video_rate_loading)
            voiceHighLightEdge = findViewById(R.id.meeting_high_light)
        }
        // The binder holds this view only through a WeakReference.
        bindUserMonitor = VideoViewBinder(WeakReference(this))
        // The monitor reports state changes through this callback into updateRaiseHandState.
        raiseHandMonitor = HandUpVideoRule { user, page, isLocalHost, shouldAnim ->
            updateRaiseHandState(user, page, isLocalHost, shouldAnim)
        }
    }

    fun createVideoView(
        context: Context,
        videoContainer: FrameLayout,
        lastVideoView: ScaleVideoView?
    ): ScaleVideoView {
        // Uses this view's own context and current videoView, and passes onVideoViewInitialize as
        // the setup hook for any video view that is created.
        return MeetingVideoItemRenderer.getOrCreateVideoView(
            this.context, videoContainer, videoView,
            ::onVideoViewInitialize
        )
    }

    private fun logResource(msg: String, bindItem: MeetingUserItem<RCRTCVideoView>?, entry: String) {
        // Calls tagged "bindInfo" are not logged; handleResourceChange passes a different entry,
        // so it always logs.
        if (entry == "bindInfo") return // 忽略事件
        LogHelper.writeInfo(
            "MeetingStreamLoader",
            "[MeetingVideoBaseView-${this.hashCode()}]: $msg resource=${if (bindItem != null) with(PagerStreamManager) { bindItem!!.describeItem() } else null}"
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring is delegated to AspectRatioMeasurer, which calls back with the final size so
        // the raise-hand animation area can be laid out again.
        AspectRatioMeasurer.measure(
            context = context,
            viewRadio = viewRadius,
            widthMeasureSpec = widthMeasureSpec,
            heightMeasureSpec = heightMeasureSpec,
            superMeasure = { wSpec, hSpec -> super.onMeasure(wSpec, hSpec) },
            onSizeConfig = { width, height ->
                val gravity = if (RaiseHandRule.isArabicLocale()) Gravity.END else Gravity.START
                layoutAnimView(width, height, gravity)
            }
        )
    }

    /**
     * By default the video surface is not placed in the media-overlay layer; subclasses can
     * override this.
     */
    open fun onVideoViewInitialize(videoView: ScaleVideoView) {
        videoView.setZOrderMediaOverlay(false)
    }

    open fun preloadResource(item: MeetingUserItem<RCRTCVideoView>, page: Int, entry: String) {
        // The binder is released before loading, so a preloaded tile has no user binder and no
        // raise-hand monitor running.
        bindUserMonitor.release()
        resourceLoader = handleResourceChange(item, page, "preloadResource")
        getResourceLoader().loadItem(this, item, page)
        raiseHandMonitor.cancel()
        bindItem = item
        bindPage = page
    }

    fun refreshResource() {
        // Replays the last binding: the loader is re-checked, then the item is attached and loaded
        // again.
        if(bindItem != null && bindPage != null) {
            resourceLoader = handleResourceChange(bindItem!!, bindPage!!, "refreshResource")
            getResourceLoader().attachItem(this, bindItem!!, bindPage!!)
            getResourceLoader().loadItem(this, bindItem!!, bindPage!!)
        }
    }

    /**
     * Same teardown as unbindResource, except that the loader stays bound to this view.
     */
    fun releaseResources() {
        bindUserMonitor.release()
        raiseHandMonitor.cancel()
        animViewWrapper.release()
        monitorJob?.cancel()
    }

    open fun unbindResource(reason: String) {
        bindUserMonitor.release()
        // Detaches this view from the current loader but keeps that loader as resourceLoader.
        getResourceLoader().unbindView(this, reason)
        raiseHandMonitor.cancel()
        animViewWrapper.release()
        monitorJob?.cancel()
    }

    /**
     * INVISIBLE keeps each view's layout space; the edge, telephone status, raise-hand views and
     * voice highlight are left untouched.
     */
    open fun hideAllViews(){
        videoContainer.setVisibility(View.INVISIBLE)
        videoCover.setVisibility(View.INVISIBLE)
        videoLoading.setVisibility(View.INVISIBLE)
        screenPauseView.setVisibility(View.INVISIBLE)
        screenShareView.setVisibility(View.INVISIBLE)
        localDocShareView.setVisibility(View.INVISIBLE)
        remoteDocShareView.setVisibility(View.INVISIBLE)
        userPortrait.setVisibility(View.INVISIBLE)
        this.userInfoLayout?.setVisibility(View.INVISIBLE)
        this.userTinyRoleLayout?.setVisibility(View.INVISIBLE)
        lostRateLoading.setVisibility(View.INVISIBLE)
        monitorJob?.cancel()
    }

    fun setCustomStyle(
        @DrawableRes themeRes: Int,
        iconDpSize: Float,
        hasVideoEdge: Boolean = true,
        viewRadio:Float = 0f
    ) {
        videoContainer.setBackgroundResource(themeRes)
        videoCover.setBackgroundResource(themeRes)
        videoLoading.setBackgroundResource(themeRes)
        // The icon size is given in dp and converted to pixels, then applied as a square to the
        // portrait.
        val iconSize = ResourceUtil.dpToPx(context, iconDpSize)
        ViewLayoutUtils.setSize(userPortrait, iconSize, iconSize)
        videoEdge.visibility = if (hasVideoEdge) VISIBLE else GONE
        // Takes effect on the next measure pass, through onMeasure.
        viewRadius = viewRadio
    }

    private fun isResourceStale(loader: VideoLoader?, item: MeetingUserItem<RCRTCVideoView>, videoView: ScaleVideoView?): Boolean {
        // Only BaseVideoLoader instances can be judged stale; every other loader type is always
        // kept by this check.
        if(loader !is BaseVideoLoader) return false

        if(videoView == null) return true

        if(!loader.isRenderable(item, videoView)) return true

        return false
    }

    /**
     * The cover follows isShow, and the loading animation needs both flags: showVideoLoading(true,
     * false) shows a plain cover with no animation.
     */
    fun showVideoLoading(isShow: Boolean, showLoading: Boolean = true) {
        this.videoLoading.visibility = if (isShow && showLoading) VISIBLE else INVISIBLE
        this.videoCover.visibility = if (isShow) VISIBLE else INVISIBLE
        if (isShow && showLoading) {
            val gifDrawable = R.drawable.meeting_video_loading_animation
            // The animation is loaded through Glide only when it becomes visible.
            Glide.with(context)
                .load(gifDrawable)
                .into(videoLoading)
        }
    }

    companion object
}
