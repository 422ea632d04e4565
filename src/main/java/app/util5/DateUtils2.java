/*
 * Converts epoch-millisecond timestamps into calendar checks and display strings for dates, times
 * and durations, using the device's default time zone. Checks such as isToday, isYesterday,
 * getDayCategory and isOlderThanWeek decide which branch each formatter takes. The formatter then
 * picks a string resource, a weekday name or a date pattern for that branch. todayStartMillis
 * supplies local midnight to the formatters that compare against fixed day boundaries rather than
 * calendar fields. Formatting of older dates and year checks are delegated to TextUtil, and
 * several SimpleDateFormat instances are public static fields shared by all callers.
 */
package app.util5;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.qualatec.baselib.R;
import com.qualatec.baselib.linkpreview.utils.Util;
import util.ResourceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    public static SimpleDateFormat defaultFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static final SimpleDateFormat standardDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    public static SimpleDateFormat dateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Reads year, month and day of month from two Calendars in the default time zone, so two
     * instants on the same local date match even when they are hours apart. isSameDate reaches the
     * same answer through yearOf, monthOf and dayOfMonth.
     */
    public static boolean isSameDay(long d1, long d2) {
        final Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(d1);
        final Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(d2);
        final boolean sameDay = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
        return sameDay;
    }

    public static boolean isSameDate(long d1, long d2) {
        final boolean sameDate = (yearOf(d1) == yearOf(d2))
                && (monthOf(d1) == monthOf(d2))
                && (dayOfMonth(d1) == dayOfMonth(d2));
        return sameDate;
    }

    /**
     * Starts a new group when the two instants fall in different getDayCategory buckets or when d1
     * is more than limitSeconds after d2. Example: limitSeconds 300 gives a 300000 ms threshold,
     * so a gap of 300001 ms starts a group. A negative gap, with d1 before d2, never exceeds the
     * threshold.
     */
    public static boolean isNewMessageGroup(long d1, long d2, int limitSeconds) {
        boolean isDayChanged = getDayCategory(new Date(d1)) != getDayCategory(new Date(d2));
        boolean timeExceeded = d1- d2 > (limitSeconds)*1000;
           return isDayChanged || timeExceeded ;
    }

    /**
     * Reads the system TIME_12_24 setting. An unset value counts as 12-hour, and only the exact
     * string 24 selects 24-hour.
     */
    public static boolean is24HourFormat(Context context) {
        final String strTimeFormat = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.TIME_12_24);
        return strTimeFormat != null && strTimeFormat.equals("24");
    }


    /**
     * Compares the year and day of year of the instant with those of the current time, both in the
     * default time zone.
     */
    public static boolean isToday(long date) {

        Calendar now = Calendar.getInstance();
        Calendar timeToCheck = Calendar.getInstance();

        timeToCheck.setTimeInMillis(date);
        now.setTimeInMillis(System.currentTimeMillis());

        return now.get(Calendar.YEAR) == timeToCheck.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == timeToCheck.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Because Calendar.add moves by a calendar day, the result follows local dates rather than a
     * fixed 24 hours.
     */
    public static boolean isYesterday(long date) {

        Calendar calToCompare = Calendar.getInstance();
        calToCompare.setTimeInMillis(date);
        // shift to the following day so the check also holds across a year boundary
        calToCompare.add(Calendar.DATE, 1);
        int dayToCompare = calToCompare.get(Calendar.DAY_OF_YEAR);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        return now.get(Calendar.YEAR) == calToCompare.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == dayToCompare;
    }


    /**
     * Builds local midnights for yesterday, today and tomorrow and tests the instant against them
     * in ascending order, so the first boundary it precedes decides the result. Before yesterday's
     * midnight gives 2014 (LONG_AGO), before today's gives 15 (YESTERDAY), and before tomorrow's
     * gives 6, which formatSmartDateTime treats as today.
     */
    public static int getDayCategory(Date time) {

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        if (c.before(yesterday)) { return 2014; }
        if (c.before(today)) { return 15; }
        if (c.before(tomorrow)) { return 6; }
        return 2014;
    }

    public static String formatMillis(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * Parses a timestamp with a numeric zone offset into epoch millis. It returns -1 when
     * Util.isEmpty reports the input empty or when parsing fails. The pattern letter X, which also
     * accepts a literal Z and offsets with a colon, is used only from API level 24, where
     * Android's SimpleDateFormat supports it. Older devices use Z, which expects an offset such as
     * +0800.
     */
    public static long parseIsoTimestamp(@Nullable String date) {
        SimpleDateFormat format;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        }
        if (Util.isEmpty(date)) { return -1L; }

        try {
            return format.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return -1L;
        }
    }

    /**
     * Treats the string as epoch milliseconds. A non-numeric or null string, or a pattern
     * SimpleDateFormat rejects, is swallowed and yields an empty string.
     */
    public static String formatTimestampString(String timeStampString, String pattern) {
        String rs = "";
        try {
            long stampTime = Long.parseLong(timeStampString);
            Date date = new Date(stampTime);
            rs = formatDateWithPattern(date, pattern);
        } catch (Exception e) {

        }
        return rs;
    }

    /**
     * The parameter shadows the static defaultFormat field, so the caller's formatter is the one
     * used. On a ParseException the trace is printed and -1 is returned, which is the same value
     * as the instant one millisecond before the epoch.
     */
    public static long parseDateOrDefault(String dateString, DateFormat defaultFormat) {
        try {
            Date date = defaultFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Creates a new formatter on every call, using the default locale and time zone;
     * formatDateWithPatternLocale behaves the same way.
     */
    public static String formatDateWithPattern(Date time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String temp = format.format(time);
        return temp;
    }

    /**
     * Zero-pads only 0 to 9: 7 gives 07, 12 stays 12, and a negative value such as -3 is left
     * unpadded.
     */
    public static String padTwoDigits(long d) {
        return (d >= 0 && d < 10) ? "0" + d : d + "";
    }

    /**
     * Expects date in epoch seconds. The millisecond clock is cut to its first ten digits, which
     * equals whole seconds while that clock has thirteen digits. The absolute difference makes
     * past and future both positive. Example: if the cut clock reads N, a date of N - 60 gives 60.
     */
    public static int secondsAgo(long date) {
        int secondCount;
        try {
            long now = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
            long diff = Math.abs(now - date);
            secondCount = (int) diff;
        } catch (Exception e) {
            secondCount = -1;
            e.printStackTrace();
        }
        return secondCount;
    }

    /**
     * Integer division truncates toward zero, so 1999 ms gives 1, and an end before the start
     * gives a negative count.
     */
    public static int secondsBetween(long start, long end) {
        return (int) ((end - start) / 1000);
    }

    /**
     * Counts whole 24-hour spans, truncated, then takes the absolute value so future instants
     * count too. Example: 36 hours ago gives 1.
     */
    public static int daysSince(long date) {
        return Math.abs((int) ((System.currentTimeMillis() - date) / (1000 * 60 * 60 * 24)));
    }

    /**
     * Rounds half up on the millisecond remainder: 1499 gives 1 and 1500 gives 2. For negative
     * input the remainder is negative, so the value is only truncated toward zero.
     */
    public static long millisToSecondsRounded(long millis) {
        float modulus = millis % 1000;
        if (modulus >= 500) {
            return millis / 1000 + 1;
        } else {
            return millis / 1000;
        }
    }

    /**
     * Formats with the device locale; DateFormat.format accepts the boxed Long because it is a
     * Number.
     */
    public static String formatMillisWithPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    public static String formatDateWithPatternLocale(Date time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String temp = format.format(time);
        return temp;
    }

    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static SimpleDateFormat secondaryFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static SimpleDateFormat localeDefaultFormat = new SimpleDateFormat("", Locale.getDefault());
    public static SimpleDateFormat weekFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    public static SimpleDateFormat weekdayDateTimeFormat = new SimpleDateFormat("E, MMM dd, yyyy, HH:mm", Locale.ENGLISH);
    /**
     * These two fields use the device locale captured when the class loads, unlike the
     * English-locale fields around them.
     */
    public static final DateFormat localDateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final DateFormat localDateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat tertiaryFormat = new SimpleDateFormat("", Locale.ENGLISH);

    /**
     * Passes whole minutes and the seconds left over after those minutes as the format arguments.
     * Example: 125000 ms gives 2 and 5.
     */
    public static String formatDuration(long durationMs) {
        return String.format(Locale.getDefault(), "", TimeUnit.MILLISECONDS.toMinutes(durationMs), TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));
    }

    /**
     * Takes the first matching tier. Today and yesterday return their string resources, and
     * instants within the last seven days go through formatDateOnly. Older instants get a
     * current-locale part and a US-locale part joined by a space, with a year part added only when
     * the instant is not in the current year.
     */
    public static String formatRelativeDate(long startTime, Context context) {
        String timeStr = "";

        if (isToday(startTime)) { return context.getResources().getString(R.string.baselib_today); }

        if (isYesterday(startTime)) { return context.getResources().getString(R.string.baselib_date_yesterday); }

        if (!isOlderThanWeek(startTime)) {
            timeStr = formatDateOnly(startTime);
        } else {
            String prefix = String.format(LanguageUtils.getCurrentLocale(), "", new Date(startTime));
            String suffix = String.format(Locale.US, "", new Date(startTime));
            timeStr = timeStr + prefix + " " + suffix;
            if (!TextUtil.isSameYear(startTime)) {
                String year = String.format(Locale.US, "", new Date(startTime));
                timeStr += ", " + year;
            }
        }
        return timeStr;
    }

    /**
     * Builds a day label, the divider and the formatTimeOfDay result, separated by spaces. Today
     * and yesterday are measured from local midnight, with yesterday being the 86400000 ms (24
     * hours) before it. Within the last seven days the weekday name is used. Older instants get an
     * English month-and-day date, with the year only for other years.
     */
    public static String formatFullTime(long endTime, String divider, Context context) {

        long startOfDay = todayStartMillis();
        String reformattedDateTime = formatTimeOfDay(endTime, context);

        if (endTime >= startOfDay) {
            return ResourceUtils.getStringRes(R.string.baselib_today) + " " + divider + " " + reformattedDateTime;
        }

        if (endTime >= (startOfDay - 86400000L)) {
            return ResourceUtils.getStringRes(R.string.baselib_yesterday) + " " + divider + " " + reformattedDateTime;
        }

        if (!isOlderThanWeek(endTime)) {
            return weekdayName(endTime, context) + " " + divider + " " + reformattedDateTime;
        }


        if (!TextUtil.isSameYear(endTime)) {

            return TextUtil.formatDate(endTime, new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH)) + " " + divider + " " + reformattedDateTime;
        } else {
            return TextUtil.formatDate(endTime, new SimpleDateFormat("MMM d", Locale.ENGLISH)) + " " + divider + " " + reformattedDateTime;
        }
    }

    /**
     * Today yields only the time of day, and yesterday only the yesterday string. Other instants
     * follow formatRelativeDate's tiers, except that recent dates go through formatDateWithFlag
     * with showYear true.
     */
    public static String formatDateTime(long endTime, Context context) {
        String reformattedDateTime = "";


        if (isToday(endTime)) {
            return formatTimeOfDay(endTime, context);
        }

        if (isYesterday(endTime)) {
            return context.getResources().getString(R.string.baselib_date_yesterday);
        }

        if (!isOlderThanWeek(endTime)) {
            reformattedDateTime = formatDateWithFlag(endTime, true);
        } else {
            String prefix = String.format(LanguageUtils.getCurrentLocale(), "", new Date(endTime));
            String suffix = String.format(Locale.US, "", new Date(endTime));

            reformattedDateTime = reformattedDateTime + prefix + " " + suffix;
            if (!TextUtil.isSameYear(endTime)) {
                String year = String.format(Locale.US, "", new Date(endTime));
                reformattedDateTime += ", " + year;
            }
        }
        return reformattedDateTime;
    }

    /**
     * The time of day is computed once and appended after a comma in every branch. Apart from
     * today and yesterday, the result always includes the year part, even for the current year.
     */
    public static String formatDetailedTime(long endTime, Context context) {
        StringBuilder builder = new StringBuilder();
        String timeOfDay = formatTimeOfDay(endTime, context);

        if (isToday(endTime)) {
            return builder.append(context.getResources().getString(R.string.baselib_today)).append(", ").append(timeOfDay).toString();
        }

        if (isYesterday(endTime)) {
            return builder.append(context.getResources().getString(R.string.baselib_date_yesterday)).append(", ").append(timeOfDay)
                    .toString();
        }

        String datePart = formatDateWithFlag(endTime, false);
        String prefix = String.format(LanguageUtils.getCurrentLocale(), "", new Date(endTime));
        String suffix = String.format(Locale.US, "", new Date(endTime));
        String yearSuffix = String.format(Locale.US, "", new Date(endTime));

        return builder.append(datePart).append(", ").append(prefix)
                .append(" ").append(suffix).append(", ").append(yearSuffix)
                .append(", ").append(timeOfDay).toString();
    }

    /**
     * Delegates to formatSmartDateTime with the time of day appended.
     */
    public static String formatSmartTime(long startTime4Session, Context context) {
        return formatSmartDateTime(startTime4Session, true, context);
    }

    public static int currentYear() {
        final Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(System.currentTimeMillis());
        return c1.get(Calendar.YEAR);
    }

    /**
     * Returns an empty string for zero or negative time. getDayCategory only returns the three
     * values handled by the switch, so every positive time gets a label. With showTime, the time
     * of day is appended after a space. For older instants the date pattern depends on whether the
     * year matches the current one and on the configured locale's country.
     */
    public static String formatSmartDateTime(long time, boolean showTime, Context context) {
        String timestamp = null;
        if (time <= 0) return "";
        Date timData = new Date(time);
        final int dayCategory = getDayCategory(timData);
        final long now = System.currentTimeMillis();
        Calendar cArg = Calendar.getInstance();
        Calendar cNow = Calendar.getInstance();

        cArg.setTimeInMillis(time);
        cNow.setTimeInMillis(now);

        int monthArg = cArg.get(Calendar.MONTH); //  0-11
        int yearArg = cArg.get(Calendar.YEAR);
        int weekArg = cArg.get(Calendar.WEEK_OF_MONTH);

        int monthNow = cNow.get(Calendar.MONTH); //  0-11
        int yearNow = cNow.get(Calendar.YEAR);
        int weekNow = cNow.get(Calendar.WEEK_OF_MONTH);

        switch (dayCategory) {
            case YESTERDAY:
                timestamp = context.getResources().getString(R.string.baselib_date_yesterday);
                if (showTime) { timestamp += " " + formatTimeOfDay(time, context); }
                break;
            case 6:
                timestamp = context.getResources().getString(R.string.baselib_date_today);
                if (showTime) { timestamp += " " + formatTimeOfDay(time, context); }
                break;
            case LONG_AGO:
                if (yearArg == yearNow) {
                    if (context.getResources().getConfiguration().locale.getCountry().equals("")) {
                        timestamp = formatDateWithPatternLocale(timData, "MMM" + context.getResources(
                                ).getString(R.string.baselib_date_month) + "" + context.getResources()
                                .getString(R.string.baselib_date_day));
                    } else {
                        timestamp = formatDateWithPatternLocale(timData, "MMM d");
                    }
                } else {
                    if (context.getResources().getConfiguration().locale.getCountry().equals("")) {
                        timestamp = formatDateWithPatternLocale(timData, "yyyy-MM-dd");
                    } else {
                        timestamp = formatDateWithPatternLocale(timData, "");
                    }
                }
                if (showTime) { timestamp += " " + formatTimeOfDay(time, context); }
                break;
            default:
                break;
        }
        return timestamp;
    }

    public static int yearOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is 0-based, so one is added and January gives 1.
     */
    public static int monthOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.MONTH) + 1;
    }

    public static int dayOfMonth(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Formats an epoch-millisecond string as English month, day and 24-hour time in the default
     * time zone. Any parse failure yields an empty string.
     */
    public static String formatStringTimestamp(String timeStampString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd HH:mm", Locale.ENGLISH);
        String rs = "";
        try {
            long stampTime = Long.parseLong(timeStampString);
            Date date = new Date(stampTime);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            rs = simpleDateFormat.format(date);
        } catch (Exception e) {

        }
        return rs;
    }


    /**
     * Uses the same day tiers as formatFullTime, but without the weekday tier or a divider.
     * Everything before yesterday uses TextUtil's short formats, with the year only when it
     * differs from the current year.
     */
    public static String formatRecentTime(long millis, Context context) {
        String rs;
        long todayStartMillis = todayStartMillis();
        if (millis >= todayStartMillis) {
            rs = ResourceUtils.getStringRes(R.string.baselib_today) + " " + formatTimeOfDay(millis, context);
        } else if (millis >= (todayStartMillis - 86400000L)) {
            rs = ResourceUtils.getStringRes(R.string.baselib_yesterday) + " " + formatTimeOfDay(millis, context);
        } else {
            if (!TextUtil.isSameYear(millis)) {
                rs = TextUtil.formatDate(millis, TextUtil.shortDateWithYear) + " " + formatTimeOfDay(millis, context);
            } else {
                rs = TextUtil.formatDate(millis, TextUtil.shortDate) + " " + formatTimeOfDay(millis, context);
            }
        }
        return rs;
    }


    /**
     * Takes a duration in seconds. Under an hour it shows minutes and seconds, so 125 gives 02:05.
     * From an hour on it adds hours: 3725 gives hour 1, remainder 125, minute 2 and second 5,
     * which is 01:02:05. Zero or negative gives 00:00, and more than 99 hours gives an empty
     * string.
     */
    public static String formatMediaDuration(long time) {
        String timestamp = "00:00";
        if (time <= 0) {
            return timestamp;
        } else if (time / 60 < 60) {

            long minute = time / 60;
            long second = time % 60;
            timestamp = padTwoDigits(minute) + ":" + padTwoDigits(second);

        } else if (time / 60 >= 60) {
            long hour = time / 60 / 60;
            if (hour > 99) { return ""; }

            long mod = time % (60 * 60);
            long minute = mod / 60;
            long second = time - hour * 60 * 60 - minute * 60;
            timestamp = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
        return timestamp;
    }

    /**
     * These are the values returned by getDayCategory and matched in formatSmartDateTime's switch.
     */
    public static final int LONG_AGO = 2014;
    public static final int YESTERDAY = 15;

    /**
     * Zero or negative time gives an empty string. The choice of branch depends only on the system
     * setting read by is24HourFormat. The 12-hour branch appends, after a space, the am string
     * when Calendar.AM_PM is 0 and the pm string otherwise.
     */
    public static String formatTimeOfDay(long time, Context context) {
        String timestamp = "";
        if (time <= 0) return "";
        Date timData = new Date(time);
        if (is24HourFormat(context)) {
            timestamp = formatDateWithPatternLocale(timData, "");
        } else {
            Calendar cArg = Calendar.getInstance();
            cArg.setTimeInMillis(time);
            int monthArg = cArg.get(Calendar.HOUR);
            int apmArg = cArg.get(Calendar.AM_PM);

            String suffix = "";

            if (apmArg == 0) {
                if (monthArg < 6) {
                    suffix = context.getResources().getString(R.string.baselib_date_am);
                } else {
                    suffix = context.getResources().getString(R.string.baselib_date_am);
                }
            } else {
                if (monthArg == 0) {
                    suffix = context.getResources().getString(R.string.baselib_date_pm);
                } else if (monthArg <= 5) {
                    suffix = context.getResources().getString(R.string.baselib_date_pm);
                } else {
                    suffix = context.getResources().getString(R.string.baselib_date_pm);
                }
            }
            timestamp = formatDateWithPatternLocale(timData, "") + " " + suffix;
        }
        return timestamp;
    }

    /**
     * 当前日期开始时间（毫秒值）
     */
    public static long todayStartMillis() {
        // Works in the default time zone; formatFullTime and formatRecentTime count yesterday back
        // 24 hours from this value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatDateOnly(long startTime) {
        String reformattedDateTime;
        Date d = new Date(startTime);
        reformattedDateTime = String.format(LanguageUtils.getCurrentLocale(), "", d);
        return reformattedDateTime;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
     * Sunday-first array. Example: Wednesday is 4 and maps to index 3.
     */
    public static String weekdayName(long millis, Context context) {
        int WEEK_DAYS[] = new int[]{R.string.baselib_date_sunday, R.string.baselib_date_monday, R
                .string.baselib_date_tuesday, R.string.baselib_date_wednesday, R.string.baselib_date_thursday, R
                .string.baselib_date_friday, R.string.baselib_date_saturday,};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int weekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay < 0) { weekDay = 0; }
        return context.getResources().getString(WEEK_DAYS[weekDay]);
    }

    public static String formatDateWithFlag(long startTime, boolean showYear) {
        String reformattedDateTime;
        Date date = new Date(startTime);
        String pattern = showYear ? "" : "";
        reformattedDateTime = String.format(LanguageUtils.getCurrentLocale(), pattern, date);
        return reformattedDateTime;
    }

    /**
     * True only when the instant is strictly before the moment seven calendar days ago; exactly
     * seven days ago still counts as within the week.
     */
    public static boolean isOlderThanWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.add(Calendar.DATE, -7);
        Date weekCeiling = c.getTime();
        return weekCeiling.getTime() > time;
    }
}
