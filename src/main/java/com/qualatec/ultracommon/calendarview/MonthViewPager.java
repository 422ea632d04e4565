package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages of MonthView, one per month from CalendarView.MIN_YEAR to MAX_YEAR; page index =
 * (year - MIN_YEAR) * 12 + month - 1. Swiping reports the shown month to the owner.
 */
public class MonthViewPager extends ViewPager {

    private CalendarView owner;

    public MonthViewPager(@NonNull Context context) {
        this(context, null);
    }

    public MonthViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarView calendarView) {
        this.owner = calendarView;
        setAdapter(new MonthAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                owner.onMonthPageSelected(yearOf(position), monthOf(position));
            }
        });
    }

    static int indexOf(int year, int month) {
        return (year - CalendarView.MIN_YEAR) * 12 + month - 1;
    }

    static int yearOf(int position) {
        return CalendarView.MIN_YEAR + position / 12;
    }

    static int monthOf(int position) {
        return position % 12 + 1;
    }

    /** Re-fills the built pages (after a week-start, scheme or selection change). */
    void refreshPages() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MonthView) {
                MonthView view = (MonthView) child;
                view.setup(view.year, view.month);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = owner != null ? owner.getItemHeight() * 6 : 0;
        super.onMeasure(widthMeasureSpec, height > 0
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = owner.createMonthView();
            view.attach(owner);
            view.setup(yearOf(position), monthOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
