/*
 * Binds an upcoming-meeting row whose time text and join button follow a countdown Flow. Each bind
 * cancels the previous countdown Job and collects the new item's flow in the supplied scope. Every
 * emission toggles the join button and end margins from showStart, then rewrites the time line as
 * the date range plus countdown text. Collection stops itself once the countdown reaches zero or
 * below, after that last emission has been applied. The join button joins with isStart true, while
 * taps elsewhere on the row go to the listener.
 */
package com.qualatec.ultrameeting.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics4.CalendarTracker
import app.analytics4.MeetEntry
import app.analytics4.MeetPage
import app.calendar2.CalendarUtils
import app.timeformat.TimeFormatUtils
import app.ui.selection.ItemClickListener
import app.util5.DensityUtils
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.rtc.meeting.domain.service.history.UpComingData
import com.qualatec.ultrameeting.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meetinglist.MeetingListItem

class MeetingUpcomingViewHolder(
    private val context: Context,
    itemView: View,
    private val scope: CoroutineScope,
    private val listener: ItemClickListener?
) : MeetingBaseViewHolder(itemView), View.OnClickListener {
    private val titleView: TextView =
        itemView.findViewById(R.id.tv_meeting_title)
    private val timeView: TextView =
        itemView.findViewById(R.id.tv_meeting_time_and_id)
    private val joinButton: TextView =
        itemView.findViewById(R.id.tv_meeting_join_btn)
    /**
     * Handle to the current countdown collection, null until the first bind.
     */
    private var countDownJob: Job? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun bindItem(item: MeetingListItem) {
        // Throws ClassCastException if any item other than UpComingMeetingInfo is bound here.
        val data = (item as MeetingListItem.UpComingMeetingInfo).data
        // The time text is set only inside this callback, once per flow emission, not directly
        // during bind.
        startCountDown(data.countDownState) { startCountDown, countDown ->
            val timeRange = TimeFormatUtils.formatDateRangeWithId(
                            data.meetingStateDTO.orderStartTime,
                            data.meetingStateDTO.orderEndTime,
                            data.meetingStateDTO.meetingCode
                        )
                        val startInfo =
                            TimeFormatUtils.formatStartCountdown(
                                context,
                                countDown
                            )
                        // The countdown text is appended straight after the range, with no
                        // separator added here.
                        timeView.text = timeRange + startInfo
        }
        titleView.text = CalendarUtils.stripHtml(data.meetingStateDTO.meetingSubject)
        // Reassigned on each bind, so the click joins the meeting currently bound. The Activity
        // cast throws for a non-Activity context.
        joinButton.setOnClickListener { v: View? ->
            RTCProvider.joinMeeting(
                context as Activity,
                JoinMeetingParam.Builder()
                    .meetingNum(data.meetingStateDTO.meetingCode)
                    .meetingTitle(data.meetingStateDTO.meetingSubject)
                    .isStart(true)
                    .password(data.meetingStateDTO.joinTicket)
                    .isNewMeeting(true)
                    .fromPage("MEETS_PAGE")
                    .build()
            )
            CalendarTracker.trackJoinMeetsActivityPageClick(data.meetingStateDTO.meetingCode, MeetEntry.JOIN_BUTTON, MeetPage.MEETS_PAGE)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun startCountDown(timerFlow: Flow<UpComingData>, countDown: (Boolean, Long) -> Unit) {
        // Cancelling first stops a recycled holder from continuing to update with the old item's
        // countdown.
        countDownJob?.cancel()
        countDownJob = timerFlow
            .onEach {
                // This touches views, so the scope must dispatch on the main thread.
                onCountDownUpdate(it, countDown)
            }
            .launchIn(scope)
    }

    private fun onCountDownUpdate(data: UpComingData, countDown: (Boolean, Long) -> Unit) {
        // With countDown equal to 0, the job is cancelled, but this emission still updates the
        // margins and text below. Cancellation only takes effect at the flow's next suspension, so
        // the final state is shown.
        if (data.countDown <= 0) {
            countDownJob?.cancel()
        }
        updateMargins(data.showStart)
        countDown.invoke(data.showCountDown, data.countDown)
    }

    // Leaves room at the end for the join button only while it is shown
    private fun updateMargins(isEnabled: Boolean) {
        // Both casts assume the title and time views sit directly in a ConstraintLayout.
        val titleParams = titleView.layoutParams as ConstraintLayout.LayoutParams
        val timeParams = timeView.layoutParams as ConstraintLayout.LayoutParams
        if (isEnabled) {
            joinButton.visibility = View.VISIBLE
            titleParams.marginEnd = DensityUtils.dpToPx(context, 86f)
            timeParams.marginEnd = DensityUtils.dpToPx(context, 86f)
        } else {
            joinButton.visibility = View.GONE
            titleParams.marginEnd = DensityUtils.dpToPx(context, 16f)
            timeParams.marginEnd = DensityUtils.dpToPx(context, 16f)
        }
        // Reassigning layoutParams requests a new layout, so the changed margins take effect.
        titleView.layoutParams = titleParams
        timeView.layoutParams = timeParams
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Reports the holder's position at tap time, and the tap is tracked even when no listener
        // is set.
        listener?.onItemClick(itemView, layoutPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
