/*
 * Declares callbacks for a video member item: binding to a member model, locating its views and
 * refreshing with position and item.
 */
package app.meeting.adapter

import app.meeting.members.MemberItem
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel

interface VideoItemCallback {
    fun bind(viewModel: MeetingMemberModel): VideoItemCallback
    fun onItemUpdated(position: Int, item: MemberItem<RCRTCVideoView>)
    fun findViews()
}
