/*
 * Binds an ongoing-meeting row and switches its join button between two looks. When instanceType
 * is 1, the button becomes a plain, non-clickable "ongoing" label. Otherwise it becomes a padded,
 * styled button whose click joins the meeting through RTCProvider and records analytics. Each
 * property one branch changes is set again in the other, because recycled holders carry the
 * previous row's state. Taps on the row itself, outside the button, go to the listener.
 */
package com.qualatec.ultrameeting.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.analytics4.CalendarTracker
import app.analytics4.MeetEntry
import app.analytics4.MeetPage
import app.calendar2.CalendarUtils
import app.timeformat.TimeFormatUtils
import app.ui.selection.ItemClickListener
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.ultrameeting.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import meetinglist.MeetingListItem

class MeetingOngoingViewHolder(
    private val context: Context,
    itemView: View, private val listener: ItemClickListener?
) : MeetingBaseViewHolder(itemView), View.OnClickListener {
    private val rootLayout: View =
        itemView.findViewById(R.id.root_layout)
    private val titleView: TextView =
        itemView.findViewById(R.id.tv_meeting_title)
    private val timeView: TextView =
        itemView.findViewById(R.id.tv_meeting_time_and_id)
    private val joinButton: TextView =
        itemView.findViewById(R.id.tv_meeting_join_btn)

    init {
        itemView.setOnClickListener(this)
    }

    override fun bindItem(item: MeetingListItem) {
        // Throws ClassCastException if the adapter binds any item other than OnGoingMeetingInfo here.
        val bean = (item as MeetingListItem.OnGoingMeetingInfo).data
        titleView.text = CalendarUtils.stripHtml(bean.meetingSubject)
        // The single line combines the start time with the meeting code.
        timeView.text = TimeFormatUtils.formatDateWithId(bean.startTime, bean.meetingCode)
        if (bean.instanceType == 1) {
            joinButton.setText(R.string.bm_clmt_ongoing)
            // A raw color int is used here, whereas the other branch resolves a color resource.
            joinButton.setTextColor(-8675820)
            joinButton.textSize = 12f
            // Clears padding left over from the join style when this holder previously showed a
            // joinable meeting.
            joinButton.setPadding(0, 0, 0, 0)
            joinButton.background = null
            joinButton.setOnClickListener(null)
            // setOnClickListener(null) leaves the view's clickable flag as it was. Turning it off
            // explicitly stops the label from consuming taps that should reach the row.
            joinButton.isClickable = false
        } else {
            joinButton.setText(R.string.bm_clmt_join)
            joinButton.setTextColor(ContextCompat.getColor(context, R.color.bu_common_detail_btn_1))
            // Padding is converted from dp to pixels for this context, giving 8 dp vertical and 16
            // dp horizontal.
            val paddingVertical = TimeFormatUtils.dpToPx(context, 8)
            val paddingHorizontal = TimeFormatUtils.dpToPx(context, 16)
            joinButton.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
            joinButton.textSize = 14f
            joinButton.background =
                AppCompatResources.getDrawable(context, R.drawable.bm_clmt_join_bg)
            // Replaced on every bind, so the click joins the currently bound meeting. Setting a
            // listener also makes the view clickable again after the other branch disabled it. The
            // Activity cast throws if the holder was built with a non-Activity context.
            joinButton.setOnClickListener { v: View? ->
                RTCProvider.joinMeeting(
                    context as Activity,
                    JoinMeetingParam.Builder()
                        .meetingNum(bean.meetingCode)
                        .meetingTitle(bean.meetingSubject)
                        .isStart(false)
                        .password(bean.joinTicket)
                        .isNewMeeting(true)
                        .fromPage("MEETS_PAGE")
                        .build()
                )
                // Tracking runs after joinMeeting returns, so it is recorded whatever the join
                // outcome.
                CalendarTracker.trackJoinMeetsActivityPageClick(bean.meetingCode, MeetEntry.JOIN_BUTTON, MeetPage.MEETS_PAGE)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)

            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        listener?.onItemClick(itemView, layoutPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
