/*
 * Static helpers for a calendar UI: converting day values and millis to Calendar objects, counting
 * day gaps and week positions, mapping times to pixel offsets on an hour grid, and building
 * localized text for date ranges, reminders and recurrence rules. Most Calendar objects come from
 * BUCalendar.getInstance(). adjustShortEvent, formatNotificationMinutes, getStartOfWeekMillis and
 * isToday use Calendar.getInstance() instead. Text formatters take the app locale from
 * LocaleHelper and read string resources through the passed Context. describeRecurrenceUntil
 * builds on describeRecurrence and formatDate, and getStartOfWeekMillis builds on
 * daysFromWeekStart. getEventTitleAsync may deliver its result later, from a user lookup that
 * calls back on the main thread.
 */
package app.calendar2;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.BUCalendar;
import com.qualatec.ultracalendar.day.DayScheduleItem;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.BMRecurrenceRule;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.RepeatType;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.DateTime;
import org.joda.time.Period;

import calendarmodel.CalendarDay;
import chat.media.AppUtils;
import chat.media.LocaleHelper;

public class CalendarUtils {
    /**
     * Pixel height of one hour row in the day grid: 50dp, converted once when the class loads.
     * getGridYOffset multiplies hours by this value.
     */
    public static final int HOUR_HEIGHT = AppUtils.dpToPx(50.0F);
    /**
     * getGridYOffset adds this value and BOTTOM_PADDING to every non-zero offset.
     */
    public static final int TOP_PADDING = AppUtils.dpToPx(15.0F);
    public static final int BOTTOM_PADDING = AppUtils.dpToPx(8.0F);


    /**
     * Only year, month and day are replaced, so the result keeps the current time of day from
     * BUCalendar.getInstance(). It is not set to midnight.
     */
    public static Calendar toCalendarFromDay(CalendarDay calendarDay) {
        Calendar calendar = BUCalendar.getInstance();
        // CalendarDay.month is 1 based while Calendar month is 0 based
        calendar.set(calendarDay.getYear(), calendarDay.getMonth() - 1,
                calendarDay.getDay());
        return calendar;
    }

    /**
     * A null time is rejected up front with a descriptive NullPointerException, rather than the
     * bare one that auto-unboxing in setTimeInMillis would throw.
     */
    public static Calendar toCalendarFromMillis(Long time) {
        if (time == null)
            throw new NullPointerException("Time should not be null when transform to calendar");
        Calendar calendar = BUCalendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Stretches an event shorter than 30 minutes to a 30-minute span. The result is written back
     * as time-of-day Period values, not as Calendar dates. The absolute difference is used, so a
     * reversed start and end still counts as a duration. Example: start 09:10 and end 09:20 gives
     * 10 minutes, so the end period becomes 09:40. Example: start 23:50 and end 23:55 would push
     * the end to 00:20 on the next day, so the start period becomes 23:25 (end minus 30 minutes)
     * instead.
     */
    public static void adjustShortEvent(DayScheduleItem event) {
        long duration = Math.abs(event.getEndDate().getTimeInMillis() - event.getStartDate().getTimeInMillis());
        // Integer division truncates to whole minutes, so a span of 29 minutes 59 seconds counts
        // as 29 and is adjusted.
        long minutes = duration / (60 * 1000);
        if (minutes < 30) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(event.getStartDate().getTimeInMillis() + 30 * 60 * 1000);
            // 跨天了，调整开始时间
            if (endCalendar.get(Calendar.DAY_OF_MONTH) != event.getStartDate().get(Calendar.DAY_OF_MONTH)) {
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(event.getEndDate().getTimeInMillis() - 30 * 60 * 1000);
                event.setStartPeriod(timeOfDayPeriod(startCalendar));
            } else {
                event.setEndPeriod(timeOfDayPeriod(endCalendar));
            }
        }
    }

    /**
     * Seconds and milliseconds are dropped. For example, 14:35:50 gives a Period of 14 hours and
     * 35 minutes.
     */
    public static Period timeOfDayPeriod(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return Period.hours(hour).withMinutes(minute);
    }

    /**
     * The day count is the raw Calendar.DAY_OF_WEEK value: 1 for Sunday through 7 for Saturday. It
     * is not a count from the configured week start.
     */
    public static Period dayOfWeekPeriod(@NonNull Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return Period.days(dayOfWeek);
    }

