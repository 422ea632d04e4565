/*
 * Decides whether the member-list dialogs may open and opens them: a more-actions sheet for a
 * member, a click dialog for hosts and co-hosts, and a more-actions dialog for a waiting group.
 * Each show method returns early unless the context is the right kind of Activity and no dialog of
 * the same kind is showing. It then builds a new dialog, stores it in a field and passes it to
 * HostDialogManager. updateClickDialog works on the click dialog stored by showClickDialog,
 * rebinding it or closing it when the local user's role or the item no longer allows it.
 */
package com.qualatec.rtc.meetingkit.member.adapter.rule

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.member.adapter.dialog.MeetingMemberClickDialog
import com.qualatec.rtc.meetingkit.member.adapter.dialog.MemberMoreDialog
import com.qualatec.rtc.meetingkit.member.adapter.dialog.MemberWaitingMoreDialog
import com.qualatec.rtc.meetingkit.pool.rule.dialog.HostDialogManager
import meeting.group.MeetingGroupItem
import app.meeting.members.MemberItem

/**
 * Holds at most one reference per dialog kind, replaced on each show and never cleared here, so
 * isShowing checks, not null checks, decide whether a new dialog may open.
 */
class MeetingMemberDialogRule(context: Context) {

    private var clickDialog: MeetingMemberClickDialog? = null
    private var memberDialog: MemberWaitingMoreDialog? = null

    private var memberSheetDialog: MemberMoreDialog? = null

    fun showMemberSheet(
        context: Context,
        viewModel: MeetingMemberModel,
        item: MemberItem<RCRTCVideoView>
    ) {
        // The sheet needs an Activity, so any other context makes the call do nothing.
        if (context !is Activity) {
            return
        }
        // 等待成员弹窗显示时不再弹出
        if (memberDialog != null && memberDialog!!.isShowing) {
            return
        }
        // Stops a second sheet from stacking on one already open when the user taps again.
        if (memberSheetDialog != null && memberSheetDialog!!.isShowing) {
            return
        }
        // A new sheet is built when none is showing and the field keeps only the latest one.
        val dialog = MemberMoreDialog(context)
        memberSheetDialog = dialog
        dialog.bind(viewModel, item)
        if (!dialog.isShowing) {
            HostDialogManager.showDialog(dialog)
        }
    }

    fun showClickDialog(context: Context, viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        if (context !is AppCompatActivity) {
            return
        }
        // Skips activities that are finishing or destroyed, where a new dialog fragment would have
        // no lasting host.
        if (context.isFinishing || context.isDestroyed) {
            return
        }
        // 仅主持人或联席主持人可操作其他成员
        val state = viewModel.memberListState.value
        // Host status comes from the state's isHost flag, while co-host status comes from
        // comparing the role.
        val isHost = state.isHost
        val isCohost = state.localUserRole == UserRole.CoHost
        if (!isHost && !isCohost) {
            return
        }
        if (item.isSelf) {
            return
        }
        // The click dialog is a fragment, so its visibility is checked through isDialogShowing
        // rather than isShowing.
        if (this.clickDialog != null && clickDialog!!.isDialogShowing()) {
            return
        }
        // A fresh fragment is built for each open, and the previous reference is dropped.
        this.clickDialog = MeetingMemberClickDialog(context, viewModel, item)
        HostDialogManager.showDialogFragment(
            context.getSupportFragmentManager(),
            clickDialog!!,
            "MeetingMemberClickDialog"
        )
    }

    fun showMemberDialog(
        context: Context,
        viewModel: MeetingMemberModel,
        item: MeetingGroupItem<RCRTCVideoView>
    ) {
        if (context !is Activity) {
            return
        }
        // Only the waiting dialog's own field is checked, so it can open while a member sheet is
        // showing, but an open waiting dialog blocks the sheet.
        if (memberDialog != null && memberDialog!!.isShowing) {
            return
        }
        val dialog = MemberWaitingMoreDialog(context)
        memberDialog = dialog
        dialog.bind(viewModel, item)
        if (!dialog.isShowing) {
            HostDialogManager.showDialog(dialog)
        }
    }


    fun updateClickDialog(viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        val dialog = clickDialog
        // Nothing is updated unless a click dialog exists and its underlying Dialog is present and
        // showing.
        if (dialog == null || dialog.dialog == null || !dialog.dialog!!.isShowing) {
            return
        }
        // 本地用户失去主持权限或点击的是自己时关闭弹窗
        val role = viewModel.memberListState.value.localUserRole
        // Here host status is judged by role == Host, not by the isHost flag used when opening.
        val hosRole = role == UserRole.Host
        val cohosts = role == UserRole.CoHost
        if (!hosRole && !cohosts) {
            dialog.dismiss()
            return
        }
        if (item.isSelf) {
            dialog.dismiss()
            return
        }
        // The dialog stays open and is rebound with the latest item, so it shows current member
        // state.
        dialog.bindMember(viewModel, item)
    }

}
