package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import calendarmodel.CalendarDay;
import calendarview.MonthCalendarBuilder;

/**
 * One month page: a 6x7 grid of days starting at the owner's first day of week. Subclasses
 * paint the cells by overriding onDrawSelected / onDrawScheme / onDrawText; (x, y) is a cell's
 * top-left corner. The plain version draws the day number, a dot under days with events and a
 * tinted box on the selected day.
 */
public class MonthView extends BaseCalendarItemView {

    public int year;
    public int month;

    public MonthView(Context context) {
        super(context);
    }

    /** Fills the grid for year/month (1-based). */
    public void setup(int year, int month) {
        this.year = year;
        this.month = month;
        items.clear();
        CalendarDay today = CalendarView.today();
        int weekStart = calendarView != null ? calendarView.getWeekStart() : java.util.Calendar.SUNDAY;
        items.addAll(MonthCalendarBuilder.buildMonthCalendars(year, month, today, weekStart));
        invalidate();
    }

    @Override
    protected boolean isHidden(CalendarDay day) {
        return calendarView != null && calendarView.isOnlyCurrentMonthDays() && !day.isCurrentMonth();
    }

    @Override
    protected void computeCellSize() {
        super.computeCellSize();
        if (calendarView != null && calendarView.getMonthTextColor() != 0) {
            curMonthTextPaint.setColor(calendarView.getMonthTextColor());
        }
    }

    @Override
    protected int getRowCount() {
        return 6;
    }

    @Override
    protected void drawCells(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            if (isHidden(items.get(i))) {
                continue;
            }
            CalendarDay day = withSchemes(items.get(i));
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * itemHeight;
            boolean hasScheme = day.hasScheme();
            boolean selected = isSelected(day);
            boolean drawScheme = true;
            if (selected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme);
            }
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    /** Paints the selected day's background; returns whether the scheme is still drawn. */
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + itemWidth, y + itemHeight, selectedPaint);
        return true;
    }

    /** Paints a day's events: a dot below the number. */
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {
        float radius = itemWidth / 20f;
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight - radius * 3, radius, schemePaint);
    }

    /** Paints the day number. */
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + itemWidth / 2f;
        float baseline = y + textBaseLine;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                isSelected ? selectTextPaint
                        : calendar.isCurrentDay() ? schemeTextPaint
                        : calendar.isCurrentMonth() && isInRange(calendar) ? curMonthTextPaint : otherMonthTextPaint);
    }
}
