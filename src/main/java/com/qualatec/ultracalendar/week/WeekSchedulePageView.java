/*
 * Draws one week as a grid of 25 hour lines and 8 column boundaries, with a current-time marker
 * and one item view per event, all placed inside a FrameLayout by margins. setPageWeekStartDate
 * must run before the view is attached or tapped, because both paths read weekStartDate.
 * setPartScheduleEventList builds the item views and groups them by weekday for column assignment,
 * and onMeasure turns each item's start and end periods and column slot into margins and sizes. A
 * tap on an empty slot opens a DayScheduleEdit box snapped to the half hour. While the view is
 * attached during the current week, a Timer moves the marker once a minute on the UI thread.
 */
package com.qualatec.ultracalendar.week;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.BUCalendar;
import com.qualatec.ultracalendar.day.DayScheduleEdit;
import com.qualatec.ultracalendar.day.DayScheduleItem;
import com.qualatec.ultracalendar.day.DayScheduleLayout;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.media.AppUtils;
import navigation.CalendarNavigator;
import app.calendar2.CalendarUtils;
import app.calendar2.EventRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.analytics4.AnalyticsUtils;
import app.analytics4.EntryPoint2;

import org.joda.time.Period;

public class WeekSchedulePageView extends FrameLayout {

    /**
     * Hidden at first; it is shown only when the page's week is the current week, and is brought
     * to the front after items are added.
     */
    public View currentTimeLine;
    /**
     * Integer division drops the remainder, so for a 1080 px screen and a 171 px time bar the
     * width is (1080 - 171) / 7 = 129 px.
     */
    public final int columnWidth;
    public DayScheduleEdit scheduleEdit;
    /**
     * True while an edit box added by showEditView is in the layout; the touch handler and
     * onEditViewClick reset it.
     */
    public boolean editing = false;
    public boolean rtl ;
    /**
     * Item views currently added to this layout; setPartScheduleEventList replaces them and
     * onMeasure positions them.
     */
    public final ArrayList<DayScheduleItem> scheduleItems = new ArrayList<>();
    public OnClickListener editViewClickListener;
    /**
     * Holds the reference passed to setPageWeekStartDate; it is read on attach and when the edit
     * box picks its date.
     */
    public Calendar weekStartDate;
    /**
     * Non-null only while the view is attached during the current week.
     */
    public Timer timer;
    public final String tag = WeekSchedulePageView.class.getSimpleName();
    /**
     * Vertical layout: hour h starts at h * HOUR_HEIGHT + TOP_PADDING; item and edit positions add
     * HEADER_OFFSET, and the marker and edit box also subtract TIME_LINE_OFFSET.
     */
    public static final int HOUR_HEIGHT = AppUtils.dpToPx(50);
    public static final int TOP_PADDING = AppUtils.dpToPx(15);
    public static final int HEADER_OFFSET = AppUtils.dpToPx(8);
    public static final int TIME_BAR_WIDTH = AppUtils.dpToPx(57);
    public static final int COLUMN_GAP = AppUtils.dpToPx(1);
    public static final int TIME_LINE_OFFSET = AppUtils.dpToPx(3);
    /**
     * Static entry point for the timer's posted Runnable.
     */
    public static void refreshCurrentTime(WeekSchedulePageView weekSchedulePageView) {
        weekSchedulePageView.updateCurrentTimeLine();
    }
    @SensorsDataInstrumented
    public static void onScheduleItemClick(View v) {
        if (v instanceof DayScheduleItem) {
            EventInstance instance = ((DayScheduleItem) v).getEventInstance();
            if (instance != null) {
                CalendarNavigator.getInstance().openEventDetail(v.getContext(), instance, AnalyticsUtils.WEEK, EntryPoint2.IN_CALENDAR);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * One listener shared by every schedule item view.
     */
    public final OnClickListener itemClickListener = v -> WeekSchedulePageView.onScheduleItemClick(v);


    public WeekSchedulePageView(@NonNull Context context) {
        super(context);
        // Computed before initLines because the vertical lines are spaced by columnWidth.
        columnWidth = (AppUtils.getScreenWidth(getContext()) - TIME_BAR_WIDTH) / 7;
        initLines(context);
    }

    public WeekSchedulePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        columnWidth = (AppUtils.getScreenWidth(getContext()) - TIME_BAR_WIDTH) / 7;
        initLines(context);
    }

    public WeekSchedulePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        columnWidth = (AppUtils.getScreenWidth(getContext()) - TIME_BAR_WIDTH) / 7;
        initLines(context);
    }

    public final void initLines(Context context) {
        // The RTL flag comes from the default locale, not from the view's resolved layout
        // direction.
        rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        // 25 lines mark hours 0 through 24, so hour i sits HOUR_HEIGHT * i below the top padding.
        for (int i = 0; i <= 24; i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.bm_cl_horizontal_line, this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getLayoutParams();
            if (i == 0) {
                params.topMargin = TOP_PADDING;
            } else {
                params.topMargin = HOUR_HEIGHT * i + TOP_PADDING;
            }
            if (i == 24) {
                // The bottom margin on the last line makes the measured height include padding
                // below 24:00.
                params.bottomMargin = TOP_PADDING;
            }
            item.setLayoutParams(params);
            addView(item);
        }

        // Eight lines at margin starts 0 through 7 * columnWidth bound the seven day columns.
        for (int i = 0; i <= 7; i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.bm_cl_vertical_line, this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getLayoutParams();
            params.setMarginStart(columnWidth * (i));
            item.setLayoutParams(params);
            addView(item);
        }

        // Added after the grid lines so it draws above them.
        currentTimeLine = LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_day_current_time, this, false);
        addView(currentTimeLine);
        currentTimeLine.setVisibility(GONE);
    }


