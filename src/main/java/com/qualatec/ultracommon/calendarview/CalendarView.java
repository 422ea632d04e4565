package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import calendarmodel.CalendarDay;

/**
 * Month calendar: a row of weekday labels over a pager of month grids (MonthView pages, one per
 * month from MIN_YEAR to MAX_YEAR). Months are 1-based throughout. A tap on a day selects it
 * (unless the intercept listener vetoes it) and reports it to the select listener; swiping reports
 * the shown month (and year, when it changes). Days with an entry in the scheme map
 * (setSchemeDate, keyed yyyyMMdd as CalendarDay.toString()) are drawn with their events.
 * The page class is MonthView unless setMonthView names a subclass. A week pager
 * (CalendarWeekViewPager of WeekView pages) is kept in step with the selection but not shown.
 */
public class CalendarView extends LinearLayout {

    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2099;

    /** Called when a day is picked (isClick: by a tap, else by scrollToCalendar). */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDay calendar);

        void onCalendarSelect(CalendarDay calendar, boolean isClick);
    }

    /** Vetoes the selection of a day: when onCalendarIntercept returns true the tap goes to onCalendarInterceptClick. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(CalendarDay calendar);

        void onCalendarInterceptClick(CalendarDay calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final LinearLayout weekBar;
    private final MonthViewPager monthPager;
    private final CalendarWeekViewPager weekPager;

    private Class<? extends MonthView> monthViewClass = MonthView.class;
    private Class<? extends WeekView> weekViewClass = WeekView.class;
    private int weekStart = Calendar.SUNDAY;
    private boolean banFontScale;
    private int itemHeight;
    private final int defaultItemHeight;
    private CalendarDay selected = today();
    private int shownYear = selected.getYear();
    private final Map<String, CalendarDay> schemes = new HashMap<>();
    private boolean onlyCurrentMonthDays;
    private boolean calendarEnabled = true;
    private int monthTextColor;

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        itemHeight = defaultItemHeight;
        weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        int barPadding = (int) (8 * getResources().getDisplayMetrics().density);
        weekBar.setPadding(0, barPadding, 0, barPadding);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthPager = new MonthViewPager(context);
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekPager = new CalendarWeekViewPager(context);
        weekPager.setVisibility(GONE);
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildWeekBar();
        monthPager.setup(this);
        weekPager.setup(this);
        monthPager.setCurrentItem(MonthViewPager.indexOf(selected.getYear(), selected.getMonth()), false);
        weekPager.setCurrentItem(weekPager.indexOf(selected), false);
    }

    /** The selected day, else today: the day the pagers keep in view. */
    private CalendarDay focusDay() {
        return selected != null ? selected : today();
    }

    /** Today as a CalendarDay. */
    public static CalendarDay today() {
        Calendar now = Calendar.getInstance();
        CalendarDay day = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        day.setCurrentDay(true);
        return day;
    }

    // ---- set-up ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /** The MonthView subclass the month pages are made of (it needs a (Context) constructor). */
    public void setMonthView(Class<? extends MonthView> cls) {
        this.monthViewClass = cls;
        monthPager.setAdapter(monthPager.getAdapter());
        CalendarDay focus = focusDay();
        monthPager.setCurrentItem(MonthViewPager.indexOf(focus.getYear(), focus.getMonth()), false);
    }

    /** The WeekView subclass the week pages are made of (it needs a (Context) constructor). */
    public void setWeekView(Class<? extends WeekView> cls) {
        this.weekViewClass = cls;
        weekPager.setAdapter(weekPager.getAdapter());
        weekPager.setCurrentItem(weekPager.indexOf(focusDay()), false);
    }

    /** When true, the weekday labels keep their size whatever the system font scale. */
    public void setBanFontScale(boolean ban) {
        this.banFontScale = ban;
        buildWeekBar();
    }

    public void setWeekStartWithSunday() {
        setWeekStart(Calendar.SUNDAY);
    }

    public void setWeekStartWithMonday() {
        setWeekStart(Calendar.MONDAY);
    }

    private void setWeekStart(int start) {
        if (weekStart == start) {
            return;
        }
        weekStart = start;
        buildWeekBar();
        monthPager.refreshPages();
        weekPager.refreshPages();
        weekPager.setCurrentItem(weekPager.indexOf(focusDay()), false);
    }

    /** Days with events, keyed yyyyMMdd; replaces the previous map. */
    public void setSchemeDate(Map<String, CalendarDay> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        update();
    }

    /** Redraws the pages (today, schemes, selection). */
    public void update() {
        monthPager.refreshPages();
        weekPager.refreshPages();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Selects the day and shows its month; the select listener hears it with isClick false. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        CalendarDay target = new CalendarDay(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        selected = target;
        monthPager.setCurrentItem(MonthViewPager.indexOf(year, month), smoothScroll);
        weekPager.setCurrentItem(weekPager.indexOf(target), smoothScroll);
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(target, false);
        }
    }

    /** When true, month pages show only the month's own days (leading/trailing days stay blank). */
    public void setUseNatureDayOfMonth(boolean onlyCurrentMonth) {
        this.onlyCurrentMonthDays = onlyCurrentMonth;
        update();
    }

    /** Background of the whole calendar and color of the shown month's day numbers. */
    public void setCalendarColors(int backgroundColor, int monthTextColor) {
        setBackgroundColor(backgroundColor);
        this.monthTextColor = monthTextColor;
        update();
    }

    /** Drops the selected day (nothing is drawn as selected until the next pick). */
    public void clearSelection() {
        selected = null;
        update();
    }

    /** While disabled, taps on days select nothing (the intercept listener is still asked). */
    public void setCalendarEnable(boolean enabled) {
        this.calendarEnabled = enabled;
    }

    /** The selected day, or null after clearSelection. */
    public CalendarDay getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return today().getYear();
    }

    // ---- used by the pages ----

    int getWeekStart() {
        return weekStart;
    }

    boolean isOnlyCurrentMonthDays() {
        return onlyCurrentMonthDays;
    }

    /** 0 when no month text color was set. */
    int getMonthTextColor() {
        return monthTextColor;
    }

    /** The month the week pages count as current: the selected day's, else today's. */
    int getFocusMonth() {
        return (selected != null ? selected : today()).getMonth();
    }

    int getItemHeight() {
        return itemHeight;
    }

    boolean isInRange(CalendarDay day) {
        return day.getYear() >= MIN_YEAR && day.getYear() <= MAX_YEAR;
    }

    CalendarDay getSchemeDay(CalendarDay day) {
        return schemes.get(day.toString());
    }

    MonthView createMonthView() {
        try {
            return monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            return new MonthView(getContext());
        }
    }

    WeekView createWeekView() {
        try {
            return weekViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            return new WeekView(getContext());
        }
    }

    void onDayClicked(CalendarDay day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (!calendarEnabled) {
            return;
        }
        if (!isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = new CalendarDay(day.getYear(), day.getMonth(), day.getDay());
        int page = MonthViewPager.indexOf(day.getYear(), day.getMonth());
        if (monthPager.getCurrentItem() != page) {
            // a tap on a leading/trailing day of another month turns to that month
            monthPager.setCurrentItem(page, true);
        }
        weekPager.setCurrentItem(weekPager.indexOf(selected), false);
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, true);
        }
    }

    void onMonthPageSelected(int year, int month) {
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (year != shownYear) {
            shownYear = year;
            if (yearChangeListener != null) {
                yearChangeListener.onYearChange(year);
            }
        }
    }

    void onWeekPageSelected(CalendarDay firstDay) {
        // the week pager is not shown; nothing to report
    }

    // ---- layout ----

    private void buildWeekBar() {
        weekBar.removeAllViews();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays(); // index 1 = Sunday
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (weekStart - 1 + i) % 7 + 1;
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(banFontScale ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_SP, 12);
            label.setText(names[dayOfWeek]);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // with a fixed height the six rows share what the weekday bar leaves; else 56dp rows
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            weekBar.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int rest = MeasureSpec.getSize(heightMeasureSpec) - weekBar.getMeasuredHeight()
                    - getPaddingTop() - getPaddingBottom();
            itemHeight = Math.max(1, rest / 6);
        } else {
            itemHeight = defaultItemHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
