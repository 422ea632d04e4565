/*
 * Row holder for a history meeting. It shows the subject and the formatted start time, and
 * forwards taps on the row to the item listener with the row position.
 */
package com.qualatec.ultrameeting.viewhodler;

import android.view.View;
import android.widget.TextView;

import com.qualatec.ultralib.net.model.meeting.ScheduleMeetingBean;
import com.qualatec.ultrameeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnMeetingItemClickListener;

import util.MeetingUiUtils;

public class MeetingHistoryViewHolder extends MeetingBaseViewHolder implements View.OnClickListener {

    /**
     * May be null; taps are then only reported to analytics.
     */
    public final OnMeetingItemClickListener listener;

    public final TextView titleView;
    public final TextView timeView;

    public MeetingHistoryViewHolder(View view, OnMeetingItemClickListener listener) {
        super(view);
        view.setOnClickListener(this);
        this.listener = listener;
        this.titleView = view.findViewById(R.id.tv_meeting_title);
        this.timeView = view.findViewById(R.id.tv_meeting_time_and_id);
    }

    @Override
    public void bind(ScheduleMeetingBean bean) {

        titleView.setText(bean.subject);

        timeView.setText(MeetingUiUtils.formatDate(bean.startDt));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            // getLayoutPosition is the position in the current layout, which can differ from the
            // adapter position while updates are pending.
            listener.onItemClick(itemView, getLayoutPosition());
        }
        // The click is reported to analytics whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
