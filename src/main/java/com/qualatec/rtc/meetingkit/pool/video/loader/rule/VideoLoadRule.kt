/*
 * Holds process-wide paging and loading-indicator state for video tiles. Because it is an object,
 * every caller shares that state. updatePosition records each real page change and restarts a
 * shared display countdown. It sets loadingShown when the change cut a running countdown short.
 * updateLoadingState reads that flag together with first-frame readiness to decide whether a tile
 * shows its loading indicator. resetState returns the positions, the flag and the timer to their
 * starting values.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.rule

import android.os.Handler
import android.os.Looper
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.utils.CountdownTimer

/**
 * Handles video loading and display logic
 */
object VideoLoadRule {

    /**
     * Both positions start at 0, so an initial updatePosition with position 0 is ignored.
     */
    private var previousPosition = 0

    private var currentPosition = previousPosition

    private val mainHandlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The timer is built on first access to delayConfig.
     */
    private val delayConfigLazy = lazy {
        CountdownTimer(VIDEO_DISPLAY_DELAY)
    }

    val delayConfig: CountdownTimer
        get() = delayConfigLazy.value

    /**
     * This is true only when the most recent accepted page change cancelled a running countdown.
     */
    private var loadingShown = false

    fun release() {

    }

    /**
     * A stream is ready once its first frame has arrived. Self uses local stream info, a remote
     * share uses secondaryVideo, and any other remote user uses the camera. A missing flow counts
     * as not ready.
     */
    fun isStreamReady(item: MeetingUserItem<RCRTCVideoView>): Boolean {
        return if (item.isSelf) {
            item.localUser.observeStreamInfo().value.firstFrameReceived
        } else {
            val deviceController = item.remoteUser.getDeviceController()
            when {
                item.isRemoteShare -> {
                    deviceController.secondaryVideo.streamStateFlow?.value?.firstFrameReceived ?: false
                }

                else -> {
                    deviceController.camera.streamStateFlow?.value?.firstFrameReceived ?: false
                }
            }
        }
    }

    /**
     * A position equal to currentPosition is ignored. Each accepted change shifts current into
     * previous and restarts the display countdown.
     */
    fun updatePosition(item: MeetingPagerItem<RCRTCVideoView>, videoView: MeetingScreenItemView, position: Int) {
        // Example: with currentPosition 2, position 2 returns with the timer untouched, while
        // position 3 sets previous to 2, current to 3 and restarts the countdown.
        if (position == currentPosition) {
            return
        }
        // Remember whether a page switch interrupted a running timer
        if (delayConfig.isRunning()) {
            loadingShown = true
            delayConfig.cancel()
        } else {
            loadingShown = false

        }
        previousPosition = currentPosition
        currentPosition = position

        delayConfig.start()
    }

    fun resetState() {
        // The countdown is cancelled first so no timer left over from an earlier page keeps
        // running after the reset.
        delayConfig.cancel()
        loadingShown = false
        currentPosition = 0
        previousPosition = 0
    }

    fun updateLoadingState(page: Int, videoView: MeetingVideoBaseView, item: MeetingUserItem<RCRTCVideoView>, showLoading: Boolean) {
        if (showLoading) {
            videoView.showVideoLoading(true)
            return
        }

        when {
            // Pages -2 and -1 always show the indicator, whatever the stream state.
            item.page == -2 || item.page == -1-> {
                videoView.showVideoLoading(true)
            }

            else -> {
                if (loadingShown) {
                    videoView.showVideoLoading(false)
                }
                if (!isStreamReady(item)) {
                    // Readiness is checked again inside the task because the first frame may
                    // arrive during the delay. In that case no indicator is shown.
                    videoView.scheduleTask(LOADING_DISMISS_DELAY) {
                        if (!isStreamReady(item)) {
                            videoView.showVideoLoading(true)
                        }
                    }
                }
            }
        }
    }

}

private const val VIDEO_DISPLAY_DELAY = 3000L
private const val LOADING_DISMISS_DELAY = 2_000L
