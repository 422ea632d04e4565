/*
 * Draws one day as a vertical timeline inside a FrameLayout: 25 hour rows, a current-time line,
 * and one absolutely placed view per event. setPartScheduleEventList turns EventInstance objects
 * into DayScheduleItem views and has DayScheduleLayout sort them and assign columns. onMeasure
 * then turns each item's periods and column values into margins and sizes. yToPeriod reverses the
 * same time-to-y scale, so a tap on empty space opens a half-hour DayScheduleEdit box, and the
 * next tap closes it. currentDate must be set before the view is attached, because attaching
 * compares it with today before starting a one-minute Timer that runs until detach.
 */
package com.qualatec.ultracalendar.day;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.EventInstance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics4.AnalyticsUtils;
import app.analytics4.EntryPoint2;
import navigation.CalendarNavigator;
import app.calendar2.CalendarUtils;
import app.calendar2.EventRenderer;
import chat.media.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;
import org.joda.time.Period;

public class DayNormalScheduleView extends FrameLayout {

  public final String TAG = "DayScheduleView";

  /**
   * Vertical scale for every conversion between time and y: 50dp per hour, so 30 minutes is 25dp.
   */
  public static final int HOUR_HEIGHT = AppUtils.dpToPx(50f);
  public static final int HEADER_OFFSET = AppUtils.dpToPx(15f);
  public static final int PADDING = AppUtils.dpToPx(8f);
  public final int HOURS_PER_DAY = 24;

  public static final int LEFT_MARGIN = AppUtils.dpToPx(57f);
  public static final int RIGHT_MARGIN = AppUtils.dpToPx(4f);
  public static final int ITEM_GAP = AppUtils.dpToPx(2f);
  public static final int OFFSET_ADJUST = AppUtils.dpToPx(3f);

  public Calendar currentDate;
  public ArrayList<EventInstance> eventInstances;
  public ArrayList<DayScheduleItem> scheduleItems;
  public NestedScrollView scrollView;

  public boolean editing = false;
  public DayScheduleEdit editView;
  public View currentTimeView;
  public Timer refreshTimer;

  public View.OnClickListener editViewClickListener;

  public void setOnEditViewClickListener(View.OnClickListener listener) {
    this.editViewClickListener = listener;
  }

  public DayNormalScheduleView(@NonNull Context context) {
    super(context);
    scrollView = (NestedScrollView) this.getParent();

    eventInstances = new ArrayList<>();
    scheduleItems = new ArrayList<>();
    initHourViews(context);
  }

  public DayNormalScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    scrollView = (NestedScrollView) this.getParent();

