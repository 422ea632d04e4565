/*
 * Shows the header of a day page: the weekday name and day number on one side, and a scrollable
 * list of that day's events whose height grows with the event count. setDayData is the entry
 * point. It styles the date, stores the events, resizes the list and hands the events to the
 * adapter. The expanded or collapsed state lives in the static CalendarConfig.expanded flag, so
 * every reader of that flag shares it. The arrow flips the flag, and the height and the adapter's
 * data set are then refreshed from it.
 */
package com.qualatec.ultracalendar.day;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import calendar.data.CalendarConfig;
import chat.media.AppUtils;
import chat.media.LocaleHelper;

import app.calendar2.CalendarUtils;
import app.util5.DensityUtils;

import util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;

public class DayTopView extends FrameLayout {
    public NestedScrollView scheduleScrollView;
    public TextView dayOfWeekView, dayOfMonthView;
    public ImageView arrowView;
    public ConstraintLayout dateLayout;
    public DayTopScheduleAdapter scheduleAdapter;
    public OnClickListener onArrowClickListener;
    /**
     * Events of the bound day. The list is non-null after setDayData, and refreshArrowAndHeight
     * reads its size for the row count and the arrow visibility.
     */
    public ArrayList<EventInstance> schedules = new ArrayList<>();
    /**
     * Captured once per instance, so weekday names follow the app locale in effect when the view
     * was created.
     */
    public Locale locale = LocaleHelper.INSTANCE.getAppLocale();

    /**
     * Height of one event row in pixels. The list height is a multiple of it plus ITEM_SPACING.
     */
    public static final int ITEM_HEIGHT = AppUtils.dpToPx(32.0F);
    public static final int ITEM_SPACING = AppUtils.dpToPx(4.0F);

    public DayTopView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DayTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DayTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Today gets highlighted colours and a circle behind the day number. Any other day resets the
     * colours and removes the background, which matters because one view is rebound to different
     * days.
     */
    public final void bindDate(long date) {

        if (CalendarUtils.isToday(date)) {
            dayOfWeekView.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.bm_cl_event_text_select));
            dayOfMonthView.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.bm_cl_day_of_month_text_color));
            dayOfMonthView.setBackground(AppCompatResources.getDrawable(getContext(),
                    R.drawable.bm_cl_shape_schedule_circle_bg));
        } else {
            dayOfWeekView.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.bm_cl_event_text));
            dayOfMonthView.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.bm_cl_event_text));
            dayOfMonthView.setBackground(null);
        }

        // Calendar.getInstance uses the default time zone, so the weekday and day number are those
        // of the given millis in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        dayOfWeekView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT,
                locale));

        dayOfMonthView.setText(CalendarUtils.formatNumber(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    public final void initView() {
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // this frame's child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_page_day_top_view,
                this, false);
        dateLayout = rootView.findViewById(R.id.date_layout);
        scheduleScrollView = rootView.findViewById(R.id.nsv_top_schedule);
        dayOfWeekView = rootView.findViewById(R.id.day_of_week);
        dayOfMonthView = rootView.findViewById(R.id.day_of_month);
        arrowView = rootView.findViewById(R.id.top_arrow);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        scheduleAdapter = new DayTopScheduleAdapter();
        recyclerView.setAdapter(scheduleAdapter);
        addView(rootView);
        arrowView.setOnClickListener(this::onArrowClick);
    }

    @SensorsDataInstrumented
    public final void onArrowClick(View v) {
        if (onArrowClickListener != null) {
            onArrowClickListener.onClick(v);
        }
        // The external listener runs before the flag flips, so it sees the state from before the
        // click.
        toggleExpanded();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void toggleExpanded() {
        // Flipping this static flag changes what every later reader of CalendarConfig.expanded
        // sees, not only this view.
        CalendarConfig.expanded = !CalendarConfig.expanded;
        refreshArrowAndHeight();
        scheduleAdapter.switchDataSet(CalendarConfig.expanded);
    }

    public void setDayData(long dayMillis,
                           ArrayList<EventInstance> events) {
        LogUtils.debug("DayTopView","setDataOfPageDay. date:" + new DateTime(dayMillis));
        bindDate(dayMillis);
        // A null list is replaced by an empty one. It must be stored before refreshArrowAndHeight,
        // which sizes the list from schedules.
        schedules = events == null ? new ArrayList<>() : events;
        LogUtils.debug("DayTopView","schedule size:" + schedules.size());

        refreshArrowAndHeight();

        scheduleAdapter.setEvents(schedules, CalendarConfig.expanded);
        scheduleAdapter.notifyDataSetChanged();

    }

    public final void refreshArrowAndHeight() {
        arrowView.setImageDrawable(ContextCompat.getDrawable(getContext(), CalendarConfig.expanded ? R.mipmap.bm_cl_up_arrow : R.mipmap.bm_cl_down_arrow));
        // Rows to show: expanded shows every event but at least 2; collapsed shows 3 when there
        // are 3 or more events, else 2. For example, 5 events give 3 rows collapsed and 5
        // expanded, while 1 event gives 2 either way.
        int liCountOnSchedule = CalendarConfig.expanded ? (schedules.size() >= 3 ? schedules.size() : 2) : (schedules.size() >= 3 ? 3 : 2);
        int maxHeight = DensityUtils.getScreenHeight(getContext())
                - getContext().getResources().getDimensionPixelSize(R.dimen.bm_cl_action_bar_height)
                - getContext().getResources().getDimensionPixelSize(R.dimen.bm_cl_tab_menu_height);
        // The arrow appears only with more than 3 events. With exactly 3, the collapsed and
        // expanded row counts are equal.
        arrowView.setVisibility(schedules.size() > 3 ? VISIBLE : GONE);
        ViewGroup.LayoutParams layoutParams = scheduleScrollView.getLayoutParams();
        // For example, 3 rows give 3 × 32dp + 4dp = 100dp, capped at the screen height less the
        // action bar and tab menu heights.
        layoutParams.height = Math.min(ITEM_HEIGHT * liCountOnSchedule + ITEM_SPACING, maxHeight);
        ViewGroup.LayoutParams params = dateLayout.getLayoutParams();
        // The date column takes the same height so both sides line up. Both params objects are
        // changed in place, hence the requestLayout below.
        params.height = layoutParams.height;

        requestLayout();
    }
}
