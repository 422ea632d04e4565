/*
 * Subscribes the screen to the view model's page events and member join or leave events, moving
 * the pager to the requested page and toasting member changes. The jobs live in this singleton, so
 * rebinding cancels the earlier collector first and leaves at most one per stream. Both collectors
 * run in viewModelScope and end with it.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.paging.PageSpec
import util.ResourceUtils
import app.util5.ViewLayoutUtils
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingEvent

object MeetingEventBinder {
    private var screenJob: Job? = null
    private var joinLeaveJob: Job? = null

    fun bindScreenEvents(viewModel: QuataLiaModel, activity: QuataLiaActivity, viewPager: ViewPager2) {
        screenJob?.cancel()
        // Events other than PageSpec.Page are ignored.
        screenJob = viewModel.uiPoolEvent
            .onEach { e ->
                when (e) {
                    is PageSpec.Page -> handlePageSelected(e, viewPager)
                }
            }
            .launchIn(viewModel.viewModelScope)
    }

    fun bindJoinLeaveEvents(viewModel: QuataLiaModel, activity: QuataLiaActivity) {
        joinLeaveJob?.cancel()
        // Only MeetingUserJoinEvent is handled, and it carries both joins and leaves.
        joinLeaveJob = viewModel.uiUserJoinLeaveEvent
            .onEach { e ->
                when (e) {
                    is MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent -> announceJoinLeave(e)
                }
            }
            .launchIn(viewModel.viewModelScope)
    }

    fun handlePageSelected(e: PageSpec.Page, viewPager: ViewPager2) {
        val page = e
        // The jump goes through ViewLayoutUtils.post on the pager instead of running inline, and
        // it does not smooth scroll.
        ViewLayoutUtils.post(viewPager) {
            viewPager.setCurrentItem(page.page, false)
        }
    }

    fun announceJoinLeave(e: MeetingEvent.MeetingUserEvent.MeetingUserJoinEvent) {
        // isJoin picks the join or leave string, and each is formatted with the user's name.
        val msg = if (e.msg.isJoin) {
            ResourceUtils.getFormattedString(
                R.string.meeting_member_new_user_join,
                e.msg.meetingUserInfo.userName
            )
        } else {
            ResourceUtils.getFormattedString(
                R.string.meeting_member_old_user_leave,
                e.msg.meetingUserInfo.userName
            )
        }
        // A null formatted string throws here.
        ToastUtil.showToast(
            msg!!
        )
    }
}
