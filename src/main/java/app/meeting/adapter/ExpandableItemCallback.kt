/*
 * Declares callbacks for an expandable grouped video item: binding to a member model, locating its
 * views, and refreshing with position, group item and expanded state.
 */
package app.meeting.adapter

import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import meeting.group.MeetingGroupItem

interface ExpandableItemCallback {
    fun bind(viewModel: MeetingMemberModel): ExpandableItemCallback
    fun onItemUpdated(position: Int, item: MeetingGroupItem<RCRTCVideoView>, isExpanded: Boolean)
    fun findViews()
}
