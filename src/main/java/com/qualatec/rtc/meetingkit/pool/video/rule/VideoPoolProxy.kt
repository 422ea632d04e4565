/*
 * A process-wide singleton that forwards every VideoPoolListener callback to whichever listener is
 * installed at the moment, so other code can keep one fixed listener reference while the real
 * receiver changes. While no delegate is set, each callback is dropped without effect.
 */
package com.qualatec.rtc.meetingkit.pool.video.rule

import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import meeting.video.pool.VideoPoolListener

object VideoPoolProxy : VideoPoolListener {

    @JvmField
    var delegate: VideoPoolListener? = null

    /**
     * Replaces any earlier delegate, so only one receiver gets callbacks at a time.
     */
    fun setDelegate(stub: VideoPoolListener) {
        delegate = stub
    }

    /**
     * After this call, callbacks are ignored until a new delegate is set.
     */
    fun clearDelegate() {
        delegate = null
    }


    override fun onItemAdded(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        delegate?.onItemAdded(item, entry)
    }

    override fun onItemRemoved(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        delegate?.onItemRemoved(item, entry)
    }

    override fun onItemUpdated(item: MeetingPagerItem<RCRTCVideoView>, entry: String) {
        delegate?.onItemUpdated(item, entry)
    }

    override fun onItemDeleted(item: MeetingPagerItem<RCRTCVideoView>) {
        delegate?.onItemDeleted(item)
    }

    override fun onClear() {
        delegate?.onClear()
    }

    override fun onDestroy() {
        delegate?.onDestroy()
    }

    override fun onError(reason: String) {
        delegate?.onError(reason)
    }

    override fun onShow() {
        delegate?.onShow()
    }

    override fun hide() {
        delegate?.hide()
    }

    override fun onRefresh() {
        delegate?.onRefresh()
    }
}
