/*
 * Lets DiffUtil compare two lists of video pager items by plain equality.
 */
package com.qualatec.rtc.meetingkit.pool.adapter.support

import androidx.recyclerview.widget.DiffUtil
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem

class MeetingDiffCallBack(
    val mOldItems: List<MeetingPagerItem<RCRTCVideoView>>,
    val mNewItems: List<MeetingPagerItem<RCRTCVideoView>>
) :
    DiffUtil.Callback() {

    override fun getOldListSize() = mOldItems.size
    override fun getNewListSize() = mNewItems.size

    fun isSameItemAt(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldItems[oldItemPosition] == mNewItems[newItemPosition]
    }

    /**
     * Uses the same equality check as areContentsTheSame, so an item whose equals result changes
     * is reported as removed and inserted rather than changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return isSameItemAt(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return isSameItemAt(oldItemPosition, newItemPosition)
    }
}
