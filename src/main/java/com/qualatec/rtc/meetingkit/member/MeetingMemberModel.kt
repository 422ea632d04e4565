/*
 * Adapts the meeting member service into a ViewModel for the member screen. memberListState and
 * permissions expose state observed from the service. Action methods forward to the service only
 * after RecordingStateUtil.checkRecordingAllowed() passes, and otherwise return silently. init()
 * starts the service and onCleared() releases it, so the model owns the service for its lifetime.
 * The invitation text and the web-or-normal branch are both built from the member list's current
 * value.
 */
package com.qualatec.rtc.meetingkit.member

import android.content.Context
import androidx.lifecycle.ViewModel
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import app.meeting.events.MeetingMemberEventEntry
import app.meeting.members.MeetingMembersState
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meeting.application.member.MemberViewModel
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.utils.ClipboardUtil
import com.qualatec.rtc.meetingkit.utils.RecordingStateUtil
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import kotlinx.coroutines.flow.StateFlow

class MeetingMemberModel(
    private val service: MemberViewModel<RCRTCVideoView> = MeetingManager2.getMemberService()
) : ViewModel() {


    val memberListState = service.observeMembers()
    val permissions = service.currentMember




    fun init() {
        service.init()
    }

    fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean) {
        // Every forwarding method below repeats this guard: when checkRecordingAllowed() returns
        // false, the request is dropped without reaching the service.
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.setAllowUsersOpenMic(allowUsersOpenMic)
    }

    fun muteAllMembers() {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.removeAllWaitingUsers()
    }

    fun unmuteAllMembers() {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.muteAll()
    }

    fun grantSpeaker(userId: String) {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.blockUser(userId)
    }

    fun admitWaitingUser(userId: String) {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.admitWaitingUser(userId)
    }

    fun kickUser(userId: String) {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.kickUser(userId)
    }

    fun muteUser(userId: String) {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.requestToSpeak(userId)
    }

    fun unmuteUser(userId: String) {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.rejectUser(userId)
    }


    fun endMeeting() {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.releaseMic()
    }

    fun inviteUser(userId: String) {
        if (!RecordingStateUtil.checkRecordingAllowed()) return
        service.removeMember(userId)
    }

    fun copyInvitationToClipboard(ctx: Context) {
        // 构建邀请内容
        val title = ResourceUtil.getStringById(ctx, R.string.meeting_dlg_link_join_meeting_title)
        // Each field is read from the state's value at call time, so later updates are not
        // reflected in text already copied.
        val shareUrl = memberListState.value.shareUrl

        val meetingNumHint = ResourceUtil.getStringById(ctx, R.string.meeting_tab_meeting_id)
        val meetingNum = memberListState.value.meetingNumber

        // With title T, URL U, hints H1 and H2, number 123 and password 456, the copied text is
        // "T\nU\n\nH1 123\nH2 456\n".
        val inviteInfo = StringBuilder()
            .append(title).append("\n")
            .append(shareUrl).append("\n")
            .append("\n")
            .append("$meetingNumHint $meetingNum\n")
        val passwordHint = ResourceUtil.getStringById(ctx, R.string.meeting_tab_passcode)
        val anonymousPwd = memberListState.value.anonymousPwd
        // anonymousPwd is not checked before use; its value is appended as it stands.
        inviteInfo.append("$passwordHint $anonymousPwd").append("\n")

        // 复制到剪贴
        ClipboardUtil.copyToClipboard(ctx, inviteInfo.toString())
        val toast = ResourceUtil.getStringById(ctx, R.string.meeting_dlg_link_toast_invitation)
        ToastUtil.showToast(toast)

    }

    fun dispatchByMeetingType(
        context: Context,
        webMeetingHandle: () -> Unit,
        normalHandle: () -> Unit
    ) {
        // Only supportWebMeeting in the current state picks which handler runs, and exactly one of
        // the two is invoked.
        if (memberListState.value.supportWebMeeting) {
            // web会议
            webMeetingHandle.invoke()
        } else {
            // 普通会议
            normalHandle.invoke()
        }
    }


    override fun onCleared() {
        // Releases the service before the ViewModel's own cleanup, pairing with init().
        service.release()
        super.onCleared()
    }

}
