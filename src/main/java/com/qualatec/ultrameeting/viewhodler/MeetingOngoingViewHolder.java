/*
 * Row holder for an ongoing meeting, showing the subject, the start time with the meeting number,
 * and a join control. Holders are recycled, so bind sets every styling property of the join button
 * in both branches. The join branch starts the meeting through the RTC provider and records a
 * tracking event. Taps elsewhere on the row go to the item listener with the row position.
 */
package com.qualatec.ultrameeting.viewhodler;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.ultralib.net.model.meeting.ScheduleMeetingBean;
import com.qualatec.ultrameeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import tracker.MeetingAction;
import tracker.MeetingEntrance;
import tracker.MeetingEventTracker;

import listener.OnMeetingItemClickListener;

import util.MeetingUiUtils;

public class MeetingOngoingViewHolder extends MeetingBaseViewHolder implements View.OnClickListener {

    /**
     * Must be an Activity for joining, because joinMeeting casts it.
     */
    public final Context context;

    public final View rootLayout;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView joinButton;

    public final OnMeetingItemClickListener listener;

    public MeetingOngoingViewHolder(Context context, View view, OnMeetingItemClickListener listener) {
        super(view);
        view.setOnClickListener(this);
        this.context = context;
        this.listener = listener;

        this.rootLayout = view.findViewById(R.id.root_layout);
        this.titleView = view.findViewById(R.id.tv_meeting_title);
        this.timeView = view.findViewById(R.id.tv_meeting_time_and_id);
        this.joinButton = view.findViewById(R.id.tv_meeting_join_btn);
    }

    @Override
    public void bind(final ScheduleMeetingBean bean) {

        titleView.setText(bean.subject);

        timeView.setText(MeetingUiUtils.formatTimeAndNumber(bean.startDt, bean.number));

        // deviceType 1 turns the button into a plain, unpadded "ongoing" label with no background.
        // The join handler is cleared in this branch.
        if (bean.deviceType == 1) {
            joinButton.setText(R.string.bm_clmt_ongoing);

            // A recycled holder can still carry the join handler from an earlier bind, so it is
            // removed and clicks are disabled.
            joinButton.setOnClickListener(null);
            joinButton.setClickable(false);

            joinButton.setTextColor(0xFF7B9E14);

            joinButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            joinButton.setPadding(0, 0, 0, 0);

            joinButton.setBackground(null);
        } else {
            // Restores the text, color, padding, size and background that the label branch may
            // have cleared on a recycled holder.
            joinButton.setText(R.string.bm_clmt_join);

            joinButton.setTextColor(ContextCompat.getColor(context, R.color.bu_common_detail_btn_1));

            // 8dp vertical and 16dp horizontal padding, converted to pixels for this context.
            int pv = MeetingUiUtils.dp2px(context, 8);
            int ph = MeetingUiUtils.dp2px(context, 16);
            joinButton.setPadding(ph, pv, ph, pv);

            joinButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            joinButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.bm_clmt_join_bg));

            // The lambda captures this bind's bean, so each rebind points the button at the
            // current row's meeting.
            joinButton.setOnClickListener(v -> joinMeeting(bean, v));
        }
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
        // The cast throws ClassCastException if the holder was built with a non-Activity context.
        // The fourth argument is false here and true in the upcoming holder.
        RTCProvider.getInstance().joinCalenderMeeting((Activity) this.context, bean.number, bean.subject, false, MeetingEntrance.MEETS_PAGE.name());
        // Records the join with the meeting number, tagged as a join-button action from the
        // meetings page.
        MeetingEventTracker.INSTANCE.trackJoinMeeting(bean.number, MeetingAction.JOIN_BUTTON,MeetingEntrance.MEETS_PAGE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