    @SensorsDataInstrumented
    public final void onEditViewClick(View view) {
        // Without a listener the click only gets tracked, and the edit box stays open.
        if (editViewClickListener != null) {
            editViewClickListener.onClick(view);
            removeView(scheduleEdit);
            editing = false;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Puts the marker at the current hour and minute via calendarToY, in the column that
     * daysFromWeekStart gives for today's weekday; requestLayout applies the new margins.
     */
    public final void updateCurrentTimeLine() {
        FrameLayout.LayoutParams params = (LayoutParams) currentTimeLine.getLayoutParams();
        params.topMargin = (int) calendarToY(BUCalendar.getInstance());
        params.width = columnWidth;
        int day = BUCalendar.getInstance().get(Calendar.DAY_OF_WEEK);
        params.setMarginStart(columnWidth * CalendarUtils.daysFromWeekStart(day));
        currentTimeLine.setLayoutParams(params);
        requestLayout();
    }

    /**
     * Undoes the layout offsets and splits the rest into hours and minutes. With 150 px hours and
     * 45 + 24 px of offsets, y = 444 gives 375 / 150 = 2.5, so 2 h 30 min. A point above the first
     * line truncates to hour 0 with negative minutes, which the touch handler rounds to 0:00.
     */
    public final Period pixelToPeriod(float y) {
        float top = y - TOP_PADDING - HEADER_OFFSET;
        float h = top / HOUR_HEIGHT;
        int hour = (int) h;
        float minuteP = 60 * (h - hour);
        int minute = (int) minuteP;
        Period period = new Period(hour, minute, 0, 0);
        return period;
    }

    /**
     * @param x the x value on the view
     * @return column index of the selected schedule
     */
    public final int xToColumn(float x) {
        // The cast applies to x before the integer division, and the result is 1-based: with 129
        // px columns, x = 300 gives 300 / 129 + 1 = 3.
        return (int) x / columnWidth + 1;
    }

    public final void showEditView(Period period, int columnIndex) {
        // columns are counted from the other side in right-to-left layouts
        if (rtl) {
            // x was measured from the left, while marginStart and the day offset run from the
            // right in RTL, so this mapping keeps the box under the finger and on the right date;
            // for example, 2 becomes 6.
            columnIndex = 8 - columnIndex;
        }
        editing = true;
        scheduleEdit = (DayScheduleEdit) LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_schedule_edit, this, false);
        TextView textView = scheduleEdit.findViewById(R.id.content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Works on a copy, so weekStartDate itself is not moved; column 1 is the week's first day.
        Calendar touchDay = Calendar.getInstance();
        touchDay.setTimeInMillis(weekStartDate.getTimeInMillis());
        touchDay.add(Calendar.DATE, columnIndex - 1);
        scheduleEdit.setDate(touchDay);
        scheduleEdit.setStartPeriod(period);
        // A slot on the hour lasts 30 minutes and a half-hour slot runs to the next full hour, so
        // 14:30 ends at 15:00. 23:30 ends at 23:59 instead, which keeps the end on the same day.
        if (period.getMinutes() == 0) {
            scheduleEdit.setEndPeriod(period.plusMinutes(30));
        } else {
            if (period.getHours() == 23) {
                scheduleEdit.setEndPeriod(period.plusMinutes(29));
            } else {
                scheduleEdit.setEndPeriod(period.plusHours(1).withMinutes(0));
            }
        }
        FrameLayout.LayoutParams params = (LayoutParams) scheduleEdit.getLayoutParams();
        int width = columnWidth;
        params.width = width;
        params.setMarginStart(width * (columnIndex - 1));
        // Uses the same formula as calendarToY, so the box lines up with the time marker.
        params.topMargin = TOP_PADDING + HEADER_OFFSET + period.getHours() * HOUR_HEIGHT + (int) (period.getMinutes() / 60f * HOUR_HEIGHT) - TIME_LINE_OFFSET;
        scheduleEdit.setLayoutParams(params);
        addView(scheduleEdit);


        // Taps on the box's touch area go to onEditViewClick and are not treated as a grid tap.
        scheduleEdit.getEditTouchView().setOnClickListener(v -> onEditViewClick(v));
    }

    /**
     * Only hour and minute are used, so the date is ignored. With 150 px hours, 10:30 gives 1500 +
     * 75 + 45 + 24 - 9 = 1635.
     */
    public float calendarToY(Calendar start) {
        int startHour = start.get(Calendar.HOUR_OF_DAY);
        int startMinute = start.get(Calendar.MINUTE);
        return startHour * HOUR_HEIGHT + startMinute / 60f * HOUR_HEIGHT + TOP_PADDING + HEADER_OFFSET - TIME_LINE_OFFSET;
    }

    /**
     * Differs from calendarToY by leaving out TIME_LINE_OFFSET; onMeasure uses it for both the
     * item's top and its height.
     */
    public final float periodToY(Period itemStart) {
        return itemStart.getHours() * HOUR_HEIGHT
                + itemStart.getMinutes() / 60f * HOUR_HEIGHT
                + TOP_PADDING + HEADER_OFFSET;
    }

    @Override
    public void onAttachedToWindow() {
        // The marker is positioned right away, and the first timer tick comes one minute later;
        // the null check stops a second timer from starting if one is already running.
        if (CalendarUtils.isThisWeek(weekStartDate.getTimeInMillis())) {
            currentTimeLine.setVisibility(VISIBLE);
            updateCurrentTimeLine();
            if (timer == null) {
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the view update is posted
                        // to the UI thread.
                        post(() -> refreshCurrentTime(WeekSchedulePageView.this));
                    }
                };
                timer.schedule(timerTask, 1 * 60 * 1000, 1 * 60 * 1000);
            }
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (timer != null) {
            // Cancelling ends the timer thread, and nulling it lets the next attach create a new
            // one.
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recomputes every item's geometry before FrameLayout measures its children. Width splits
        // the column into getColumnSize slots with COLUMN_GAP between them, at least 10 px: with a
        // 129 px column, 3 slots and a 3 px gap, (129 - 6) / 3 = 41, and slot 2 starts at day
        // offset + 2 * 44.
        for (final DayScheduleItem v : scheduleItems) {
            FrameLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();
            params.topMargin = (int) periodToY(v.getStartPeriod());
            params.height = (int) (periodToY(v.getEndPeriod()) - periodToY(v.getStartPeriod()));
            int itemWidth = (columnWidth - (v.getColumnSize() - 1) * COLUMN_GAP) / v.getColumnSize();
            itemWidth = Math.max(itemWidth, 10);
            params.width = itemWidth;
            int day = v.getStartDate().get(Calendar.DAY_OF_WEEK);
            int marginStart = CalendarUtils.daysFromWeekStart(day) * columnWidth + (itemWidth + (COLUMN_GAP)) * v.getColumnStart();
            params.setMarginStart(marginStart);
            // Items whose right edge would pass the end of their day column get hidden.
            if ((params.getMarginStart() + params.width) > ((CalendarUtils.daysFromWeekStart(day) + 1) * columnWidth)) {
                v.setVisibility(GONE);
            }
            // Resolves the params against the item's direction, so marginStart lands on the
            // correct side in RTL.
            v.getLayoutParams().resolveLayoutDirection(v.getLayoutDirection());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on DOWN is what makes the following UP arrive here; any open box gets
        // closed first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (editing) {
                removeView(scheduleEdit);
                scheduleEdit = null;
                editing = false;
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // DOWN has already cleared editing, so a tap while a box is open moves the box to the
            // tapped slot.
            if (!editing) {

                final Period period = pixelToPeriod(event.getY());
                Period startPeriod = null;
                // Snaps to the half hour below, so 9:47 becomes 9:30 and 9:12 becomes 9:00.
                if (period.getMinutes() >= 30) {
                    startPeriod = period.withMinutes(30);
                } else {
                    startPeriod = period.withMinutes(0);
                }

                int columnIndex = xToColumn(event.getX());
                showEditView(startPeriod, columnIndex);
                return true;
            } else {
                removeView(scheduleEdit);
                scheduleEdit = null;
                editing = false;
            }
        }

        // MOVE, CANCEL and UP while editing fall through to the FrameLayout default.
        return super.onTouchEvent(event);
    }

    public void setOnEditViewClickListener(OnClickListener onEditViewClickListener) {
        this.editViewClickListener = onEditViewClickListener;
    }

    /**
     * Keeps the caller's Calendar instance and shows the marker only for the current week.
     */
    public void setPageWeekStartDate(Calendar weekStartDate) {
        this.weekStartDate = weekStartDate;
        if (!CalendarUtils.isThisWeek(weekStartDate.getTimeInMillis())) {
            currentTimeLine.setVisibility(GONE);
        } else {
            currentTimeLine.setVisibility(VISIBLE);
        }
    }

    public void setPartScheduleEventList(@NonNull ArrayList<EventInstance> scheduleList) {

        // Old item views are removed from the layout before the list is cleared, so none are left
        // behind.
        Iterator<DayScheduleItem> iterator = scheduleItems.iterator();
        while (iterator.hasNext()) {
            final DayScheduleItem v = iterator.next();
            removeView(v);
        }
        scheduleItems.clear();

        // Keyed by the start date's DAY_OF_WEEK, so columns are assigned among events starting on
        // the same weekday.
        HashMap<Integer, ArrayList<DayScheduleItem>> itemSets = new HashMap<>();
        for (int i = 0; i < scheduleList.size(); i++) {
            DayScheduleItem view = ((DayScheduleItem) LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_schedule_item, this, false));
            view.setEventInstance(scheduleList.get(i));
            view.setInstanceId(scheduleList.get(i).getInstanceId());
            view.setCalendarId(scheduleList.get(i).getCalendarId());
            view.setEventId(scheduleList.get(i).getEventId());
            view.setDbIndex(scheduleList.get(i).getDbIndex());
            view.setScheduleContent(view.findViewById(R.id.content));
            // A null or empty title shows the placeholder text.
            if (TextUtils.isEmpty(scheduleList.get(i).getTitle())) {
                view.getScheduleContent().setText(getContext().getString(R.string.bm_cl_schedule_no_title));
            } else {
                view.getScheduleContent().setText(scheduleList.get(i).getTitle());
            }
            view.setCreateDt(scheduleList.get(i).getCreateDt());
            BMDateRange dateRange = scheduleList.get(i).getDateRange();
            view.setStartDate(dateRange.getStartDate());
            view.setStartPeriod(CalendarUtils.timeOfDayPeriod(dateRange.getStartDate()));
            view.setEndPeriod(CalendarUtils.timeOfDayPeriod(dateRange.getEndDate()));
            view.setOnClickListener(itemClickListener);
            view.setEndDate(dateRange.getEndDate());
            CalendarUtils.adjustShortEvent(view);
            EventRenderer.getInstance().applyStyle(getContext(), view.getScheduleContent(), scheduleList.get(i));
            int day = dateRange.getStartDate().get(Calendar.DAY_OF_WEEK);
            ArrayList<DayScheduleItem> itemSet = itemSets.get(day);
            if (itemSet == null) {
                itemSet = new ArrayList<>();
            }
            itemSet.add(view);
            itemSets.put(day, itemSet);
            scheduleItems.add(view);
        }
        // Within each weekday, items are sorted by start before their columns are assigned.
        for (Map.Entry<Integer, ArrayList<DayScheduleItem>> entry : itemSets.entrySet()) {
            DayScheduleLayout.Companion.sortByStart(entry.getValue());
            DayScheduleLayout.Companion.assignColumns(entry.getValue());
        }
        // Views are added only after column assignment, in the order of the input list.
        for (DayScheduleItem item : scheduleItems) {
            addView(item);
        }
        // Keeps the marker above the newly added items.
        currentTimeLine.bringToFront();
    }
}
