/*
 * Reads calendar fields from Dates. The static day helpers compare Dates by calendar day in the
 * device's default zone. The instance methods read hour and minute in a settable zone, which falls
 * back to the default zone when it is null.
 */
package app.datetime;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarHelper {
    public TimeZone timeZone = TimeZone.getDefault();

    public static int compareDays(Date d1, Date d2) {
        return CalendarHelper.truncateToDay(d1).compareTo(CalendarHelper.truncateToDay(d2));
    }

    /**
     * Zeroes the time of day in the default zone, so 23:59 and 00:01 of one day map to the same
     * midnight.
     */
    public static Date truncateToDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public Calendar getCalendar(Date date) {
        Calendar c = Calendar.getInstance(getTimeZone());
        c.setTime(date);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    public int getHourOfDay(Date date) {
        return getCalendar(date).get(Calendar.HOUR_OF_DAY);
    }

    /**
     * True picks the 12-hour field and false the 24-hour one.
     */
    public int getHourFor(Date date, boolean is12FormatCurrentTimezone) {
        if (is12FormatCurrentTimezone) {
            return getHour(date);
        } else {
            return getHourOfDay(date);
        }
    }

    /**
     * Calendar.HOUR runs from 0 to 11, so noon and midnight both give 0.
     */
    public int getHour(Date date) { //12's format
        return getCalendar(date).get(Calendar.HOUR);
    }

    public int getMinute(Date date) {
        return getCalendar(date).get(Calendar.MINUTE);
    }

    @NonNull
    public TimeZone getTimeZone() {
        return timeZone == null ? TimeZone.getDefault() : timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public Date now() {
        return Calendar.getInstance(getTimeZone()).getTime();
    }
}
