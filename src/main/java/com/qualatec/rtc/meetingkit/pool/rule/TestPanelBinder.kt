/*
 * Wires debug controls on the meeting screen: a text view that mirrors a state flow, and test
 * buttons that call view model test helpers, toggle system window mode and move the pager. No
 * button is bound when Flags.IS_BEEM_ENV is true.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.meeting.impl.Flags
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object TestPanelBinder {
    fun <T> bindTextState(
        viewModel: QuataLiaModel,
        textView: TextView,
        uiState: Flow<T>,
        block: (T) -> String?
    ) {
        // Each call launches a new collector in viewModelScope that runs until that scope is
        // cancelled.
        viewModel.viewModelScope.launch {
            uiState.collect { state ->
                val text = block(state)
                if (text != null) {
                    textView.visibility = View.VISIBLE
                    textView.text = text
                } else {
                    // A null result hides the text, but INVISIBLE keeps its layout space.
                    textView.visibility = View.INVISIBLE
                    textView.text = null
                }
            }
        }
    }

    fun bindTestButtons(
        activity: QuataLiaActivity,
        viewModel: QuataLiaModel,
        viewPager: ViewPager2,
        viewAdapter: MeetingScreenAdapter
    ) {
        if (Flags.IS_BEEM_ENV) {
            // 环境开关为真时不展示调试按钮，直接返回
            return
        }
        // Debug 面板按钮
        activity.findViewById<View>(R.id.meeting_test_button).apply { visibility = View.VISIBLE }
        // Toggles the test panel between VISIBLE and GONE, and any other state, such as INVISIBLE,
        // becomes VISIBLE.
        activity.findViewById<View>(R.id.meeting_test_button).setOnClickListener {
            activity.findViewById<View>(R.id.test_panel_layout).let { v ->
                v.visibility = if (v.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        activity.findViewById<View>(R.id.add_member_btn).setOnClickListener {
            viewModel.addMemberTest()
        }
        activity.findViewById<View>(R.id.del_member_btn).setOnClickListener {
            viewModel.delMemberTest()
        }
        activity.findViewById<View>(R.id.del_members_btn).setOnClickListener {
            viewModel.delMembersTest()
        }
        activity.findViewById<View>(R.id.test_members_btn).setOnClickListener {
            viewModel.changeMemberTest()
            // Also shows the host's control panel with its 5-second auto-hide.
            activity.controlRule.showPanelWithAutoHide()
        }
        activity.findViewById<View>(R.id.pip_mode_btn).setOnClickListener {
            // Leaves system window mode when it is active and enters it otherwise.
            if (viewModel.isSystemWindowMode()) {
                viewModel.leaveSystemWindowMode()
            } else {
                viewModel.enterSystemWindowMode()
            }
        }
        activity.findViewById<View>(R.id.jump_first_btn).setOnClickListener {
            // Moves to the last page, for example index 4 when there are 5 items, and does nothing
            // when the adapter is empty.
            if (viewAdapter.itemCount > 0) {
                viewPager.setCurrentItem(viewAdapter.itemCount - 1, false)
            }
        }
    }
}
