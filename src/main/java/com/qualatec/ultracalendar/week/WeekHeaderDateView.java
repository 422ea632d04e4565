/*
 * Shows the seven-column date row above the week grid, each column with a short weekday name and a
 * day-of-month number. Every constructor calls addDayViews, which inflates the seven cells and
 * keeps their two TextViews in lists that share the same index. bindDates then fills those lists
 * from a start date and highlights today.
 */
package com.qualatec.ultracalendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.BUCalendar;

import chat.media.LocaleHelper;
import chat.media.AppUtils;

import app.calendar2.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDate;

public class WeekHeaderDateView extends FrameLayout {

    /**
     * Same 57 dp time column as WeekHeaderAllDayView, so these columns line up with the all-day
     * bars.
     */
    public static final int headerTimeWidth = AppUtils.dpToPx(57.0F);
    public final ArrayList<TextView> dateViews = new ArrayList<>();
    public final ArrayList<TextView> weekDayViews = new ArrayList<>();
    /**
     * Read when the view is built; bindDates uses it to name the weekdays.
     */
    public Locale locale = LocaleHelper.INSTANCE.getAppLocale();

    public WeekHeaderDateView(Context context) {
        super(context);
        addDayViews(context);
    }

    public WeekHeaderDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addDayViews(context);
    }

    public WeekHeaderDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addDayViews(context);
    }

    /**
     * Column i is (screen width − time column) / 7 wide and starts i widths in. Inflating with
     * this view as parent gives FrameLayout.LayoutParams, which the cast relies on.
     */
    public final void addDayViews(Context context) {
        for (int i = 0; i < 7; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.bm_cl_week_header_item, this, false);
            int width = (AppUtils.getScreenWidth(context) - headerTimeWidth) / 7;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.setMarginStart(width * i);
            view.setLayoutParams(layoutParams);
            TextView weekDayView = view.findViewById(R.id.week_day);
            TextView dateView = view.findViewById(R.id.date);
            this.addView(view);
            dateViews.add(dateView);
            weekDayViews.add(weekDayView);
        }
    }

    /**
     * Copies startDate's time into a new calendar for each column and adds i days, so startDate
     * itself is not changed. Both lists must already hold seven views.
     */
    public void bindDates(Calendar startDate) {
        for (int i = 0; i < 7; i++) {
            Calendar calendar = BUCalendar.getInstance();
            calendar.setTimeInMillis(startDate.getTimeInMillis());
            calendar.add(Calendar.DATE, i);
            weekDayViews.get(i).setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale));
            dateViews.get(i).setText(CalendarUtils.formatNumber(calendar.get(Calendar.DAY_OF_MONTH)));

            // Today is compared as a Joda LocalDate, so only the calendar date matters and not the
            // time of day.
            if (LocalDate.now().equals(LocalDate.fromCalendarFields(calendar))) {
                weekDayViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_event_text_select));
                dateViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_day_of_month_text_color));
                dateViews.get(i)
                        .setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bm_cl_shape_schedule_circle_bg));
            } else {
                // Colors and background are reset so a column that was today in an earlier bind
                // loses the highlight.
                weekDayViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_event_text));
                dateViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_event_text));
                dateViews.get(i)
                        .setBackground(null);
            }
        }
    }
}