    eventInstances = new ArrayList<>();
    scheduleItems = new ArrayList<>();
    initHourViews(context);
  }

  public DayNormalScheduleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    scrollView = (NestedScrollView) this.getParent();

    eventInstances = new ArrayList<>();
    scheduleItems = new ArrayList<>();
    initHourViews(context);
  }

  /**
   * Row i sits at i * HOUR_HEIGHT + HEADER_OFFSET; both branches give that value, and row 0 is
   * just HEADER_OFFSET. Labels are midnight today plus i hours, so row 9 reads 09:00. Row 24
   * reuses the unshifted midnight time and reads 00:00. The time line is added after the rows and
   * starts hidden.
   */
  public final void initHourViews(Context context) {
    Calendar time = Calendar.getInstance();
    time.set(Calendar.HOUR_OF_DAY, 0);
    time.set(Calendar.MINUTE, 0);
    time.set(Calendar.SECOND, 0);
    SimpleDateFormat hourformatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    for (int i = 0; i < HOURS_PER_DAY + 1; i++) {
      View hourView = LayoutInflater.from(context).inflate(R.layout.bm_cl_hour_item, this, false);

      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hourView.getLayoutParams();
      if (i == 0) {
        lp.topMargin = HEADER_OFFSET;
      } else {
        lp.topMargin = i * HOUR_HEIGHT + HEADER_OFFSET;
      }
      hourView.setLayoutParams(lp);

      TextView tvTime = hourView.findViewById(R.id.time);
      Calendar tmp = Calendar.getInstance();

      tmp.setTimeInMillis(time.getTimeInMillis());
      if (i == HOURS_PER_DAY) {
        tvTime.setText(hourformatter.format(time.getTimeInMillis()));
      } else {
        tmp.add(Calendar.HOUR, i);
        tvTime.setText(hourformatter.format(tmp.getTimeInMillis()));
      }

      this.addView(hourView);
    }

    currentTimeView = LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_day_current_time, this, false);
    addView(currentTimeView);
    currentTimeView.setVisibility(GONE);
  }

  public final OnClickListener itemClickListener = this::onItemClick;

  /**
   * Only a DayScheduleItem that carries an event opens it; every click is tracked.
   */
  @SensorsDataInstrumented
  public final void onItemClick(View itemView) {
    if (itemView instanceof DayScheduleItem) {
      DayScheduleItem item = (DayScheduleItem) itemView;
      EventInstance event = item.getEventInstance();
      if (Objects.nonNull(event)) {
        CalendarNavigator.getInstance().openEvent(getContext(), event, AnalyticsUtils.DAY, EntryPoint2.IN_CALENDAR);
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
  }

  /**
   * Returning false leaves long presses unconsumed.
   */
  public final OnLongClickListener itemLongClickListener = view -> false;

  @SensorsDataInstrumented
  public final void onEditViewClick(View view) {
    if (Objects.nonNull(editViewClickListener)) {
      editViewClickListener.onClick(view);
      this.removeView(editView);
      editing = false;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Seconds are ignored, so 09:30:45 gives 9*50 + 25 + 15 + 8 - 3 = 495dp.
   */
  public static float calendarToPixel(Calendar calendar) {
    float px = calendar.get(Calendar.HOUR_OF_DAY) * HOUR_HEIGHT +
        (calendar.get(Calendar.MINUTE) / 60f) * HOUR_HEIGHT +
        HEADER_OFFSET + PADDING - OFFSET_ADJUST;
    return px;
  }

  // Converts a y coordinate into the hours and minutes it falls on.
  public final Period yToPeriod(float y) {
    // Reverses periodToPixel: y = 15 + 8 + 1.5 * 50 = 98dp gives hourLine 1.5, which is 1 h 30
    // min. Above the first line hourLine is negative, and (int) truncates toward zero, so hour is
    // 0 and minutes are negative; onTouchEvent then snaps that to 00:00.
    float hourLine = (y - HEADER_OFFSET - PADDING) / HOUR_HEIGHT;
    int hour = (int) hourLine;
    float minutes = hourLine - hour;
    return new Period(hour, (int) (minutes * 60), 0, 0);
  }

  /**
   * Same scale as calendarToPixel, but without OFFSET_ADJUST; onMeasure uses it for item tops and
   * heights, so a 10:00 to 11:00 item is 50dp tall.
   */
  public final float periodToPixel(Period period) {
    float px = period.getHours() * HOUR_HEIGHT +
        (period.getMinutes() / 60f) * HOUR_HEIGHT +
        HEADER_OFFSET + PADDING;
    return px;
  }

  /**
   * Runs on attach and every minute from the timer; only the top margin changes.
   */
  public final void updateCurrentTimeLine() {
    FrameLayout.LayoutParams params = (LayoutParams) currentTimeView.getLayoutParams();
    params.topMargin = (int) calendarToPixel(Calendar.getInstance());
    params.setMarginStart(LEFT_MARGIN);
    params.setMarginEnd(RIGHT_MARGIN);
    currentTimeView.setLayoutParams(params);
    requestLayout();
  }

  /**
   * period is already snapped to :00 or :30. A whole hour gets 30 minutes (14:00 to 14:30). 23:30
   * ends at 23:59, staying within the day. Any other start runs to the next whole hour, e.g. 10:30
   * to 11:00.
   */
  public final void showEditView(Period period) {
    editing = true;
    editView = (DayScheduleEdit) LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_schedule_edit, this, false);

    editView.setStartPeriod(period);
    if (period.getMinutes() == 0) {
      editView.setEndPeriod(period.plusMinutes(30));
    } else if (period.getHours() == 23) {
      editView.setEndPeriod(period.plusMinutes(29));
    } else {
      editView.setEndPeriod(period.plusHours(1).withMinutes(0));
    }

    FrameLayout.LayoutParams params = (LayoutParams) editView.getLayoutParams();
    params.setMarginStart(LEFT_MARGIN);
    params.setMarginEnd(RIGHT_MARGIN);
    params.topMargin = HEADER_OFFSET + PADDING + ((period.getHours() * HOUR_HEIGHT) +
        (int) (((float) period.getMinutes() / 60) * HOUR_HEIGHT) - OFFSET_ADJUST);
    addView(editView);

    editView.getEditTouchView().setOnClickListener(this::onEditViewClick);
  }

  @Override
  public void onAttachedToWindow() {
    // The time line and timer are only for today; the null check keeps a single timer until detach
    // clears it.
    if (LocalDate.now().equals(LocalDate.fromCalendarFields(currentDate))) {
      currentTimeView.setVisibility(VISIBLE);
      updateCurrentTimeLine();
      if (Objects.isNull(refreshTimer)) {
        refreshTimer = new Timer();
        TimerTask refreshTimeTask = new TimerTask() {
          @Override
          public void run() {
            // TimerTask runs on the Timer's own thread, so the update is posted to the UI thread.
            DayNormalScheduleView.this.post(() -> postTimeIndicatorUpdate(DayNormalScheduleView.this));
          }
        };
        refreshTimer.schedule(refreshTimeTask, 60000, 60000);
      }
    }
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    if (Objects.nonNull(refreshTimer)) {
      refreshTimer.cancel();
      refreshTimer = null;
    }
    super.onDetachedFromWindow();
  }

  // Places each item by its period and by its column among overlapping events.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Margins are recomputed on every measure pass, before FrameLayout measures the children.
    for (DayScheduleItem scheduleItem : scheduleItems) {
      FrameLayout.LayoutParams params = (LayoutParams) scheduleItem.getLayoutParams();
      params.topMargin = (int) periodToPixel(scheduleItem.getStartPeriod());
      params.height = (int) (periodToPixel(scheduleItem.getEndPeriod()) - periodToPixel(scheduleItem.getStartPeriod()));

      int width = AppUtils.getScreenWidth(getContext()) - LEFT_MARGIN - RIGHT_MARGIN;
      // 300px split into 3 columns with a 2px gap gives (300 - 4) / 3 = 98px each; columnSize must
      // not be 0.
      width = (width - (ITEM_GAP * (scheduleItem.getColumnSize() - 1))) / scheduleItem.getColumnSize();
      width = Math.max(width, 10);
      params.width = width;

      // Column c starts c * (width + gap) in, so column 2 above starts 200px in; each step of
      // position adds one whole available width.
      int layoutOffset = (AppUtils.getScreenWidth(getContext()) - LEFT_MARGIN - RIGHT_MARGIN) * scheduleItem.getPosition() +
          width * scheduleItem.getColumnStart() +
          ITEM_GAP * scheduleItem.getColumnStart();

      params.setMarginStart(LEFT_MARGIN + layoutOffset);

      // Any position above 0 hides the item, since that shift alone reaches the right margin.
      if (params.getMarginStart() + params.width > AppUtils.getScreenWidth(getContext()) - RIGHT_MARGIN) {
        scheduleItem.setVisibility(GONE);
      }

      scheduleItem.getLayoutParams().resolveLayoutDirection(scheduleItem.getLayoutDirection());
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean value = super.onTouchEvent(event);

    // Claiming ACTION_DOWN is what makes the matching ACTION_UP arrive here.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      // A tap while a box is open only closes it.
      if (editing) {
        removeView(editView);
        editView = null;
        editing = false;
        return false;
      }

      Period period = yToPeriod(event.getY());
      // Taps below the 24:00 row are ignored.
      if (period.getHours() >= 24) return true;
      // Snaps down to the half hour: 10:17 becomes 10:00, and 10:45 becomes 10:30.
      if (period.getMinutes() < 30) {
        period = period.withMinutes(0);
      } else {
        period = period.withMinutes(30);
      }
      showEditView(period);
      return true;
    }

    return value;
  }

  public void setCurrentDate(Calendar date) {
    this.currentDate = date;
    if (!LocalDate.now().equals(LocalDate.fromCalendarFields(currentDate))) {
      currentTimeView.setVisibility(GONE);
    }
  }

  /**
   * Rebuilds all items: events are copied (null means none), and old item views are removed before
   * new ones are inflated.
   */
  public void setPartScheduleEventList(ArrayList<EventInstance> events) {
    eventInstances.clear();
    if (Objects.nonNull(events)) {
      eventInstances.addAll(events);
    }
    for (DayScheduleItem scheduleItem : scheduleItems) {
      this.removeView(scheduleItem);
    }
    scheduleItems.clear();

    for (int i = 0; i < eventInstances.size(); i++) {
      DayScheduleItem dayScheduleItem = (DayScheduleItem) LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_schedule_item, this, false);
      dayScheduleItem.setEventInstance(eventInstances.get(i));
      dayScheduleItem.setDbIndex(eventInstances.get(i).getDbIndex());
      dayScheduleItem.setInstanceId(eventInstances.get(i).getInstanceId());
      dayScheduleItem.setEventId(eventInstances.get(i).getEventId());
      dayScheduleItem.setCalendarId(eventInstances.get(i).getCalendarId());

      dayScheduleItem.setScheduleContent(dayScheduleItem.findViewById(R.id.content));
      if (eventInstances.get(i).isFromLocal()) {
        dayScheduleItem.findViewById(R.id.iv_local_event).setVisibility(eventInstances.get(i).isFromLocal() ? VISIBLE : GONE);
      }
      String title = eventInstances.get(i).getTitle();
      dayScheduleItem.getScheduleContent().setText(
          TextUtils.isEmpty(title) ? getContext().getString(R.string.bm_cl_schedule_no_title) : title
      );
      BMDateRange dateRange = eventInstances.get(i).getDateRange();
      dayScheduleItem.setStartPeriod(CalendarUtils.timeOfDayPeriod(dateRange.getStartDate()));
      dayScheduleItem.setEndPeriod(CalendarUtils.timeOfDayPeriod(dateRange.getEndDate()));
      dayScheduleItem.setEndDate(dateRange.getEndDate());
      dayScheduleItem.setStartDate(dateRange.getStartDate());
      // adjustShortEvent gets the item only after its periods and dates are set.
      CalendarUtils.adjustShortEvent(dayScheduleItem);
      dayScheduleItem.setOnClickListener(itemClickListener);
      dayScheduleItem.setOnLongClickListener(itemLongClickListener);

      EventRenderer.getInstance().render(getContext(), dayScheduleItem.getScheduleContent(), eventInstances.get(i));

      scheduleItems.add(dayScheduleItem);
    }

    // Columns are assigned after sorting, and views are added after that, so onMeasure sees the
    // final values.
    DayScheduleLayout.Companion.sortByStart(scheduleItems);
    DayScheduleLayout.Companion.assignColumns(scheduleItems);

    for (DayScheduleItem scheduleItem : scheduleItems) {
      addView(scheduleItem);
    }

    // Keeps the time line drawn above the newly added event views.
    currentTimeView.bringToFront();
  }

  public static void postTimeIndicatorUpdate(DayNormalScheduleView scheduleView) {
    scheduleView.updateCurrentTimeLine();
  }
}
