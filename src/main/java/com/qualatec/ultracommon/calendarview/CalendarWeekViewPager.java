package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import calendarmodel.CalendarDay;

/**
 * Pages of WeekView, one per week from the week holding Jan 1 of CalendarView.MIN_YEAR; page
 * index = whole weeks since that week's first day (per the owner's week start).
 */
public class CalendarWeekViewPager extends ViewPager {

    private CalendarView owner;

    public CalendarWeekViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CalendarWeekViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarView calendarView) {
        this.owner = calendarView;
        setAdapter(new WeekAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CalendarDay first = firstDayOf(position);
                owner.onWeekPageSelected(first);
            }
        });
    }

    private Calendar anchor() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(CalendarView.MIN_YEAR, Calendar.JANUARY, 1);
        int offset = (c.get(Calendar.DAY_OF_WEEK) - owner.getWeekStart() + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c;
    }

    CalendarDay firstDayOf(int position) {
        Calendar c = anchor();
        c.add(Calendar.DAY_OF_MONTH, position * 7);
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    int indexOf(CalendarDay day) {
        long diff = day.toCalendar().getTimeInMillis() - anchor().getTimeInMillis();
        // rounding absorbs a daylight-saving hour
        long days = Math.round(diff / 86_400_000d);
        return (int) (days / 7);
    }

    void refreshPages() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof WeekView && child.getTag() instanceof Integer) {
                CalendarDay first = firstDayOf((Integer) child.getTag());
                ((WeekView) child).setup(first, owner.getFocusMonth());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = owner != null ? owner.getItemHeight() : 0;
        super.onMeasure(widthMeasureSpec, height > 0
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    private final class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1) * 53;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekView view = owner.createWeekView();
            view.attach(owner);
            view.setTag(position);
            view.setup(firstDayOf(position), owner.getFocusMonth());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
