/*
 * Drives one video tile through its load lifecycle. initLoader resets state to IDLE, creates a
 * main-thread Handler and builds the video view inside the wrapper. loadItem calls bindItem, which
 * checks the device, marks LOADING, delegates to the subclass bindVideoView and starts collecting
 * the camera stream state flow. Each emission refits the view to the stream's aspect ratio, and
 * the first received frame while LOADING sets SUCCESS and posts a callback timed from the bind
 * moment. unbindView undoes this, and state, videoView and timer are shared, so initLoader must
 * run before the other calls.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import errors.LoadException
import app.util5.ViewLayoutUtils
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.domain.rtc.stream.StreamSize
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamManager
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.rule.VideoLoadRule
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * BaseVideoLoader
 *
 * 视频加载的核心实现类，继承自 VideoLoader。
 *
 * 主要职责：
 * 1. 管理视频加载流程（bind / unbind / attach）；
 * 2. 监听视频帧到达事件，判断加载成功与否；
 * 3. 控制延时回调与日志输出；
 * 4. 管理视频控件状态与加载状态的联动（加载中 / 加载成功 / 隐藏 / 显示控件等）。
 */
abstract class BaseVideoLoader(
    context: Context,
    userId: String,
    resourceType: PoolRules.ResourceType,
    scope: CoroutineScope
) : VideoLoader(context, userId, resourceType, scope) {

    // 记录最后一次绑定时间
    var lastLoadTime = -1L

    // 视频视图层
    var videoView: MeetingVideoBaseView? = null

    // Handler 用于延时帧回调
    var timer: Handler? = null

    // 收集远端流信息的协程 Job
    var collectStreamInfoJob: Job? = null

    // 是否跟随视频流尺寸变化调整 VideoView
    var isFollowVideoStreamSizeChanged = true

    /**
     * Subclass hook that attaches the item's stream to the given view; returning false makes
     * bindItem treat the stream as missing and take the FAIL path.
     */
    abstract fun bindVideoView(
        wrapperLayout: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean

    /**
     * Called from unbindView only when the wrapper still has a video view; item can be null
     * because currentItem can be.
     */
    abstract fun detachVideoView(
        wrapperLayout: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>?,
        userId: String,
        videoView: ScaleVideoView,
    )

    /**
     * A subclass that does not override this throws as soon as it is asked.
     */
    override fun isPlayable(): Boolean = throw IllegalStateException("should be override")

    abstract fun isRenderable(
        item: MeetingUserItem<RCRTCVideoView>,
        videoView: ScaleVideoView
    ): Boolean

    /**
     * 检查设备是否打开
     */
    abstract fun isDeviceOpen(
        item: MeetingUserItem<RCRTCVideoView>
    ): Boolean

    /**
     * 执行实际的视频绑定流程
     */
    fun bindItem(
        wrapperLayout: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        try {
            // A closed device goes through the same catch block as a bind failure, so the tile
            // ends in FAIL without ever entering LOADING.
            if (!isDeviceOpen(item)) {
                throw LoadException(
                    LoadException.Companion.ErrorCode.DeviceNotOpen,
                    "DeviceNotOpen"
                )
            }
            // 切换到加载中状态
            state = LoadState.LOADING
            // 更新加载中状态
            VideoLoadRule.updateLoadingState(page, wrapperLayout, item, false)
            // 通知 Pager 绑定开始
            UserInfoPositioner.onPageBindStart(page)

            // 调用具体子类的绑定逻辑
            val result = bindVideoView(wrapperLayout, item, wrapperLayout.getVideoView()!!)
            // Turning a false result into an exception routes it through the shared failure
            // handling below.
            if (!result) throw LoadException(LoadException.Companion.ErrorCode.StreamNotExist, "bindView=false")
            logState("bindView")
            // 记录绑定时间
            resetTimer()
            // 收集远端流信息（等待视频帧到达）
            collectPageStream(item, page)
        } catch (exception: Throwable) {
            // Catching Throwable means any error here, including a null video view hitting the !!
            // above, ends in FAIL instead of propagating.
            exception.printStackTrace()
            // 绑定失败 → 更新加载状态
            state = LoadState.FAIL
            // The last argument is true here and false on the loading path above; otherwise the
            // two calls are the same.
            VideoLoadRule.updateLoadingState(page, wrapperLayout, item, true)
            // The pager is notified of a bind start for this page on failure too, so it sees one
            // for either outcome.
            UserInfoPositioner.onPageBindStart(page)
            logState("bindFail")
        }
    }

    /**
     * 初始化视图层级（创建 VideoView）
     */
    fun prepareVideoViewWrapper(videoViewWrapper: MeetingVideoBaseView) {
        // 显示视频容器，隐藏封面
        videoViewWrapper.hideAllViews()
        videoViewWrapper.videoContainer.visibility = View.VISIBLE
        videoViewWrapper.videoCover.visibility = View.GONE
        videoViewWrapper.userInfoLayout?.visibility = View.VISIBLE

        // 动态创建 VideoView
        val context = videoViewWrapper.context
        // The current view is passed in and the result replaces it; the !! below assumes the
        // result is non-null.
        videoViewWrapper.videoView = videoViewWrapper.createVideoView(
            context,
            videoViewWrapper.videoContainer,
            videoViewWrapper.videoView
        )
        videoViewWrapper.videoView!!.visibility = View.VISIBLE
        // 附加视频视图
        MeetingVideoItemRenderer.attachVideoView(
            videoViewWrapper.videoContainer,
            videoViewWrapper.videoView!!
        )
    }

    /**
     * 加载入口：更新用户 UI 信息
     */
    override fun attachItem(
        wrapperLayout: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.attachItem(wrapperLayout, item, page)
        // 绑定用户 UI 信息
        wrapperLayout.updateUserInfo(item, page)
    }

    override fun loadItem(
        wrapperLayout: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.loadItem(wrapperLayout, item, page)
        // 若状态为空闲、加载失败或已结束，重新绑定
        when (state) {
            // Any other state, such as LOADING or SUCCESS, is left untouched, so repeated loadItem
            // calls during a load or after success do not rebind.
            LoadState.IDLE, LoadState.FAIL, LoadState.FINISH -> {
                bindItem(wrapperLayout, item, page)
            }

            else -> {
            }
        }
    }

    open fun collectPageStream(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        // The flow is nullable; when it is null no collector is launched, the job field becomes
        // null and state stays LOADING.
        val flow = item.remoteUser.getDeviceController().camera.streamStateFlow
        // Cancelling the previous collector first keeps one collector per loader, so an old flow
        // cannot keep changing this loader's state after a rebind.
        collectStreamInfoJob?.cancel()
        collectStreamInfoJob = flow?.onEach {
            val streamSize = it.streamSize
            // Resizing runs on every emission, before the success check, so later size changes are
            // still applied after the first frame.
            fitVideoView(streamSize, page)
            // 视频帧是异步到达
            val streamInfo = it
            // ⭐ 成功判定
            if (streamInfo.firstFrameReceived && state == LoadState.LOADING) {
                // State turns SUCCESS at once, so later emissions with firstFrameReceived do not
                // schedule the callback again.
                scheduleFrameCallback(item, page)
                state = LoadState.SUCCESS
            }
        }?.launchIn(scope)
    }

    open fun fitVideoView(
        streamSize: StreamSize,
        page: Int
    ) {
        // Uses the wrapper stored by initLoader, not the one passed to bindItem.
        val videoView = this.videoView?.getVideoView()
        val container = this.videoView?.getVideoContainer()
        // Sizes of -1 or 0 are skipped, which also keeps fitVideoSize from dividing by a zero
        // height.
        if (videoView != null && container != null && streamSize.width != -1 && streamSize.height != -1 && streamSize.width != 0 && streamSize.height != 0) {
            if (isFollowVideoStreamSizeChanged.not()) return
            // While scaling is allowed, the first fitting resets the scale and then turns scaling
            // off.
            if (videoView.isCanScale()) {
                videoView.setInitScale()
                videoView.setIsCanScale(false)
            }
            // Sizing waits for layout so the container has measured width and height;
            // onLayoutReady still gives up if either is zero.
            ViewLayoutUtils.runOnLayout(this.videoView?.getVideoView()!!) {
                onLayoutReady(this@BaseVideoLoader, container, streamSize, videoView, page)
            }
        }
    }

    fun fitVideoSize(
        streamSize: StreamSize,
        videoContainer: FrameLayout,
        videoView: ScaleVideoView
    ) {
        // Example: a 1280x720 stream gives 1.78 and a 1080x1920 container gives 0.5625, so the
        // first branch with ratio above 1 sets the view to 1080 by 1080/1.78, that is 607.
        val videoSizeRatio = streamSize.width * 1.0f / streamSize.height
        val containerRatio = videoContainer.width * 1.0f / videoContainer.height

        // Example for the else branch: a 720x1280 stream (0.5625) in a 1080x1080 container (1.0)
        // gives a view of 607 by 1080.
        if (videoSizeRatio > containerRatio) {
            // 视频宽高比 > 容器，按容器宽度来
            if (videoSizeRatio > 1) {
                ViewLayoutUtils.setSize(
                    videoView,
                    videoContainer.width,
                    (videoContainer.width * 1.0f / videoSizeRatio).toInt()
                )
            } else {
                ViewLayoutUtils.setSize(
                    videoView, videoContainer.width, videoContainer.height
                )
            }
        } else {
            // 视频宽高比 < 容器，按容器高度来
            ViewLayoutUtils.setSize(
                videoView,
                (videoContainer.height * 1.0f * videoSizeRatio).toInt(),
                videoContainer.height
            )
        }
    }

    /**
     * 释放加载时的资源
     */
    override fun unbindView(wrapperLayout: MeetingVideoBaseView, reason: String) {
        // Only FAIL, LOADING and SUCCESS go through the teardown below.
        if (state == LoadState.IDLE || state == LoadState.FINISH) return

        // 解绑 VideoView 与用户视频轨道
        val videoView = wrapperLayout.getVideoView()
        if (videoView != null) {
            detachVideoView(wrapperLayout, currentItem, userId, videoView)
        }
        logState("unbindView ($reason)")

        // 清除视频渲染
        if (currentItem?.page ?: 0 < 0) {
            // Reached only for a negative page; the elvis binds before the comparison, so a null
            // item counts as page 0 and the container is kept.
            MeetingVideoItemRenderer.clearVideoContainer(wrapperLayout.videoContainer)
        }
        // 显示封面
        wrapperLayout.showCoverOnly()
        // The cover is hidden right after showCoverOnly, so it ends GONE whatever that call set.
        wrapperLayout.videoCover.visibility = View.GONE

        // 停止流监听
        collectStreamInfoJob?.cancel()
        // Dropping pending callbacks stops a queued frame callback from running after unbind; with
        // timer null, later posts do nothing until initLoader creates a new Handler.
        timer?.removeCallbacksAndMessages(null)
        timer = null
        // The base class runs last, after the local teardown.
        super.unbindView(wrapperLayout, reason)
    }

    /**
     * 生命周期初始化（创建 handler、初始化视图）
     */
    override fun initLoader(
        wrapperLayout: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowVideoStreamSize: Boolean
    ) {
        super.initLoader(wrapperLayout, item, isFollowVideoStreamSize)
        // 生命周期初始化
        state = LoadState.IDLE
        // A main-looper Handler makes the delayed frame callback run on the UI thread, where it
        // touches views.
        timer = Handler(Looper.getMainLooper())
        videoView = wrapperLayout
        // False makes fitVideoView return before any resizing.
        isFollowVideoStreamSizeChanged = isFollowVideoStreamSize
        // 初始化视图层级
        prepareVideoViewWrapper(wrapperLayout)
    }


    // ----------------------- 控制类逻辑 -----------------------
    // 重置计时器
    fun resetTimer() {
        // Marks the bind moment that scheduleFrameCallback measures against, and clears any
        // callback left from an earlier bind.
        lastLoadTime = SystemClock.elapsedRealtime()
        timer?.removeCallbacksAndMessages(null)
    }

    fun logState(t: String) {
        // Page and hashCode in the tag tell loaders apart when several log at once.
        LogHelper.writeInfo(
            "MeetingStreamLoader",
            "[Page${currentItem?.page}_Loader${hashCode()}]: $t resource=${currentItem?.let { with(PagerStreamManager) { it.describeItem() } }}"
        )
    }

    open fun scheduleFrameCallback(item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        // Example: a first frame 50 ms after binding gives a delay of 70 ms; at 200 ms the
        // difference is -80, so the delay is 0 and the callback is posted at once.
        val frameDelta = 120L
        val delay = maxOf(
            frameDelta - maxOf(SystemClock.elapsedRealtime() - lastLoadTime, 0L),
            0L
        )
        timer?.postDelayed({
            // The callback hides the loading view, notifies the pager and sets SUCCESS again.
            onVideoFrameReceived(this, page, item)
        }, delay)
    }

    /**
     * Helpers take the loader explicitly, so they work only through its public state.
     */
    companion object {
        /**
         * 视频帧到达事件
         */
        private fun onVideoFrameReceived(loader: BaseVideoLoader, page: Int, item: MeetingUserItem<RCRTCVideoView>) {
            // 设置成功状态
            loader.videoView?.showVideoLoading(false)
            // The pager hears of the ready frame only after the loading indicator is hidden.
            UserInfoPositioner.onPageFrameReady(page)
            loader.state = LoadState.SUCCESS
            LogHelper.logMainInfo(
                "MeetingStreamLoader",
                "onEventVideoFrameReceived" to with(PagerStreamManager) { item.describeItem() }
            )
        }

        private fun onLayoutReady(loader: BaseVideoLoader, videoContainer: FrameLayout, streamSize: StreamSize, videoView: ScaleVideoView, page: Int) {
            // 无效宽高，忽略
            if (videoContainer.width == 0 || videoContainer.height == 0) return
            // 按视频真实宽高比例调整 VideoView 尺寸
            loader.fitVideoSize(streamSize, videoContainer, videoView)
            // Layout readiness is reported only when sizing actually ran, not when the container
            // was zero-sized.
            UserInfoPositioner.onPageLayoutReady(page)
        }
    }
}
