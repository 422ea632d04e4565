package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Calendar;

import calendarmodel.CalendarDay;

/**
 * One week row: seven days from the owner's first day of week. Subclasses paint the cells by
 * overriding onDrawSelected / onDrawScheme / onDrawText; x is a cell's left edge (the row starts
 * at y = 0). The plain version draws the day number, a dot for days with events and a tinted box
 * on the selected day.
 */
public class WeekView extends BaseCalendarItemView {

    public WeekView(Context context) {
        super(context);
    }

    /** Fills the row with the 7 days of the week starting at firstDay. */
    public void setup(CalendarDay firstDay, int currentMonth) {
        items.clear();
        Calendar cursor = firstDay.toCalendar();
        CalendarDay today = CalendarView.today();
        for (int i = 0; i < 7; i++) {
            CalendarDay day = new CalendarDay(cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH) + 1,
                    cursor.get(Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == currentMonth);
            day.setCurrentDay(day.equals(today));
            items.add(day);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected int getRowCount() {
        return 1;
    }

    @Override
    protected void drawCells(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            CalendarDay day = withSchemes(items.get(i));
            int x = i * itemWidth;
            boolean hasScheme = day.hasScheme();
            boolean selected = isSelected(day);
            boolean drawScheme = true;
            if (selected) {
                drawScheme = onDrawSelected(canvas, day, x, hasScheme);
            }
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }

    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        canvas.drawRect(x, 0, x + itemWidth, itemHeight, selectedPaint);
        return true;
    }

    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x) {
        float radius = itemWidth / 20f;
        canvas.drawCircle(x + itemWidth / 2f, itemHeight - radius * 3, radius, schemePaint);
    }

    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, textBaseLine,
                isSelected ? selectTextPaint
                        : calendar.isCurrentMonth() && isInRange(calendar) ? curMonthTextPaint : otherMonthTextPaint);
    }
}
