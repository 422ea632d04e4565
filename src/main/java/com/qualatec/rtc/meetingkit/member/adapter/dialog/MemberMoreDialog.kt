/*
 * A bottom sheet for one meeting member, showing the member's name with a remove action and a
 * cancel action. Views are built at construction; bind then fills in the name, wires both actions
 * for that member, and starts collecting resource-control errors from the view model, showing a
 * retry toast for request, accept or reject failures. One collector job lives in the companion and
 * is replaced by each bind. The window is placed at the bottom at full width when the dialog is
 * first created.
 */
package com.qualatec.rtc.meetingkit.member.adapter.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import app.meeting.members.MemberItem
import app.util5.ClickThrottle
import util.ResourceUtils
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError

class MemberMoreDialog(activity: Activity) : Dialog(activity, R.style.BottomDialog) {

    private lateinit var nameText: TextView //参会人员名字
    private lateinit var nameDivider: View //分割线
    private lateinit var removeText: TextView //移出会议
    private lateinit var cancelText: TextView //取消

    private companion object {
        // Shared by all sheets, since each tap builds a new dialog: a new bind cancels the
        // previous sheet's collector.
        var eventsJob: Job? = null
    }


    /**
     * Inflating here sets the lateinit views before anyone can call bind, which would otherwise
     * throw on first access.
     */
    init {
        initViews()
    }

    /**
     * Launches event collection for the more dialog.
     */
    private fun collectEvents(viewModel: MeetingMemberModel) {
        // Only ResourceControlError events pass the filter, so the cast in map cannot fail. The
        // collection runs in the view model's scope, so it keeps running after the dialog is
        // dismissed, until the next sheet is bound.
        eventsJob?.cancel()
        eventsJob = viewModel.permissions.allMeetingError
            .filter { it is ResourceControlError }
            .map { it as ResourceControlError }
            .onEach { handleEvent(it) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Updates the more dialog visuals and listeners.
     */
    fun bind(viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        // Each bind replaces the previous listeners, so a reused sheet acts on the latest item
        // only.
        nameText.text = item.userName
        setClickListeners(viewModel, item)
        collectEvents(viewModel)
    }

    private fun setClickListeners(
        viewModel: MeetingMemberModel,
        item: MemberItem<RCRTCVideoView>,
    ) {
        // Taps the throttle reports as too fast within 300 ms are dropped before any role check.
        removeText.setOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            // The role is read from current state at tap time, so a role change after bind is
            // honored; for any role other than Host or CoHost the tap does nothing and the sheet
            // stays open.
            val localRole = viewModel.memberListState.value.localUserRole
            if (localRole == UserRole.Host || localRole == UserRole.CoHost) {
                viewModel.unmuteUser(item.userId)
                dismissIfShowing()
            }

        }
        cancelText.setOnClickListener { view ->
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            dismissIfShowing()
        }
    }

    private fun handleEvent(event: ResourceControlError) {
        // Other ResourceControlError subtypes pass the filter but produce no feedback here.
        when (event) {
            is RequestResourceError, is AcceptResourceError, is RejectResourceError -> ToastUtil.showRetryToast()
            else -> Unit
        }
    }

    private fun setDialogWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun initViews() {
        // Inflated with no parent because setContentView supplies the container.
        val root = View.inflate(context, R.layout.meeting_dialog_member_waiting_more, null)
        setContentView(root)
        this.nameText = root.findViewById(R.id.more_name)
        this.nameDivider = root.findViewById(R.id.more_name_divider)
        this.removeText = root.findViewById(R.id.more_alert_remove_from_meeting)
        this.cancelText = root.findViewById(R.id.more_alert_cancel)
        // The remove label comes from a string resource set in code rather than from the layout.
        removeText.text = ResourceUtils.getStringRes(R.string.meeting_member_remove_from_meeting)
    }

    /**
     * Both handlers go through this check, so a tap on an already dismissed sheet does not call
     * dismiss again.
     */
    private fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on first show, spanning full width at the bottom with height
        // fitting the content.
        setDialogWindow()
    }
}
