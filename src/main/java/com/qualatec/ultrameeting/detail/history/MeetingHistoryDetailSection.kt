package com.qualatec.ultrameeting.detail.history

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.hook.SafeInvoker
import app.timeformat.TimeFormatUtils
import chat.media.fetchUserInfo
import chat.media.openPrivateChatSetting
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingMemberOut
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtMeetingHistoryDetailBinding
import com.qualatec.ultrameeting.detail.MeetingDetailActivity
import com.qualatec.ultrameeting.detail.history.adapters.MeetingMetaAdapter
import com.qualatec.ultrameeting.detail.members.MeetingMemberActivity
import com.qualatec.ultrameeting.detail.models.MeetingMember
import com.qualatec.ultrameeting.detail.ongoing.MeetingOnGoingSection
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import detail.HistoryInfoItem
import detail.MeetingInfoState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import meeting.MeetingDetailResult

/**
 * The history half of MeetingDetailActivity: binds a past meeting's title, code, time, founder and
 * summary rows (MeetingMetaAdapter) from the view model's HistoryMeetingInfo. A summary row with an
 * arrow opens the member list it counts.
 */
internal class MeetingHistoryDetailSection(
    private val binding: BmClmtMeetingHistoryDetailBinding,
    private val host: MeetingDetailActivity,
) {

    private var joinTime: Long = 0L
    private var leaveTime: Long = 0L
    private var collectJob: Job? = null

    private val metaAdapter by lazy { MeetingMetaAdapter() }

    /**
     * The current user's join and leave times; when both are set they are shown instead of the
     * meeting's own start and end. Collection starts here, so the times are known on first bind.
     */
    fun setJoinLeaveTime(from: Long, to: Long) {
        joinTime = from
        leaveTime = to
        collectMeetingInfo()
    }

    fun release() {
        collectJob?.cancel()
        collectJob = null
    }

    private fun collectMeetingInfo() {
        collectJob?.cancel()
        collectJob = host.viewModel.stateFlow.onEach {
            if (it !is MeetingDetailResult.Success) {
                return@onEach
            }
            val state = it.meetingInfo as? MeetingInfoState.HistoryMeetingInfo ?: return@onEach
            bindMeetingInfo(state.detail, state.meetingInfoList)
        }.launchIn(host.lifecycleScope)
    }

    private fun bindMeetingInfo(info: GetMeetingHistoryInfoResp, items: List<HistoryInfoItem>) {
        binding.tvMeetingTitle.text = info.meetingSubject.ifEmpty {
            host.getString(R.string.bm_clmt_schedule_no_title)
        }
        binding.tvMeetingId.text = info.meetingCode

        val start = if (joinTime > 0 && leaveTime > 0) joinTime else info.meetingStartTime
        val end = if (joinTime > 0 && leaveTime > 0) leaveTime else info.meetingEndTime
        binding.llTimeLayout.setContent(
            TimeFormatUtils.formatDayAndTime(start) + " - " + TimeFormatUtils.formatDayAndTime(end)
        )

        // The founder's name comes from the user lookup; the view stays empty until it answers.
        binding.tvMeetingFounderName.text = ""
        host.lifecycleScope.launch {
            val user = fetchUserInfo(info.crtUserId)
            if (user != null) {
                binding.tvMeetingFounderName.text = user.name
            }
        }
        binding.ivMeetingFounder.apply {
            setChannelId(info.orgId)
            setUid(info.crtUserId)
            loadAvatar()
        }
        binding.ivMeetingFounder.setOnClickListener {
            openPrivateChatSetting(host, info.crtUserId)
        }

        binding.bottomActionLayout.isVisible = false
        binding.llMeetingHistoryListLayout.isVisible = items.isNotEmpty()
        binding.rvMeetingHistoryList.layoutManager =
            LinearLayoutManagerWrapper(host, RecyclerView.VERTICAL, false)
        binding.rvMeetingHistoryList.adapter = metaAdapter
        metaAdapter.submitList(items)
        metaAdapter.setOnItemClickListener { key ->
            val members = when (key) {
                "success_member" -> info.meetingMemberList
                "refusal_member" -> info.refuseMemberList
                "number_speakers" -> info.speakerList
                else -> return@setOnItemClickListener
            }
            val title = items.firstOrNull { item -> item.memberId == key }?.title
            openMemberList(info.orgId, members, title)
        }
    }

    private fun openMemberList(orgId: String, memberList: List<MeetingMemberOut>, title: String?) {
        if (memberList.isEmpty()) {
            return
        }
        val members = memberList.map {
            MeetingMember(it.userId, orgId, it.userNickName, it.userType, it.userPic)
        }
        val intent = Intent(host, MeetingMemberActivity::class.java)
        intent.putParcelableArrayListExtra(MeetingOnGoingSection.MEETING_MEMBER_LIST_EXTRA, ArrayList(members))
        intent.putExtra("intent_key_title", title)
        SafeInvoker.safeStartActivity(host, intent)
    }
}
