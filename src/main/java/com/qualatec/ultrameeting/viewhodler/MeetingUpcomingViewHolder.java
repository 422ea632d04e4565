/*
 * Row holder for an upcoming meeting, showing the subject, the start time with the meeting number,
 * and an optional status line. The status text from MeetingUiUtils decides whether the status
 * layout shows and whether the join button gets a handler. The join button's visibility and the
 * title's end margin depend on whether the current time falls inside the meeting. Row taps go to
 * the item listener.
 */
package com.qualatec.ultrameeting.viewhodler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.ultralib.net.model.meeting.ScheduleMeetingBean;
import com.qualatec.ultrameeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.DisplayUtils;

import tracker.MeetingAction;
import tracker.MeetingEntrance;
import tracker.MeetingEventTracker;

import listener.OnMeetingItemClickListener;

import util.MeetingUiUtils;

public class MeetingUpcomingViewHolder extends MeetingBaseViewHolder implements View.OnClickListener {

    public final Context context;

    public final TextView titleView;
    public final TextView timeView;
    public final View statusLayout;
    public final TextView statusView;
    public final TextView joinButton;
    public final OnMeetingItemClickListener listener;

    public MeetingUpcomingViewHolder(Context context, View view, OnMeetingItemClickListener listener) {
        super(view);
        view.setOnClickListener(this);
        this.context = context;
        this.listener = listener;
        this.titleView = view.findViewById(R.id.tv_meeting_title);
        this.timeView = view.findViewById(R.id.tv_meeting_time_and_id);
        this.statusLayout = view.findViewById(R.id.layout_meeting_status);
        // Looked up inside statusLayout, so the status text view must be a child of that layout.
        this.statusView = statusLayout.findViewById(R.id.tv_meeting_status);
        this.joinButton = view.findViewById(R.id.tv_meeting_join_btn);
    }

    @Override
    public void bind(final ScheduleMeetingBean bean) {
        titleView.setText(bean.subject);

        timeView.setText(MeetingUiUtils.formatTimeAndNumber(bean.startDt, bean.number));

        String statusStr = MeetingUiUtils.getStatusText(context, bean.startDt, bean.endDt);

        // An empty or null status hides the layout and sets no join handler.
        if (!TextUtils.isEmpty(statusStr)) {
            statusLayout.setVisibility(View.VISIBLE);

            statusView.setText(statusStr);
            joinButton.setOnClickListener(v -> joinMeeting(bean, v));
        } else {
            statusLayout.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) titleView.getLayoutParams();

        // Compared against currentTimeMillis, so startDt and endDt are epoch milliseconds. Both
        // bounds are exclusive: at exactly startDt the button stays hidden.
        if (System.currentTimeMillis() > bean.startDt && System.currentTimeMillis() < bean.endDt) {
            joinButton.setVisibility(View.VISIBLE);
            // The 86dp end margin leaves room for the visible button; without the button, 16dp is
            // used.
            params.setMarginEnd(DisplayUtils.dpToPx(context, 86.0F));
        } else {
            joinButton.setVisibility(View.GONE);
            params.setMarginEnd(DisplayUtils.dpToPx(context, 16.0F));
        }

        // Reapplying the modified params makes the new margin take effect in layout.
        titleView.setLayoutParams(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(itemView, getLayoutPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void joinMeeting(ScheduleMeetingBean bean, View v) {
        // The same Activity cast applies as in the ongoing holder, but true is passed as the
        // fourth argument.
        RTCProvider.getInstance().joinCalenderMeeting((Activity) this.context, bean.number, bean.subject, true, MeetingEntrance.MEETS_PAGE.name());
        MeetingEventTracker.INSTANCE.trackJoinMeeting(bean.number, MeetingAction.JOIN_BUTTON, MeetingEntrance.MEETS_PAGE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