    /**
     * Counts calendar days from c1 to c2 by day-of-year, ignoring time of day. Within one year the
     * result is negative when c2 falls earlier. Both inputs are copied into BUCalendar instances,
     * so year and day-of-year come from that calendar. Example: Dec 31 of a common year (day 365)
     * to Jan 2 of the next year (day 2) gives 365 + (2 - 365) = 2.
     */
    public static int daysBetween(Calendar c1, Calendar c2) {
        Calendar cal1 = BUCalendar.getInstance();
        cal1.setTime(c1.getTime());
        Calendar cal2 = BUCalendar.getInstance();
        cal2.setTime(c2.getTime());
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // 跨年
        if (year1 != year2) {
            int timeDistance = 0;
            // 闰年
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. So 2000
                // adds 366 days and 1900 adds 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else {
            // 同一年
            return day2 - day1;
        }
    }

    /**
     * Depth-first search in child order. A child that is itself a NestedScrollView is returned at
     * once; otherwise that child's subtree is searched before moving to the next sibling. So a
     * scroll view nested inside an earlier sibling wins over a later direct child. The passed view
     * itself is never returned. Null or a non-group view yields null.
     */
    public static NestedScrollView findNestedScrollView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof NestedScrollView) {
                    return (NestedScrollView) child;
                }
                if (child instanceof ViewGroup) {
                    NestedScrollView found = findNestedScrollView(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the start text and the end text, both formatted with one shared pattern. The short
     * weekday-month-day pattern is used only when start, end and the current year are all the
     * same; otherwise both texts include the year. In an English locale a current-year range gives
     * text like "Mon,Mar 4" for each end.
     */
    public static String[] formatDateRange(Calendar start, Calendar end) {
        String[] textArray = new String[2];
        boolean startEndInSameYear;
        boolean todayYearIsEndDateYear;
        Calendar curCalendar = BUCalendar.getInstance();
        curCalendar.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dateFormat;
        startEndInSameYear = start.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        todayYearIsEndDateYear = curCalendar.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        if (startEndInSameYear && todayYearIsEndDateYear && (curCalendar.get(Calendar.YEAR) == start.get(Calendar.YEAR))) {
            dateFormat = new SimpleDateFormat("E,MMM d", LocaleHelper.INSTANCE.getAppLocale());
        } else {
            dateFormat = new SimpleDateFormat("E, MMM d, yyyy", LocaleHelper.INSTANCE.getAppLocale());
        }
        textArray[0] = dateFormat.format(start.getTime());
        textArray[1] = dateFormat.format(end.getTime());

        return textArray;
    }

    /**
     * Returns the trimmed input, copied one character at a time. Null or empty input returns an
     * empty string.
     */
    public static String groupText(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String trimmed = s.trim();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = 0; i < trimmed.length(); ) {
            sb.append(trimmed.charAt(i));
            if (++i >= 3 && i % 3 == 0 && size < 2) {
                sb.append("");
                size++;
            }
        }
        return sb.toString();
    }

    /**
     * Pixel offset for scrolling the day grid to a time. The work is done on a copy, so the
     * argument is not changed. From 05:00 on, the time is shifted back four hours, converted to
     * hour rows, and both paddings are added. Example: 10:30 becomes 06:30, giving 6.5 ×
     * HOUR_HEIGHT plus the paddings. Any time before 05:00, including 04:59, gives 0.
     */
    public static float getGridYOffset(@NonNull Calendar calendar) {
        Calendar gridCal = BUCalendar.getInstance();
        gridCal.setTimeInMillis(calendar.getTimeInMillis());
        float offset;
        if (gridCal.get(Calendar.HOUR_OF_DAY) > 4) {
            gridCal.add(Calendar.HOUR_OF_DAY, -4);
            offset = gridCal.get(Calendar.HOUR_OF_DAY) * HOUR_HEIGHT +
                    (gridCal.get(Calendar.MINUTE) / 60f * HOUR_HEIGHT) + CalendarUtils.TOP_PADDING
                    + CalendarUtils.BOTTOM_PADDING;
        } else {
            gridCal.set(Calendar.HOUR_OF_DAY, 0);
            offset = 0;
        }
        return offset;
    }

    /**
     * Rounds the passed Calendar up to the next half-hour mark, in place, and pairs it with an end
     * time. Only minutes are examined; seconds and milliseconds carry over to both start and end.
     * Example: 10:10 gives 10:30 to 11:00. 10:00 stays 10:00 and ends at 11:00. 10:40 becomes
     * 11:00 and ends at 11:30. So the range is either 30 or 60 minutes long.
     */
    public static BMDateRange roundToHalfHourRange(Calendar startCalendar) {
        int mins = startCalendar.get(Calendar.MINUTE);
        int minutesOffset = (int) Math.ceil(mins / 30.0f) * 30;
        Calendar endCal = BUCalendar.getInstance();
        // Minutes 31 to 59 round to 60, so the hour is advanced and the minute zeroed rather than
        // setting minute 60. At 23:xx, add() carries the start into the next day.
        if (minutesOffset == 60) {
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
            startCalendar.set(Calendar.MINUTE, 0);
            endCal.setTimeInMillis(startCalendar.getTimeInMillis());
            endCal.add(Calendar.MINUTE, 30);
        } else {
            startCalendar.set(Calendar.MINUTE, minutesOffset);
            endCal.setTimeInMillis(startCalendar.getTimeInMillis());
            endCal.add(Calendar.HOUR_OF_DAY, 1);
            endCal.set(Calendar.MINUTE, 0);
        }
        return new BMDateRange(startCalendar, endCal);
    }


    /**
     * Returns the 0-to-6 position of a Calendar.DAY_OF_WEEK value (1 Sunday to 7 Saturday) within
     * a week that begins on BUCalendar's first day. Example with a Monday (2) start: Monday gives
     * 0, and Sunday (1) gives 1 + 7 - 2 = 6.
     */
    public static int daysFromWeekStart(int weekday) {
        int weekday_first = BUCalendar.getInstance().getFirstDayOfWeek();
        if (weekday >= weekday_first) {
            return weekday - weekday_first;
        } else {
            return weekday + 7 - weekday_first;
        }
    }

    /**
     * Joins one localized phrase per reminder offset, separated by ", ". Each value is split by
     * integer division into hours and leftover minutes: 90 gives 1 h 30 m, and 120 gives 2 h. A
     * value of -60 or below takes the same-day branch and shows its magnitude as an HH:mm clock
     * time. For example, -720 prints the same-day label followed by 12:00. Values from -59 to -1
     * match no branch and add no phrase.
     */
    public static String formatNotificationMinutes(Context context, List<Integer> minutes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < minutes.size(); i++) {
            if (builder.length() != 0)
                builder.append(", ");
            int totalMinutes = minutes.get(i);
            int hours = totalMinutes / 60;
            int diffMinutes = totalMinutes % 60;

            if (hours > 0 && diffMinutes > 0) {//hours >0 diffMinutes > 0
                builder.append(context.getResources().getString(R.string.bm_cl_schedule_notification_n_h_n_m, hours, diffMinutes));
            } else if (hours > 0 && diffMinutes == 0) {//hours >0 diffMinutes =0
                builder.append(context.getResources().getString(R.string.bm_cl_schedule_notification_n_h, hours));
            } else if (hours < 0) {
                Calendar dateTime = Calendar.getInstance();
                // Only HH:mm is formatted, so the year, month and day set here play no part.
                // Negating the hours and minutes turns the negative offset back into a clock time;
                // for example, -90 becomes 01:30.
                dateTime.set(0, 0, 0, -hours, -diffMinutes);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", LocaleHelper.INSTANCE.getAppLocale());
                // 12:00当天
                builder.append(context.getResources().getString(R.string.bm_cl_schedule_notification_same_day));
                builder.append(" ");
                builder.append(format.format(dateTime.getTimeInMillis()));
            } else if (hours == 0 && diffMinutes > 0) {//hours ==0 diffMinutes > 0
                builder.append(context.getResources().getString(R.string.bm_cl_schedule_notification_n_m, diffMinutes));
            } else if (hours == 0 && diffMinutes == 0) {
                builder.append(context.getResources().getString(R.string.bm_cl_schedule_notification_at_time));
            }
        }
        return builder.toString();
    }

    /**
     * Uses the app locale's digits with grouping turned off, so 12345 prints as 12345 rather than
     * 12,345.
     */
    public static String formatNumber(int num) {
        NumberFormat numberFormat = NumberFormat.getInstance(LocaleHelper.INSTANCE.getAppLocale());
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(num);
    }

    /**
     * Returns the input unchanged when it is null or empty, or when running below Android N.
     * Otherwise it returns the plain text of Html.fromHtml in legacy mode, with tags dropped and
     * entities decoded.
     */
    public static String stripHtml(String html) {
        String text = html;
        // We only strip html if we are running on Android N or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(html)) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return text;
    }

    /**
     * Shows the date with the month name first and the year, in the app locale; the time of day is
     * dropped.
     */
    public static String formatDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", LocaleHelper.INSTANCE.getAppLocale());
        return format.format(date);
    }

    /**
     * Builds a localized summary of a recurrence rule. An interval above 1 selects the "every N"
     * string variants. Weekly and monthly rules with no extra offsets use the plain variants. Week
     * names are looked up at offset minus 1, so offsets must be 1-based. A weekly or monthly rule
     * with offsets whose extra type matches none of the handled RepeatType values returns an empty
     * string.
     */
    public static String describeRecurrence(Context context, BMRecurrenceRule rules) {
        String[] mWeekNames = context.getResources().getStringArray(R.array.bm_cl_common_week);
        String buffer = "";
        // Rule type by ordinal: 1 daily, 2 weekly, 3 monthly, 4 yearly
        switch (rules.getType().ordinal()) {
            case 1: {
                buffer = (rules.getInterval() > 1
                        ? context.getResources().getString(R.string.bm_repeat_custom_every_day, rules.getInterval())
                        : context.getResources().getString(R.string.calendar_create_event_repeat_every));
                break;
            }
            case 2: {
                if (rules.getRepeatExtra() == null || rules.getRepeatExtra().offset == null || rules.getRepeatExtra().offset.length == 0) {
                    buffer = rules.getInterval() <= 1 ? context.getString(R.string.calendar_create_event_repeat_weekly) :
                            context.getString(R.string.bm_repeat_custom_every_week, rules.getInterval());
                    break;
                }
                if (rules.getRepeatExtra().type == RepeatType.WeekDay.getValue()) {
                    StringBuilder stringBuffer = new StringBuilder();
                    // length holds the last index. The loop writes every name except the last
                    // followed by ", ", and the last name is appended bare. For example, offsets
                    // {2,4} join the names at indices 1 and 3 as "A, B".
                    int length = rules.getRepeatExtra().offset.length - 1;
                    for (int index = 0; index < length; index++) {
                        stringBuffer.append(mWeekNames[rules.getRepeatExtra().offset[index] - 1]).append(", ");
                    }
                    stringBuffer.append(mWeekNames[rules.getRepeatExtra().offset[length] - 1]);
                    buffer = rules.getInterval() <= 1 ? context.getString(R.string.bm_repeat_custom_weekly_day, stringBuffer.toString()) :
                            context.getString(R.string.bm_repeat_custom_every_week_day, rules.getInterval(), stringBuffer.toString());
                    break;
                }
                break;
            }
            case 3: {
                if (rules.getRepeatExtra() == null || rules.getRepeatExtra().offset == null || rules.getRepeatExtra().offset.length == 0) {
                    buffer = rules.getInterval() <= 1 ? context.getString(R.string.calendar_create_event_repeat_monthly)
                            : context.getString(R.string.bm_repeat_custom_every_month, rules.getInterval());
                    break;
                } else if (rules.getRepeatExtra().type == RepeatType.MonthDay.getValue()) {
                    // Only the last offset is used as the day of month; earlier offsets are
                    // ignored.
                    int length = rules.getRepeatExtra().offset.length - 1;
                    buffer = rules.getInterval() <= 1 ? context.getString(R.string.bm_repeat_custom_monthly_day, rules.getRepeatExtra().offset[length])
                            : context.getString(R.string.bm_repeat_custom_every_month_day, rules.getInterval(), rules.getRepeatExtra().offset[length]);
                    break;
                } else if (rules.getRepeatExtra().type == RepeatType.MonthWeek.getValue()) {
                    // MonthWeek reads offset[0] as the week ordinal and offset[1] as the weekday,
                    // both 1-based. For example, {2,3} gives the second ordinal name followed by
                    // the third week name.
                    String[] mOrdinalWeekNames = context.getResources().getStringArray(R.array.bm_cl_month_week_number);
                    String content = mOrdinalWeekNames[rules.getRepeatExtra().offset[0] - 1] + " " + mWeekNames[rules.getRepeatExtra().offset[1] - 1];
                    buffer = rules.getInterval() <= 1 ? context.getString(R.string.bm_repeat_custom_monthly_week, content)
                            : context.getString(R.string.bm_repeat_custom_every_month_week, rules.getInterval(), content);
                    break;
                }
                break;
            }
            case 4: {
                buffer = rules.getInterval() > 1 ? context.getResources().getString(R.string.bm_repeat_custom_every_year, rules.getInterval())
                        : context.getResources().getString(R.string.calendar_create_event_repeat_annually);
                break;
            }
            // Ordinal 0, and any ordinal above 4, lands here and is described as not repeating.
            default: {
                buffer = context.getString(R.string.calendar_create_event_repeat_not);
                break;
            }
        }
        return buffer;
    }

    /**
     * The "until" clause is added only when an end date exists with positive millis. A zero or
     * negative end time is shown as open-ended.
     */
    public static String describeRecurrenceUntil(Context context, BMRecurrenceRule rule) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(describeRecurrence(context, rule));
        if (rule.getEndDate() != null && rule.getEndDate().getTimeInMillis() > 0) {
            buffer.append(", ").append(context.getString(R.string.bm_repeat_until)).append(" ")
                    .append(formatDate(rule.getEndDate().getTimeInMillis()));
        }
        return buffer.toString();
    }

    /**
     * When isSubscribe() is TRUE, the creator's name is looked up asynchronously and delivered on
     * the main thread. The result is "name:title", or the busy string built from the name when
     * only a digest is shared. Any other event, including one with a null subscribe flag, calls
     * back synchronously with the title or the no-title placeholder.
     */
    public static void getEventTitleAsync(Context ctx,EventInstance event, final @NonNull IBMCallback.ResultCallback<String> callback) {
        if (Boolean.TRUE.equals(event.isSubscribe())) {
            // An empty or null org code is replaced by a fixed code, so the lookup always receives
            // one.
            final String orgCode = TextUtils.isEmpty(event.getOrgCode())? "RAUC9MVR":event.getOrgCode();
            UserInfoProvider.getInstance().getUserInfo(event.getCreator(), orgCode, new IUserDataCallBack<KitUserInfo>() {
                @Override
                public void onSuccess(KitUserInfo user, IUserDataCallBack.DataFrom from) {
                    // A lookup that succeeds with a null user invokes neither callback method.
                    if(user!=null){
                        StringBuilder titleBuilder = new StringBuilder();
                        String name = user.getName();
                        if (Boolean.TRUE.equals(event.isOnlyDigest())) {
                            titleBuilder.append(ctx.getString(R.string.bm_cl_busy,name));
                        } else {
                            String digest = TextUtils.isEmpty(event.getTitle())
                                    ? ctx.getString(R.string.bm_cl_schedule_no_title) : event.getTitle();
                            titleBuilder.append(name).append(":").append(digest);
                        }
                        callback.onSuccess(titleBuilder.toString());
                    }
                }

                @Override
                public void onError() {
                    // A failed lookup is reported as UNKNOWN, and no title is delivered.
                    callback.onError(BMCalendarConst.BMCalendarErrorCode.UNKNOWN);
                }
            }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
        } else {
            String digest = TextUtils.isEmpty(event.getTitle())
                    ? ctx.getString(R.string.bm_cl_schedule_no_title) : event.getTitle();
            callback.onSuccess(digest);
        }
    }

    /**
     * A null or empty list is replaced by a new single-NONE list, so the caller's list is not
     * touched and the add-reminder prompt is shown. Separators are placed by index, after every
     * item except the last.
     */
    public static String formatNotificationTypes(Context context, List<BMCalendarConst.BMNotificationType> types) {
        if (CollectionUtils.isEmpty(types)) {
            types = new ArrayList<>();
            types.add(BMCalendarConst.BMNotificationType.NONE);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            BMCalendarConst.BMNotificationType type = types.get(i);
            if (type.equals(BMCalendarConst.BMNotificationType.NONE)) {
                builder.append(context.getString(R.string.bm_cl_schedule_add_notification));
            } else if (type.equals(BMCalendarConst.BMNotificationType.AT_TIME)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_at_time));
            } else if (type.equals(BMCalendarConst.BMNotificationType.FIVE_MINUTES)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_5_m));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_QUARTER)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_15_m));
            } else if (type.equals(BMCalendarConst.BMNotificationType.HALF_AN_HOUR)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_30_m));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_HOUR)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_1_h));
            } else if (type.equals(BMCalendarConst.BMNotificationType.TWO_HOURS)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_2_h));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_DAY)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_1_d));
            } else if (type.equals(BMCalendarConst.BMNotificationType.TWO_DAYS)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_2_d));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_WEEK)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_1_w));
            }
            if (i < types.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Uses the same mapping as formatNotificationTypes, except for NONE: it shows the "none"
     * string when hasNone is true and the add-reminder prompt otherwise. Here a separator is
     * written before an item whenever the builder already holds text.
     */
    public static String formatNotificationTypesWithNone(Context context,boolean hasNone, List<BMCalendarConst.BMNotificationType> types) {
        if (CollectionUtils.isEmpty(types)) {
            types = new ArrayList<>();
            types.add(BMCalendarConst.BMNotificationType.NONE);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            BMCalendarConst.BMNotificationType type = types.get(i);
            if (builder.length() != 0)
                builder.append(", ");
            if (type.equals(BMCalendarConst.BMNotificationType.NONE)) {
                if(hasNone){
                  builder.append(context.getString(R.string.bm_cl_schedule_none));
                }else{
                    builder.append(context.getString(R.string.bm_cl_schedule_add_notification));
                }
            } else if (type.equals(BMCalendarConst.BMNotificationType.AT_TIME)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_at_time));
            } else if (type.equals(BMCalendarConst.BMNotificationType.FIVE_MINUTES)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_5_m));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_QUARTER)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_15_m));
            } else if (type.equals(BMCalendarConst.BMNotificationType.HALF_AN_HOUR)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_30_m));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_HOUR)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_1_h));
            } else if (type.equals(BMCalendarConst.BMNotificationType.TWO_HOURS)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_2_h));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_DAY)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_1_d));
            } else if (type.equals(BMCalendarConst.BMNotificationType.TWO_DAYS)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_2_d));
            } else if (type.equals(BMCalendarConst.BMNotificationType.ONE_WEEK)) {
                builder.append(context.getString(R.string.bm_cl_schedule_notification_1_w));
            }
        }
        return builder.toString();
    }

    /**
     * Shows 24-hour start and end times joined by " - ", such as 09:00 - 10:30. No dates are
     * shown, so a range crossing midnight reads like 23:00 - 01:00.
     */
    public static String formatTimeRange(long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", LocaleHelper.INSTANCE.getAppLocale());
        return format.format(start) + " - " + format.format(end);
    }

    /**
     * Always returns the 24-hour pattern; the context is not read.
     */
    public static String getTimeFormatPattern(@NonNull Context context) {
        return "HH:mm";
    }

    /**
     * Steps back to the configured first day of the week, then takes that day's start through Joda
     * DateTime. Example: a Thursday (5) with a Monday (2) start gives daysFromWeekStart 3, so the
     * result is three days back at Monday 00:00. The working copy is a plain
     * Calendar.getInstance(), while the week start comes from BUCalendar.
     */
    public static long getStartOfWeekMillis(Calendar currentCalendar) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentCalendar.getTimeInMillis());
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        int daysFromStart = daysFromWeekStart(weekDay);
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromStart);
        return new DateTime(calendar)
                .withTimeAtStartOfDay()
                .getMillis();
    }

    /**
     * Compares year and day-of-year against the current time, with both Calendars in the default
     * zone.
     */
    public static boolean isToday(long millis) {
        Calendar selectedTime = Calendar.getInstance();
        selectedTime.setTimeInMillis(millis);
        Calendar currentTime = Calendar.getInstance();
        return selectedTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) &&
                selectedTime.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The window starts at millis itself, not at a computed week start. The result is true when
     * now falls from millis through the last millisecond of the sixth day after it. Example:
     * millis at Monday 00:00 covers until Sunday 23:59:59.999.
     */
    public static boolean isThisWeek(long millis) {
        Calendar endOfWeek = BUCalendar.getInstance();
        endOfWeek.setTimeInMillis(millis);
        endOfWeek.add(Calendar.DATE, 6);
        // millisOfDay().withMaximumValue() moves to 23:59:59.999 of the sixth day.
        long endTimeMillis = new DateTime(endOfWeek).millisOfDay().withMaximumValue().getMillis();
        long currentTimeMillis = BUCalendar.getInstance().getTimeInMillis();
        return currentTimeMillis >= millis && currentTimeMillis <= endTimeMillis;
    }

    /**
     * Compares field by field, so each calendar's own time zone decides its date.
     */
    public static boolean isSameDate(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get((Calendar.DAY_OF_MONTH));
    }

    /**
     * Parses with android.text.format.Time, where an unparseable string makes parse throw.
     * normalize(false) then returns the epoch millis of the parsed fields.
     */
    public static long parseTimeToMillis(String timeStr) {
        Time time = new Time();
        time.parse(timeStr);
        return time.normalize(false);
    }

}
