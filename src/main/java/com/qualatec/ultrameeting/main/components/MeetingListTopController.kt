/*
 * Wires the pull-to-refresh gesture and the three top buttons (quick start, join, schedule) of the
 * schedule-meeting screen to their actions. A refresh asks the binding's view model to reload
 * history and hides the spinner after a fixed delay, whether or not the reload has finished. Quick
 * start and join both open a meeting through RTCProvider with the same entry type and differ only
 * in the quick-start flag, while schedule routes to the create-schedule page. Each click runs its
 * action first and then reports the click to the auto-track helper, and nothing is bound until
 * initialize is called.
 */
package com.qualatec.ultrameeting.main.components

import app.analytics4.CalendarTracker
import app.analytics4.MeetEntry
import app.analytics4.MeetPage
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.ultrameeting.databinding.ScheduleMeetingFragmentBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MeetingListTopController(
    private val context: Activity,
    private val binding: ScheduleMeetingFragmentBinding
) {

    fun initialize() {
        setupRefresh()
        bindTopButtons()
    }

    private fun setupRefresh() {
        binding.swipeRefLayout.apply {
            setOnRefreshListener {
                // Inside apply, this is the SwipeRefreshLayout itself, so the same view whose
                // gesture fired is passed on to be stopped later.
                refreshAndStopSpinner(this)
            }
        }
    }

    private fun bindTopButtons() {
        binding.meetingListTop.apply {
            quickMeets.setOnClickListener { onQuickStartClick(it) }
            joinMeets.setOnClickListener { onJoinClick(it) }
            scheduleMeets.setOnClickListener { onScheduleClick(it) }
        }
    }

    private fun refreshAndStopSpinner(swipeRefreshLayout: SwipeRefreshLayout) {
        // The view model on the binding is nullable; when it is unset no reload is requested, but
        // the spinner is still stopped after the delay.
        binding.vm?.refreshHistory()
        // The spinner is hidden 2,000 ms after the gesture rather than when the reload completes,
        // so a slower reload keeps running with no spinner shown.
        swipeRefreshLayout.postDelayed({ stopRefreshing(swipeRefreshLayout) }, 2_000L)
    }

    private fun stopRefreshing(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.isRefreshing = false
    }

    @SensorsDataInstrumented
    private fun onQuickStartClick(view: View) {
        startQuickMeeting()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onJoinClick(view: View) {
        startJoinMeeting()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onScheduleClick(view: View) {
        openCreateSchedule()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun startJoinMeeting() {
        // Tracks the join button on the meets page before the meeting is opened, passing an empty
        // string as the first argument.
        CalendarTracker.trackJoinMeetsActivityPageClick(
            "",
            MeetEntry.JOIN_MEETS_BUTTON,
            MeetPage.MEETS_PAGE
        )
        // Join uses isQuickStart false, leaving the meeting to be chosen by the opened flow
        // instead of being started at once.
        RTCProvider.startMeeting(
            context,
            StartMeetingParam.Builder()
                .isQuickStart(false)
                .entryType("MEETS_DETAIL")
                .build()
        )
    }

    private fun startQuickMeeting() {
        CalendarTracker.trackQuickMeetButtonClick()
        RTCProvider.startMeeting(
            context,
            StartMeetingParam.Builder()
                .isQuickStart(true)
                .entryType("MEETS_DETAIL")
                .build()
        )
    }

    private fun openCreateSchedule() {
        // Both flags are set to true so the create-schedule page is opened in its make-meeting
        // mode from this screen.
        val params = Bundle().apply {
            putBoolean("is_make_schedule_meeting", true)
            putBoolean("is_from_appointment_schedule_meeting", true)
        }
        RouterUtils.routerActivity("/ultra/calendar/create_schedule", params)
    }

    /**
     * No cleanup is done; the click and refresh listeners stay attached until the binding itself
     * is released.
     */
    fun onDestroy() = Unit

    companion object
}
