/*
 * Formats timestamps and durations as text with SimpleDateFormat and plain arithmetic; each call
 * builds its own formatter and keeps no state.
 */
package app.chat.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.ResourceUtils;

public class TimeFormatUtils {
    public static String formatDate(long date, String pattern) {
        // Uses the default locale; formatDateLocalized uses the app's resource locale and
        // formatDateChina a fixed Chinese locale instead.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(date));
    }

    public static String formatMinutesSeconds(long date) {
        return formatElapsed(date);
    }

    public static String formatElapsed(long millis) {
        // Minutes are not wrapped at 60, so 3,725,000 ms gives "62:05"; seconds are the remainder
        // within the minute.
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * 根据当前应用的语言来生成时间
     */
    public static String formatDateLocalized(long date, String pattern) {
        Locale l = ResourceUtils.getResources().getConfiguration().locale;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, l);
        return sdf.format(new Date(date));
    }

    public static String formatDateChina(long date, String pattern) {
        Locale l = Locale.CHINA;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, l);
        return sdf.format(new Date(date));
    }

    /**
     * 判断消息是不是这一周
     */
    public static boolean isSameWeek(long msgTime) {
        // Compares the year and WEEK_OF_YEAR of now and of the message in the default Calendar, so
        // the week boundary follows that calendar's first day of the week.
        Calendar calendar = Calendar.getInstance();
        int currentYearTemp = calendar.get(Calendar.YEAR);
        int currentWeekTemp = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(msgTime));
        int messageYearTemp = calendar.get(Calendar.YEAR);
        int messageWeekTemp = calendar.get(Calendar.WEEK_OF_YEAR);

        return (currentYearTemp - messageYearTemp == 0) && (currentWeekTemp == messageWeekTemp);
    }

    /**
     * 将秒数转换为 xx:xx:xx，不足两位补0
     */
    public static String formatDuration(int sec) {
        // Splits seconds into hours, minutes and seconds, e.g. 3725 gives 01:02:05 and 59 gives
        // 00:00:59. Hours are not capped, so 360,000 gives 100:00:00. The nested checks only skip
        // assigning zeros that the fields already hold.
        int second = 0, minute = 0 , hour = 0;
        if (sec >= 3600) {
            hour = sec / 3600;
            if (sec % 3600 != 0) {
                if (sec % 3600 >= 60) {
                    minute = (sec % 3600) / 60;
                    if ((sec % 3600) % 60 != 0) {
                        second = (sec % 3600) % 60;
                    }
                } else {
                    second = sec % 3600;
                }
            }
        } else {
            minute = sec / 60;
            if (sec % 60 != 0) {
                second = sec % 60;
            }
        }
        return (hour >= 10 ? hour : "0" + hour)
                + ":"
                + (minute >= 10 ? minute : ("0" + minute))
                + ":"
                + (second >= 10 ? second : ("0" + second));
    }
}
