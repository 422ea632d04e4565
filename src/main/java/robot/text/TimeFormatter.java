package robot.text;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.chat.util2.TimeFormatUtils;

import app.util5.DateUtils2;
import app.util5.AppContext;
import util.ResourceUtils;

/**
 * 类说明：时间格式化管理类
 */
public class TimeFormatter {

    /**
     * 根据消息发送时间和本地时间 进行智能格式化，如 今天, 20:35
     *
     * @param timestampMillis 消息发送时间
     * @return 格式化后的时间文本
     */
    public static String formatSmartTime(long timestampMillis) {
        // Delegates to formatRelativeDateTime, giving today, yesterday, or weekday with month-day,
        // each followed by the time of day.
        return formatRelativeDateTime(timestampMillis);
    }

    /**
     * 格式化为 "MMM dd, yyyy"
     */
    public static String formatShortDate(long l) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe; the
        // month abbreviation follows the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date(l));
    }


    public static String formatTimeWithSeconds(long timestampMillis) {
        // 24-hour pattern passed to TimeFormatUtils' localized formatter; formatTime below is the
        // same without seconds and supplies the end times in formatTimeRange.
        return TimeFormatUtils.formatDateLocalized(timestampMillis, "HH:mm:ss");
    }

    public static String formatTime(long timeMillis) {
        return TimeFormatUtils.formatDateLocalized(timeMillis, "HH:mm");
    }

    /**
     * 周日, 1月 1, 20:35
     */
    public static String formatWeekdayDateTime(long timeMillis) {
        // Output shape is weekday, month day (with the year only outside the current year), then
        // the time of day from DateUtils2.
        String weekday = getWeekdayName(timeMillis);
        String month = formatMonthDay(timeMillis);

        String dateStr = weekday + ", " + month + ", " + DateUtils2.formatTimeOfDay(timeMillis, AppContext.getInstance().getApplication());
        return dateStr;
    }

    public static String formatChineseDate(long timestampMillis) {
        return TimeFormatUtils.formatDateChina(timestampMillis, "yyyy年MM月dd日");
    }

    public static String formatChineseTimeWithSeconds(long timestampMillis) {
        return TimeFormatUtils.formatDateChina(timestampMillis, "HH时mm分ss秒");
    }

    public static String formatChineseTime(long timestampMillis) {
        return TimeFormatUtils.formatDateChina(timestampMillis, "HH时mm分");
    }

    /**
     * 周一, 1月 1, 2012
     */
    public static String formatWeekdayDateWithYear(long timeMillis) {
        String weekday = getWeekdayName(timeMillis);
        String month = formatMonthDay(timeMillis);
        // The year is added here only when formatMonthDay has not already printed one for another
        // year.
        String year = TimeFormatUtils.formatDate(timeMillis, "yyyy");

        // Both years are read through DateUtils2.yearOf, the same check formatMonthDay makes, so
        // the two tests agree and the year never appears twice.
        String dateStr = DateUtils2.yearOf(timeMillis) != DateUtils2.yearOf(System.currentTimeMillis())
                ? weekday + ", " + month
                : weekday + ", " + month + ", " + year;
        return dateStr;
    }

    public static String formatWeekdayDateTimeShort(long timeMillis) {
        // E gives the weekday in the default locale and HH a 24-hour clock; this is the start
        // format for every branch of formatTimeRange.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, MMM dd, HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * 根据 begin、end、allday 参数格式化事件时间
     * allday=1 或起止时间在同一天时，结束时间仅展示 "HH:mm"
     */
    public static String formatTimeRange(Uri uri) {
        String begin = uri.getQueryParameter("begin");
        String end = uri.getQueryParameter("end");
        String allday = uri.getQueryParameter("allday");

        // A missing begin or end stays 0, which later counts as absent; a non-numeric value throws
        // NumberFormatException to the caller.
        long beginT = 0;
        long endT = 0;
        if (!TextUtils.isEmpty(begin)) {
            beginT = Long.parseLong(begin);
        }
        if (!TextUtils.isEmpty(end)) {
            endT = Long.parseLong(end);
        }
        Logger.get().i("BeemRobotTimeFormater", "beginT=" + beginT + "endT=" + endT);
        String startTime = "";
        String endTime = "";
        if (beginT > 0) {
            // All-day events show the start in full and the end as HH:mm only, and an end of 0
            // leaves the start alone; this branch returns at once, so the logging below never runs
            // for it.
            if (!TextUtils.isEmpty(allday) && "1".equals(allday)) {
                startTime = formatWeekdayDateTimeShort(beginT);
                if (endT > 0) {
                    endTime = formatTime(endT);
                }
                return TextUtils.isEmpty(endTime) ? startTime : startTime + " - " + endTime;
            } else {
                // Begin and end on the same calendar day, for example 09:00 and 10:30, give the
                // short start followed by 10:30; otherwise both ends are printed in full, and an
                // end of 0 is left out.
                if (DateUtils2.isSameDate(beginT, endT)) {
                    startTime = formatWeekdayDateTimeShort(beginT);
                    endTime = formatTime(endT);
                } else {
                    startTime = formatWeekdayDateTimeShort(beginT);
                    endTime = "";
                    if (endT > 0) {
                        endTime = formatWeekdayDateTimeShort(endT);
                    }
                }
            }
        }

        // A begin of 0 or less leaves both strings empty, so the result is an empty string plus a
        // log line.
        String text = "";
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            text = startTime + " - " + endTime;
        } else if (!TextUtils.isEmpty(startTime)) {
            text = startTime;
        } else {
            //走到此处说明beginTime和endTime 都为空 这种情况属于异常数据 不应该存在
            Logger.get().i("BeemRobotTimeFormater", "beginTime is null error data");
        }
        return text;
    }

    public static String formatRepeatRule(Uri uri) {
        String repeat = uri.getQueryParameter("repeat");
        String periodType = uri.getQueryParameter("periodType");
        String period = uri.getQueryParameter("period");
        String periodBegin = uri.getQueryParameter("periodBegin");
        String periodEnd = uri.getQueryParameter("periodEnd");

        // -1 means no periodType and goes to the default not-repeating text, like any value
        // outside 1 to 4; a non-numeric value throws from parseInt.
        int periodTypeInt = -1;
        if (!TextUtils.isEmpty(periodType)) {
            periodTypeInt = Integer.parseInt(periodType);
        }

        String repeatRule = "";
        //periodType 1 每天， 2 每周，3 每月， 4 每年
        switch (periodTypeInt) {
            case 1:
                //每天
                repeatRule = ResourceUtils.getStringRes(R.string.beem_conversation_event_repeat_every);
                break;
            case 2:
                //每周
                repeatRule = ResourceUtils.getStringRes(R.string.beem_conversation_event_repeat_weekly);
                break;
            case 3:
                //每月
                repeatRule = ResourceUtils.getStringRes(R.string.beem_conversation_event_repeat_monthly);
                break;
            case 4:
                //每年
                repeatRule = ResourceUtils.getStringRes(R.string.beem_conversation_event_repeat_annually);
                break;
            default:
                repeatRule = ResourceUtils.getStringRes(R.string.beem_conversation_event_repeat_not);
        }

        return repeatRule;

    }

    public static String formatMonthDayYear(long timeMillis) {
        // Today returns only the localized today string; for any other day the year is always
        // printed.
        if (DateUtils2.isToday(timeMillis)) {
            return ResourceUtils.getStringRes(R.string.baselib_date_today);
        }
        int year = DateUtils2.yearOf(timeMillis);
        int monthIndex = DateUtils2.monthOf(timeMillis);
        // Subtracting one treats monthOf as 1-based and maps it onto the array's 0-based index, so
        // the array needs twelve entries.
        String month = ResourceUtils.getStringArray(R.array.month_string_array_new)[monthIndex - 1];
        int day = DateUtils2.dayOfMonth(timeMillis);
        String dateStr = month + " " + day + ", " + String.valueOf(year);
        return dateStr;
    }

    public static String formatMonthDay(long timeMillis) {
        int currentYear = DateUtils2.yearOf(System.currentTimeMillis());
        int year = DateUtils2.yearOf(timeMillis);
        int monthIndex = DateUtils2.monthOf(timeMillis);
        String month = ResourceUtils.getStringArray(R.array.month_string_array_new)[monthIndex - 1];
        int day = DateUtils2.dayOfMonth(timeMillis);
        String yearStr = "";
        // The year is added only outside the current year, so the result is month day in the
        // current year and month day, year otherwise.
        if (year != currentYear) {
            yearStr = String.valueOf(DateUtils2.yearOf(timeMillis));
        }
        if (TextUtils.isEmpty(yearStr)) {
            return month + " " + day;
        } else {
            return month + " " + day + ", " + yearStr;
        }
    }

    /**
     * 今天, 12:36AM
     * 昨天, 12:36AM
     * 周日, 1月 1, 20:35
     */
    @NonNull
    public static String formatRelativeDateTime(long timeMillis) {
        Application context = AppContext.getInstance().getApplication();

        String relativeDateTime;
        // Today is tested before yesterday; older and future times fall to the weekday form, which
        // adds the year only outside the current year.
        if (DateUtils2.isToday(timeMillis)) {
            //今天
            relativeDateTime = AppContext.getInstance().getApplication().getString(R.string.baselib_today) + ", " + DateUtils2.formatTimeOfDay(timeMillis, context);
        } else if (isYesterday(timeMillis)) {
            //昨天
            relativeDateTime = AppContext.getInstance().getApplication().getString(R.string.baselib_yesterday) + ", " + DateUtils2.formatTimeOfDay(timeMillis, context);
        } else {
            String weekday = getWeekdayName(timeMillis);
            String month = formatMonthDay(timeMillis);

            relativeDateTime = weekday + ", " + month + ", " + DateUtils2.formatTimeOfDay(timeMillis, context);
        }
        return relativeDateTime;
    }

    public static String getWeekdayName(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the array is read at 0 to 6 and
        // must start with Sunday.
        int weekDayIndex = instance.get(Calendar.DAY_OF_WEEK);
        String weekDayStr = ResourceUtils.getStringArray(R.array.week_string_array)[weekDayIndex - 1];
        return weekDayStr;
    }

    public static boolean isYesterday(long timeMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);

        // 与当前时间的前一天比较年份和年内天数
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(System.currentTimeMillis());
        // add rolls across year boundaries, so on the first day of a year yesterday is the last
        // day of the previous year and both fields still match.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        // Comparing year and day of year instead of a 24-hour window means any time on the
        // previous calendar day counts, for example 23:59 when it is now 00:01.
        return instance.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && instance.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }
}
