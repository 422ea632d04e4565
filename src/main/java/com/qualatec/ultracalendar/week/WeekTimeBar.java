/*
 * Builds the hour labels beside the week grid: 25 labels spaced like WeekSchedulePageView's hour
 * lines (50 dp per hour, 15 dp top padding), so each label sits level with its grid line. Each
 * label is a midnight-based time, formatted as HH:mm.
 */
package com.qualatec.ultracalendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultracalendar.R;

import chat.media.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class WeekTimeBar extends FrameLayout {

    /**
     * The same values are set in each constructor, matching HOUR_HEIGHT and TOP_PADDING in the
     * page view.
     */
    public final int hourCount;
    public final int hourHeight;
    public final int topPadding;

    public WeekTimeBar(@NonNull Context context) {
        super(context);
        hourCount = 24;
        hourHeight = AppUtils.dpToPx(50);
        topPadding = AppUtils.dpToPx(15);
        addTimeLabels();
    }


    public WeekTimeBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hourCount = 24;
        hourHeight = AppUtils.dpToPx(50);
        topPadding = AppUtils.dpToPx(15);
        addTimeLabels();
    }

    public WeekTimeBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hourCount = 24;
        hourHeight = AppUtils.dpToPx(50);
        topPadding = AppUtils.dpToPx(15);
        addTimeLabels();
    }

    /**
     * The calendar and the formatter both use UTC, so adding hours to midnight never crosses a
     * daylight-saving shift, and label i reads i:00.
     */
    public final void addTimeLabels() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i <= hourCount; i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.bm_cl_week_time_item, this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getLayoutParams();
            // Same margins as the page view's hour lines, including bottom padding after the last
            // one.
            if (i == 0) {
                params.topMargin = topPadding;
            } else {
                params.topMargin = hourHeight * i + topPadding;
            }
            if (i == hourCount) {
                params.bottomMargin = topPadding;
            }
            item.setLayoutParams(params);
            TextView time = (TextView) item.findViewById(R.id.time);
            // The copy keeps the base calendar at midnight, so each label is midnight plus exactly
            // i hours.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(calendar.getTimeInMillis());
            // The last label formats the base midnight, so it reads 00:00 and closes the day.
            if (i == 24) {
                time.setText(timeFormatter.format(calendar.getTimeInMillis()));
            } else {
                calendar1.add(Calendar.HOUR, i);
                time.setText(timeFormatter.format(calendar1.getTimeInMillis()));
            }

            addView(item);
        }
    }
}
