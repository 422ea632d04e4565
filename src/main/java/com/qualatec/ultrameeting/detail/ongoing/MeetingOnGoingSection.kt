/*
 * Fills the ongoing-meeting part of the meeting detail screen from the host activity's view model
 * state and wires its buttons. Calling setCanJoin stores the join flag and then starts collecting
 * the state flow. Each successful state is bound in order: title, meeting code, time line, share
 * button, creator, members and bottom actions. The button handlers copy the invitation, join the
 * meeting, forward an invite message, or open member screens, each also reporting to
 * CalendarTracker where shown. The canJoin and memberDecorationAdded fields are the only state
 * carried between binds.
 */
package com.qualatec.ultrameeting.detail.ongoing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.CalendarTracker
import app.analytics4.MeetEntry
import app.analytics4.MeetObject
import app.analytics4.MeetPage
import app.hook.SafeInvoker
import app.timeformat.TimeFormatUtils
import chat.media.fetchUserInfo
import chat.media.openPrivateChatSetting
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.forward.model.ForwardParams
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.protocol.rtc.model.ShareBean
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingMemberOut
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtMeetingHistoryDetailBinding
import com.qualatec.ultrameeting.detail.MeetingDetailActivity
import com.qualatec.ultrameeting.detail.members.MeetingMemberActivity
import com.qualatec.ultrameeting.detail.models.MeetingMember
import com.qualatec.ultrameeting.detail.ongoing.adapter.JoinMemberAdapter
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import detail.MeetingInfoState
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import meeting.MeetingDetailResult

