/*
 * Turns the member-list state of MeetingMemberModel into UI and handles member actions. Each bind
 * function starts a collector in the view model's scope that pushes every new state into a button,
 * a title or the group adapter, with buildGroups reshaping waiting and joined members into adapter
 * groups. The other functions forward a meeting invite through the router or open mute dialogs
 * whose choices go back to the view model.
 */
package com.qualatec.rtc.meetingkit.member.rule

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.meeting.members.MeetingMembersState
import app.meeting.mute.MuteAllDialog
import util.ResourceUtils
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import adapter.MemberGroupAdapter
import com.qualatec.protocol.forward.model.ForwardParams
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.member.rule.dialog.MuteControlBottomDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.group.MeetingGroupItem

object MeetingMemberRule {


    /**
     * launchIn ties the collector to viewModelScope, not the view, so calling a bind function
     * twice for the same widget adds a second collector.
     */
    fun bindMuteControl(viewModel: MeetingMemberModel, bottomMuteControlBtn: TextView) {
        // Only Host and CoHost see the control; any other role gets GONE, so it takes no layout
        // space.
        viewModel.memberListState.onEach { state ->
            bottomMuteControlBtn.visibility = if (state.localUserRole == UserRole.Host || state.localUserRole == UserRole.CoHost) View.VISIBLE else View.GONE
        }.launchIn(viewModel.viewModelScope)
    }


    fun bindTitleCount(viewModel: MeetingMemberModel, baseTitleCount: TextView) {
        viewModel.memberListState.onEach { state ->
            baseTitleCount.text = state.memberCountLabel
        }.launchIn(viewModel.viewModelScope)
    }


    fun bindGroupList(
        viewModel: MeetingMemberModel,
        recyclerView: ExpandableListView,
        adapter: MemberGroupAdapter,
    ) {
        viewModel.memberListState.onEach { state ->
            adapter.updateGroups(recyclerView, buildGroups(state))
        }.launchIn(viewModel.viewModelScope)
    }

    /**
     * 构建成员群组列表
     */
    fun buildGroups(state: MeetingMembersState<RCRTCVideoView>): List<MeetingGroupItem<RCRTCVideoView>> {
        // Picks one of four layouts by which lists are empty; the result always holds at least one
        // group.
        val result = mutableListOf<MeetingGroupItem<RCRTCVideoView>>()
        val waits = state.waits
        val items = state.items

        // Both non-empty, e.g. 3 waiting and 5 joined: a waiting group titled with (3) and
        // viewType 1, then a joined group with (5) and viewType 2.
        if (waits.isNotEmpty() && items.isNotEmpty()) {
            val waitItem = MeetingGroupItem(
                key = "KEY_WAIT",
                name = "${ResourceUtils.getStringRes(R.string.meeting_waiting_room)} (${waits.size})",
                viewType = 1,
                children = waits,
            )

            // The keys KEY_WAIT and KEY_JOIN are the same in every branch, so a group keeps its
            // key when the other list empties or fills.
            val joinItem = MeetingGroupItem(
                "KEY_JOIN",
                "${ResourceUtils.getStringRes(R.string.meeting_waiting_joined)} (${items.size})",
                viewType = 2,
                items,
            )
            result.add(waitItem)
            result.add(joinItem)
        } else if (waits.isEmpty() && items.isNotEmpty()) {
            // Only joined members, e.g. 5: one joined group with (5), but viewType 0 instead of 2.
            result.add(
                MeetingGroupItem(
                    key = "KEY_JOIN",
                    name = "${ResourceUtils.getStringRes(R.string.meeting_waiting_joined)} (${items.size})",
                    viewType = 0,
                    items,
                )
            )
        } else if (waits.isNotEmpty() && items.isEmpty()) {
            // Only waiting members: one waiting group with viewType 1 and no joined group.
            result.add(
                MeetingGroupItem(
                    "KEY_WAIT",
                    "${ResourceUtils.getStringRes(R.string.meeting_waiting_room)} (${waits.size})",
                    viewType = 1,
                    waits,
                )
            )
        } else {
            // Both empty: a joined group titled without a count and with no children, so the
            // adapter never receives an empty list.
            result.add(
                MeetingGroupItem(
                    "KEY_JOIN",
                    "${ResourceUtils.getStringRes(R.string.meeting_waiting_joined)}",
                    viewType = 0,
                    emptyList(),
                )
            )
        }

        return result
    }

    /**
     * 构建会议邀请消息
     */
    fun buildInviteMessage(viewModel: MeetingMemberModel): MeetingInviteMessage {
        // Reads one snapshot of the state, so the message carries the meeting info as of this
        // call.
        val basicInfo = viewModel.memberListState.value.basicInfo
        // A null ticket is sent as an empty string; the current IM user id is taken from
        // RongIMClient.
        val inviteMsg = MeetingInviteMessage.obtain(
            basicInfo.meetingId,
            basicInfo.meetingTitle,
            basicInfo.startTs,
            basicInfo.meetingNumber,
            RongIMClient.getInstance().getCurrentUserId(),
            basicInfo.creatorId,
            basicInfo.creatorName,
            basicInfo.ticket ?: "",
            basicInfo.endTs,
            2
        )
        return inviteMsg
    }

    fun inviteMember(context: Context, viewModel: MeetingMemberModel) {
        // Target id and conversation type stay null; this function only hands the message to the
        // forward screen through ForwardParams.
        val message = Message.obtain(null, null, buildInviteMessage(viewModel))
        message.setCanIncludeExpansion(true)

        val messages = arrayListOf<Message>()
        messages.add(message)

        // 设置转发参数
        val bundle = Bundle().apply {
            // The whole parameter object travels in the Bundle under the key params, with
            // choice-type switching disabled and the confirm button using the beem_ok string.
            putParcelable("params", ForwardParams.Builder().setMessages(messages).setForwardType(2)
                .setTitle(
                    context.resources.getString(R.string.meeting_member_invite_member)
                ).setShareFrom(3).setCanSwitchChoiceType(false).setConfirmBtnContent(context.resources.getString
                    (R.string.beem_ok)).setJumpingToMeeting(true).build())
        }

        // The route is a string path, so a renamed route fails only at run time.
        RouterUtils.routerActivity(context, "/beem_conversation/forward/forward_new", bundle)
    }

    /**
     * 显示静音状态弹窗
     */
    fun showMuteStatusDialog(context: Context, vm: MeetingMemberModel) {
        // The dialog only reports the choice: ban maps to setAllowUsersOpenMic(false), allow to
        // true.
        MuteAllDialog(context, banUnmuteAction = {
            vm.setAllowUsersOpenMic(false)
        }, allowUnmuteAction = {
            vm.setAllowUsersOpenMic(true)
        }).show()
    }

    /**
     * 显示静音控制弹窗
     */
    fun showMuteControlDialog(context: Context,onMuteAll: ()->Unit,onUnMuteAll:()->Unit){
        // Both callbacks pass straight through, so the caller decides what muting and unmuting do.
        MuteControlBottomDialog(context , onMuteAll, onUnMuteAll ).show()
    }

    fun refreshMembers(vm: MeetingMemberModel) {
        vm.endMeeting()
    }

}
