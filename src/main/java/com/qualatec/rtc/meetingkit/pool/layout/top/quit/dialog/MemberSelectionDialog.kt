/*
 * Shows a centered dialog that lists meeting users from a Flow, lets one be picked and reports the
 * picked userId to onConfirm. onCreate inflates the binding and starts collecting the flow in the
 * host activity's lifecycleScope. Each emission is mapped to MeetingMember2 rows that keep the
 * earlier choice by matching selectedId. Row taps go through adapter.selectItem and then
 * updateConfirmState, which keeps selectedId and the confirm button's opacity in step with the
 * rows. dismiss cancels the collection.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.quit.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2NewHostSelectionDialogBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.top.quit.adapter.MemberListAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.MeetingMember2
import app.util5.DensityUtils

class MemberSelectionDialog(
    private val host: QuataLiaActivity,
    private val members: Flow<List<MeetingUserInfo>>,
    private val onConfirm: ((String?) -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : Dialog(host, R.style.CenterFadeDialog) {

    private lateinit var binding: Meeting2NewHostSelectionDialogBinding
    private val adapter by lazy {
        MemberListAdapter()
    }
    /**
     * The collection runs in the host activity's lifecycleScope, which outlives the dialog, so
     * dismiss has to cancel this job.
     */
    private var collectJob: Job? = null
    /**
     * Holds the userId of the selected row, kept by updateConfirmState; each new flow emission
     * uses it to mark the same user as selected again.
     */
    private var selectedId: String? = null

    override fun dismiss() {
        super.dismiss()
        collectJob?.cancel()
    }

    private fun bindClicks() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        onCancel?.invoke()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onConfirmClick(view: View) {
        // Reads the selection from the adapter rows, shadowing the field, and gives null when no
        // row is selected; the dialog stays open, so the caller decides whether to dismiss it.
        val selectedId = getSelectedId()
        onConfirm?.invoke(selectedId)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun collectMembers(memberFlow: Flow<List<MeetingUserInfo>>) {
        // Cancels any earlier collection so that only one collector updates the list.
        collectJob?.cancel()
        collectJob = memberFlow.onEach {
            if (it.isEmpty()) {
                binding.tvNoMember.visibility = View.VISIBLE
                binding.rvMemberList.visibility = View.GONE
                // An empty list clears the selection and the adapter's rows yet shows confirm at
                // full opacity.
                binding.tvConfirm.alpha = 1f
                selectedId = null
                adapter.submitList(emptyList())
                return@onEach
            } else {
                binding.tvNoMember.visibility = View.GONE
                binding.rvMemberList.visibility = View.VISIBLE
            }
            // The selection carries over to a new emission by userId: if the selected user is
            // still present, that row is marked again; otherwise no row is marked and
            // updateConfirmState clears selectedId and dims confirm.
            val memberList = it.map { memberInfo ->
                MeetingMember2(
                    memberInfo.userName,
                    memberInfo.userId,
                    memberInfo.userIcon,
                    memberInfo.isCoHost,
                    memberInfo.userId == selectedId
                )
            }.toList()
            updateConfirmState(memberList)
            adapter.submitList(memberList)
            // The listener is set before the adapter is attached, so holders created during layout
            // capture it; it sends the tapped row's position to selectItem.
            adapter.setOnItemSelected { _, pos ->
                selectItem(pos)
            }
            binding.rvMemberList.adapter = adapter
        }.launchIn(host.lifecycleScope)
    }


    /**
     * Returns the userId of the first selected row, or null when no row is selected or the list is
     * empty.
     */
    private fun getSelectedId(): String? {
        val selectedIndex = adapter.members.indexOfFirst { member ->
            member.isSelected
        }
        if (selectedIndex == -1) {
            return null
        }
        return adapter.members[selectedIndex].userId
    }

    private fun selectItem(pos: Int) {
        adapter.selectItem(pos)
        // Recomputes selectedId from the rebuilt rows so that the next emission keeps this choice.
        updateConfirmState(adapter.members)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before collectMembers and bindClicks touch it, so setupBinding runs
        // before them.
        setupWindow()
        setupBinding()
        collectMembers(members)
        bindClicks()
    }

    private fun setupWindow() {
        val window = this.window
        if (window != null) {
            val layoutParam = window.attributes
            layoutParam.windowAnimations = R.style.CenterDialogFadeAnimation
            window.attributes = layoutParam

            // 将对话框位置设置到窗口
            window.setGravity(Gravity.CENTER)
            val hSpace = DensityUtils.dp(32f)
            // hSpace is taken off both sides; for example, if width() returns 1080 and hSpace is
            // 96, the dialog is 888 wide.
            val width = DensityUtils.width() - hSpace * 2
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun setupBinding() {
        // Inflated with no parent; setContentView then puts the root view into the dialog window.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.meeting2_new_host_selection_dialog,
            null,
            false
        )
        setContentView(binding.root)
    }

    private fun updateConfirmState(members: List<MeetingMember2>) {
        val selectedIndex = members.indexOfFirst { member ->
            member.isSelected
        }
        // When nothing is selected, confirm is only dimmed to 0.3; its click listener stays active
        // and then reports null.
        if (selectedIndex != -1) {
            selectedId = members[selectedIndex].userId
            binding.tvConfirm.alpha = 1f
        } else {
            selectedId = null
            binding.tvConfirm.alpha = 0.3f
        }
    }

}
