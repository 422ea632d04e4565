/*
 * Fills a screen-share tile. initLoader shows the cover and screen share views, clears the video
 * container, and starts a main-thread timer that toggles the screen timer view's alpha every 500
 * ms. Tapping the screen share view stops the local share; taps within 300 ms of a previous one
 * are dropped. unbindView shows the cover only and cancels the timer.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules.ResourceType
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import app.util5.ClickThrottle
import kotlinx.coroutines.CoroutineScope

open class ScreenShareVideoLoader(
    context: Context,
    userId: String,
    resourceType: ResourceType,
    coroutineScope: CoroutineScope
) : VideoLoader(context, userId, resourceType, coroutineScope) {

    /**
     * Created in initLoader and set to null in unbindView; after that, the repeating task posts
     * nothing more.
     */
    private var timerHandler: Handler? = null
    /**
     * Incremented on every pulse; its parity picks the alpha.
     */
    private var blinkCount = 0

    override fun attachItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.attachItem(videoViewWrapper, item, page)
        videoViewWrapper.updateUserInfo(item, page)
        UserInfoPositioner.onPageChanged(page)
    }

    override fun initLoader(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowSizeChange: Boolean
    ) {
        super.initLoader(videoViewWrapper, item, isFollowSizeChange)
        // Created before startTimer runs, because the timer posts through it.
        timerHandler = Handler(Looper.getMainLooper())
        state = VideoLoader.LoadState.IDLE
        showScreenShare(videoViewWrapper)
        startTimer(videoViewWrapper)
        MeetingVideoItemRenderer.clearVideoContainer(videoViewWrapper.videoContainer)
    }

    override fun unbindView(videoViewWrapper: MeetingVideoBaseView, reason: String) {
        videoViewWrapper.showCoverOnly()
        // The timer is cancelled after the cover is shown and before the base unbind runs.
        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null
        super.unbindView(videoViewWrapper, reason)
    }

    fun startTimer(videoViewWrapper: MeetingVideoBaseView) {
        val timerTask = object : Runnable {
            // Reschedules itself after each pulse, and stops once its callbacks are removed or
            // timerHandler is null.
            override fun run() {
                pulseTimerView(videoViewWrapper)
                timerHandler?.postDelayed(this, 500L)
            }
        }
        // The first pulse runs at once, and later ones follow every 500 ms.
        pulseTimerView(videoViewWrapper)
        timerHandler?.postDelayed(timerTask, 500L)
    }

    /**
     * Example: calls with blinkCount 0, 1 and 2 set the alpha to 0.99, 1 and 0.99.
     */
    fun pulseTimerView(videoViewWrapper: MeetingVideoBaseView) {
        // Alternates the timer view's alpha between 0.99 and 1 on each call.
        videoViewWrapper.screenTimerView.alpha = if (blinkCount++ % 2 == 0) 0.99f else 1f
    }

    fun showScreenShare(videoViewWrapper: MeetingVideoBaseView) {
        videoViewWrapper.hideAllViews()
        videoViewWrapper.videoCover.visibility = View.VISIBLE
        videoViewWrapper.screenShareView.visibility = View.VISIBLE
        // Stops the local screen share with both flags true, unless the tap comes within 300 ms of
        // a previous one.
        videoViewWrapper.screenShareView.setOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(300L)) {
                return@setOnClickListener
            }
            LocalScreenShareManager.stopLocalShare(true, true)
        }
    }
}
