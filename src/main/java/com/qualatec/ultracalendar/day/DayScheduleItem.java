/*
 * Holds one timed event for the day view: its identifiers, its start and end both as times of day
 * and as full dates, and the column values that DayScheduleLayout sets and
 * DayNormalScheduleView.onMeasure turns into size and margins. Its own measuring only limits how
 * many title lines are shown.
 */
package com.qualatec.ultracalendar.day;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultralib.model.EventInstance;

import java.util.Calendar;

import org.joda.time.Period;

public class DayScheduleItem extends FrameLayout {

  public EventInstance eventInstance;
  public long dbIndex;
  public String instanceId;
  public String eventId;
  public String calendarId;
  public long createDt;

  public TextView scheduleContent;

  /**
   * An item never given columns fills the whole width at position 0 and stays visible; columnSize
   * 1 also keeps the width division defined.
   */
  public int columnStart = 0;
  public int columnEnd = 0;
  public int columnSize = 1;
  public int position = 0;

  /**
   * Periods drive vertical placement; the Calendar fields keep the full start and end.
   */
  public Period startPeriod;
  public Period endPeriod;
  public Calendar startDate;
  public Calendar endDate;

  public DayScheduleItem(@NonNull Context context) {
    super(context);
  }

  public DayScheduleItem(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DayScheduleItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    scheduleContent.setMaxLines(this.getMeasuredHeight() / scheduleContent.getLineHeight());
  }

  public EventInstance getEventInstance() {
    return eventInstance;
  }

  public void setEventInstance(EventInstance eventInstance) {
    this.eventInstance = eventInstance;
  }

  public String getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(String instanceId) {
    this.instanceId = instanceId;
  }

  public String getEventId() {
    return eventId;
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
  }

  public int getColumnStart() {
    return columnStart;
  }

  public void setColumnStart(int columnStart) {
    this.columnStart = columnStart;
  }

  public int getColumnEnd() {
    return columnEnd;
  }

  public void setColumnEnd(int columnEnd) {
    this.columnEnd = columnEnd;
  }

  public int getColumnSize() {
    return columnSize;
  }

  public void setColumnSize(int columnSize) {
    this.columnSize = columnSize;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public Period getStartPeriod() {
    return startPeriod;
  }

  public void setStartPeriod(Period startPeriod) {
    this.startPeriod = startPeriod;
  }

  public Period getEndPeriod() {
    return endPeriod;
  }

  public void setEndPeriod(Period endPeriod) {
    this.endPeriod = endPeriod;
  }

  public long getDbIndex() {
    return dbIndex;
  }

  public void setDbIndex(long dbIndex) {
    this.dbIndex = dbIndex;
  }

  public String getCalendarId() {
    return calendarId;
  }

  public void setCalendarId(String calendarId) {
    this.calendarId = calendarId;
  }

  public TextView getScheduleContent() {
    return scheduleContent;
  }

  public void setScheduleContent(TextView scheduleContent) {
    this.scheduleContent = scheduleContent;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public void setStartDate(Calendar startDate) {
    this.startDate = startDate;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public void setEndDate(Calendar endDate) {
    this.endDate = endDate;
  }

  public long getCreateDt() {
    return createDt;
  }

  public void setCreateDt(long createDt) {
    this.createDt = createDt;
  }
}
