package com.qualatec.ultracalendar.day;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;

import java.util.Calendar;

import org.joda.time.Period;

import chat.media.AppUtils;

/**
 * The tap-to-create block of the day and week timelines (layout bm_cl_schedule_edit). It holds the
 * proposed slot (startPeriod to endPeriod on date) and sizes its own height from that slot at the
 * timelines' 50dp per hour, so the parent only sets width and margins. The content label and the
 * edit_touch area fill the block; a tap on edit_touch is what the timelines turn into "create".
 */
public class DayScheduleEdit extends FrameLayout {

  /** Same hour height as DayNormalScheduleView and WeekSchedulePageView. */
  public static final int HOUR_HEIGHT = AppUtils.dpToPx(50f);

  public Period startPeriod;
  public Period endPeriod;
  /** The day the block sits on; only the week view sets it (the day view uses its selected date). */
  public Calendar date;

  public View bottomTouchView;
  public View contentView;
  public View editTouchView;
  public View topTouchView;

  public DayScheduleEdit(@NonNull Context context) {
    super(context);
  }

  public DayScheduleEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DayScheduleEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    bottomTouchView = findViewById(R.id.bottom_touch);
    contentView = findViewById(R.id.content);
    editTouchView = findViewById(R.id.edit_touch);
    topTouchView = findViewById(R.id.top_touch);
    setBackgroundResource(R.drawable.bm_cl_schedule_edit_bg);
    // The layout file only stacks the children for the preview; in use the label and the tap area
    // cover the whole block.
    fill(contentView);
    fill(editTouchView);
    if (contentView != null) {
      int pad = AppUtils.dpToPx(4f);
      contentView.setPadding(pad, pad / 2, pad, 0);
    }
    if (editTouchView != null) {
      editTouchView.bringToFront();
    }
  }

  private static void fill(@Nullable View child) {
    if (child == null || !(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
    params.width = LayoutParams.MATCH_PARENT;
    params.height = LayoutParams.MATCH_PARENT;
    params.topMargin = 0;
    child.setLayoutParams(params);
  }

  /** Height = slot length at HOUR_HEIGHT per hour (30 minutes = 25dp); unset slots keep the spec. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (startPeriod != null && endPeriod != null) {
      int minutes = minutesOf(endPeriod) - minutesOf(startPeriod);
      if (minutes > 0) {
        int height = (int) (minutes / 60f * HOUR_HEIGHT);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private static int minutesOf(Period period) {
    return period.getHours() * 60 + period.getMinutes();
  }

  public View getEditTouchView() {
    return editTouchView;
  }

  public Period getStartPeriod() {
    return startPeriod;
  }

  public void setStartPeriod(Period startPeriod) {
    this.startPeriod = startPeriod;
    requestLayout();
  }

  public Period getEndPeriod() {
    return endPeriod;
  }

  public void setEndPeriod(Period endPeriod) {
    this.endPeriod = endPeriod;
    requestLayout();
  }

  public Calendar getDate() {
    return date;
  }

  public void setDate(Calendar date) {
    this.date = date;
  }
}
