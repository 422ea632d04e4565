/*
 * Binds a past-meeting list row. It shows the subject with HTML stripped and the formatted start
 * time. A document icon appears only when the meeting has at least one shared file. A tap anywhere
 * on the row reports the holder's current layout position to the optional listener and then to the
 * Sensors Data click tracker.
 */
package com.qualatec.ultrameeting.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.selection.ItemClickListener
import app.calendar2.CalendarUtils
import app.timeformat.TimeFormatUtils
import com.qualatec.ultrameeting.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import meetinglist.MeetingListItem

class MeetingHistoryViewHolder(itemView: View, private val listener: ItemClickListener?) :
    MeetingBaseViewHolder(itemView), View.OnClickListener {
    private val titleView: TextView =
        itemView.findViewById(R.id.tv_meeting_title)
    private val timeView: TextView =
        itemView.findViewById(R.id.tv_meeting_time_and_id)
    private val docIcon: LinearLayout =
        itemView.findViewById(R.id.img_has_doc)

    init {
        // Registered once per holder rather than per bind. onClick reads layoutPosition at tap
        // time, so a recycled holder still reports the right row.
        itemView.setOnClickListener(this)
    }

    override fun bindItem(item: MeetingListItem) {
        // Throws ClassCastException if the adapter binds any item other than HistoryMeetingInfo here.
        val data = (item as MeetingListItem.HistoryMeetingInfo).data
        titleView.text = CalendarUtils.stripHtml(data.meetingSubject)
        val combined = TimeFormatUtils.formatDayAndTimeOrEmpty(data.startTime)
        timeView.text = combined
        val hasShareFile = data.shareFileList.isNotEmpty()
        // Both branches set visibility, because a recycled holder keeps the previous row's value.
        // GONE rather than INVISIBLE lets the row reflow without the icon.
        docIcon.visibility = if (hasShareFile) View.VISIBLE else View.GONE
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The listener may be null, in which case the tap is still tracked.
        listener?.onItemClick(itemView, layoutPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