internal class MeetingOnGoingSection(
    private val binding: BmClmtMeetingHistoryDetailBinding,
    private val host: MeetingDetailActivity,
) {

    /**
     * Read by bindActions on every bind; it is assigned before collection starts, so the first
     * emission already sees it.
     */
    private var canJoin: Boolean = false
    /**
     * Keeps the spacing decoration from being added again on later binds. Each extra decoration
     * would add another 6 dp to every item's right offset.
     */
    private var memberDecorationAdded: Boolean = false

    fun reset() {

    }

    /**
     * The flag must be stored before collectMeetingInfo runs, because any emission can call
     * bindActions.
     */
    fun setCanJoin(canJoin: Boolean) {
        this.canJoin = canJoin
        collectMeetingInfo()
    }

    /**
     * Collection runs in the host's lifecycleScope, so it stops when that scope is cancelled.
     */
    private fun collectMeetingInfo() {
        host.viewModel.stateFlow.onEach {
            // Loading or failure states are skipped, and the views keep whatever they last showed.
            if (it !is MeetingDetailResult.Success) {
                return@onEach
            }

            // A Success state must carry OnGoingMeetingInfo, because this cast throws on any other
            // MeetingInfoState.
            val state = it.meetingInfo as MeetingInfoState.OnGoingMeetingInfo
            bindMeetingInfo(state.detail)
        }.launchIn(host.lifecycleScope)
    }

    private fun bindFounder(crtUserId: String, crtUserName: String, orgId: String) {
        host.lifecycleScope.launch {
            val info = fetchUserInfo(crtUserId)
            if (info != null) {
                binding.tvMeetingFounderName.text = info.name
            }
        }

        binding.tvMeetingFounderName.text = crtUserName
        // The avatar view needs both the channel id and the uid before loadAvatar.
        binding.ivMeetingFounder.apply {
            setChannelId(orgId)
            setUid(crtUserId)
            loadAvatar()
        }
        binding.ivMeetingFounder.setOnClickListener {
            openPrivateChatSetting(host, crtUserId)
        }
    }

    private fun bindMeetingInfo(meetingInfo: GetUserMeetingInfoResp) {
        // An empty subject is replaced by the localized no-title string.
        binding.tvMeetingTitle.text = meetingInfo.meetingSubject.ifEmpty {
            host.getString(R.string.bm_clmt_schedule_no_title)
        }
        binding.tvMeetingId.text = meetingInfo.meetingCode

        val timeText = TimeFormatUtils.formatRelativeDateTime(meetingInfo.startTime)
        // The time text gets a " | " separator, and the ongoing label is appended after it.
        val timeTextBuilder = StringBuilder().append(timeText).append(" | ")
        val span = SpannableStringBuilder()
        span.append(timeTextBuilder)
        // Arguments are evaluated left to right, so the start index is read before the label is
        // appended and the end index after. For example, "Today 10:00 | " has 14 characters and a
        // 7-character label, so the color spans 14 to 21. Only the label is colored.
        span.setSpan(
            ForegroundColorSpan("#24BF71".toColorInt()),
            span.length,
            span.append(host.getString(R.string.bm_clmt_ongoing)).length,
            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.llTimeLayout.setContent(SpannedString(span))
        binding.ivMeetingShare.isVisible = true
        binding.ivMeetingShare.setOnClickListener {
            forwardMeetingInvite(meetingInfo)
        }

        bindFounder(meetingInfo.crtUserId, meetingInfo.crtUserName, meetingInfo.orgId)
        bindMembers(meetingInfo.orgId, meetingInfo.meetingMemberList)
        bindActions(meetingInfo)
    }

    /**
     * Created on first use and reused across binds, so each new list goes through submitList on
     * the same adapter.
     */
    private val memberAdapter by lazy {
        JoinMemberAdapter(host)
    }

    private fun bindActions(meetingInfo: GetUserMeetingInfoResp) {
        // This flag picks both the copy button's label and what a click copies: the share info or
        // just the meeting code.
        val showWebUrl = CommonProvider.getInstance().enableWebMeeting()

        binding.bottomActionLayout.isVisible = true
        // When joining is possible, the join button is shown and the copy button takes the outline
        // style. Otherwise the copy button takes the main-button background with white text.
        if (canJoin) {
            binding.joinMeeting.isVisible = true
            binding.copyInvitation.background =
                ContextCompat.getDrawable(host, R.drawable.bm_clmt_outline_bg)
            binding.copyInvitation.setTextColor(ContextCompat.getColor(host, R.color.bm_cl_meeting_log_action))
        } else {
            binding.copyInvitation.background =
                ContextCompat.getDrawable(host, R.drawable.bm_clmt_main_btn_bc)
            binding.copyInvitation.setTextColor("#FFFFFF".toColorInt())
        }

        binding.copyInvitation.text =
            host.getString(if (showWebUrl) R.string.bm_clmt_copy_link else R.string.bm_clmt_copy_meeting_id)
        binding.copyInvitation.setOnClickListener {
            copyMeetingInvitation(showWebUrl, meetingInfo)
        }
        binding.joinMeeting.setOnClickListener {
            joinMeeting(meetingInfo)
        }
    }

    private fun bindMembers(orgId: String, memberList: List<MeetingMemberOut>) {
        // With no members the whole section is hidden and nothing else is bound.
        if (memberList.isEmpty()) {
            binding.llMemberListLayout.isVisible = false
            return
        }

        binding.llMemberListLayout.isVisible = true
        binding.tvMemberTitle.text =
            memberList.size.toString() + " " + host.getString(R.string.meeting_video_participants)
        // A new horizontal layout manager is set on every bind.
        binding.rvMemberList.layoutManager = LinearLayoutManagerWrapper(host, RecyclerView.HORIZONTAL, false)
        if (!memberDecorationAdded) binding.rvMemberList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = TimeFormatUtils.dpToPx(host, 6)
            }
        })
        memberDecorationAdded = true
        // The click listener captures this bind's list, so positions map into the list that was
        // just submitted.
        memberAdapter.submitList(memberList)
        memberAdapter.setOnItemClickListener { position ->
            openMemberProfile(memberList[position])
        }
        binding.rvMemberList.adapter = memberAdapter

        // The overflow count is what is left beyond five: 8 members shows "+3".
        if (memberList.size > 5) {
            binding.tvMemberNumber.text = "+" + (memberList.size - 5)
        }
        binding.llMemberMore.isVisible = true
        binding.llMemberMore.setOnClickListener {
            openMemberList(orgId, memberList)
        }
    }

    private fun openMemberProfile(member: MeetingMemberOut) {
        // Members with userType 1 get no chat settings screen; a tap on them does nothing.
        if (member.userType == 1) {
            return
        }

        openPrivateChatSetting(host, member.userId)
    }

    private fun copyShareInfo(meetingInfo: GetUserMeetingInfoResp) {
        // The arguments are positional, so their order must match ShareBean's constructor.
        val shareBean = ShareBean(
            meetingInfo.publicPassword,
            meetingInfo.shareEndTime,
            meetingInfo.crtUserId,
            meetingInfo.crtUserName,
            meetingInfo.meetingId,
            meetingInfo.meetingCode,
            meetingInfo.shareUrl,
            meetingInfo.shareStartTime,
            meetingInfo.meetingSubject,
            meetingInfo.meetingType
        )
        RTCProvider.copyMeetingShareInfo(shareBean)
        CalendarTracker.trackMeetingCopyInvitationClick(
            RTCProvider.hasMeeting(),
            "meets_details"
        )
    }

    private fun copyMeetingInvitation(
        showWebUrl: Boolean,
        meetingInfo: GetUserMeetingInfoResp
    ) {
        if (showWebUrl) {
            copyShareInfo(meetingInfo)
        } else {
            copyMeetingId(meetingInfo)
        }
    }

    private fun copyMeetingId(meetingInfo: GetUserMeetingInfoResp) {
        // The meeting code is copied as plain text under a fixed clip label, and a short toast
        // confirms it.
        val clipboard = SafeInvoker.safeGetSystemService(host, Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("simple text copy", meetingInfo.meetingCode)
        clipboard.setPrimaryClip(clip)
        SafeInvoker.safeShowToast(
            Toast.makeText(
                host,
                host.getString(
                    R.string.bm_clmt_copy_meeting_id_toast
                ), Toast.LENGTH_SHORT
            )
        )
        CalendarTracker.trackMeetDetailCopyMeetsIdClick(
            MeetObject.COPY_ICON_CLICK,
            "meets_details",
            meetingInfo.orgId
        )
    }

    private fun openMemberList(
        orgId: String,
        memberList: List<MeetingMemberOut>,
    ) {
        // An empty list opens nothing.
        if (memberList.isEmpty()) {
            return
        }
        // Each member is converted to the parcelable MeetingMember and tagged with the meeting's
        // orgId so it can go into the intent.
        val members = memberList.map {
            MeetingMember(
                it.userId,
                orgId,
                it.userNickName,
                it.userType,
                it.userPic
            )
        }
        val intent = Intent(host, MeetingMemberActivity::class.java)
        // The list is passed under the key in the companion object.
        intent.putParcelableArrayListExtra(MEETING_MEMBER_LIST_EXTRA, ArrayList(members))
        SafeInvoker.safeStartActivity(host, intent)
    }

    fun joinMeeting(meetingInfo: GetUserMeetingInfoResp) {
        // The join ticket is sent as the password, and isStart(false) joins the meeting instead of
        // starting it.
        val params = JoinMeetingParam.Builder()
            .meetingNum(meetingInfo.meetingCode)
            .meetingTitle(meetingInfo.meetingSubject)
            .isStart(false)
            .password(meetingInfo.joinTicket)
            .isNewMeeting(true)
            .fromPage("MEETS_DETAIL")
            .build()
        RTCProvider.joinMeeting(host, params)
        CalendarTracker.trackJoinMeetsActivityPageClick(
            meetingInfo.meetingId,
            MeetEntry.JOIN_BUTTON,
            MeetPage.MEETS_DETAIL
        )
    }

    companion object {
        const val MEETING_MEMBER_LIST_EXTRA = "intent_key_member_list"
    }

    fun forwardMeetingInvite(meetingInfo: GetUserMeetingInfoResp) {
        // endTime is forced non-null here; if it is null, the !! throws before anything is
        // forwarded.
        val msg = MeetingInviteMessage.obtain(
            meetingInfo.meetingId,
            meetingInfo.meetingSubject,
            meetingInfo.startTime,
            meetingInfo.meetingCode,
            RongIMClient.getInstance().currentUserId,
            meetingInfo.crtUserId,
            meetingInfo.crtUserName,
            meetingInfo.joinTicket,
            meetingInfo.endTime!!,
            2
        )
        val list = ArrayList<Message>()
        // The invite is wrapped in a Message with an empty target id and a null conversation type.
        // The forward screen receives it as a one-element list.
        list.add(Message.obtain("", null, msg))

        val bundle = Bundle()
        // The forward screen gets its ForwardParams under the "params" key.
        bundle.putParcelable(
            "params",
            ForwardParams.Builder()
                .setMessages(list)
                .setForwardType(2)
                .build()
        )
        RouterUtils.routerActivity(host, "/beem_conversation/forward/forward_new", bundle)
    }
}
