/*
 * Formats a Date as an HTTP date string in UTC. format takes this thread's instance from POOL
 * through acquire, which resets it. appendDate then reads each field from the UTC calendar and
 * appends weekday, two-digit day, month name, year, two-digit time and GMT into the reused
 * builder. The parse-state fields and flags are only touched by reset here.
 */
package app.httpdate;

import io.grpc.netty.shaded.io.netty.util.internal.ObjectUtil;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Formats dates in the HTTP date format, e.g. "Sun, 27 Nov 2011 00:00:00 GMT".
 */
public final class HttpDateFormatter {
    /**
     * Tab, space and the ASCII punctuation ranges ' ' to '/', ';' to '@', '[' to '`' and '{' to
     * '~'; digits, ':' and letters are left out.
     */
    public static final BitSet DELIMITERS = new BitSet();

    static {
        DELIMITERS.set(0x9);
        for (char c = 0x20; c <= 0x2f; c++) {
            DELIMITERS.set(c);
        }
        for (char c = 0x3b; c <= 0x40; c++) {
            DELIMITERS.set(c);
        }
        for (char c = 0x5b; c <= 0x60; c++) {
            DELIMITERS.set(c);
        }
        for (char c = 0x7b; c <= 0x7e; c++) {
            DELIMITERS.set(c);
        }
    }

    public static final String[] DAY_NAMES = new String[] {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public static final String[] MONTH_NAMES = new String[] {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * One instance per thread, so threads never share its mutable calendar and builder.
     */
    public static final ThreadLocal<HttpDateFormatter> POOL = new ThreadLocal<HttpDateFormatter>() {
        @Override
        public HttpDateFormatter initialValue() {
            return new HttpDateFormatter();
        }
    };

    /**
     * Pads values below 10 with one zero, e.g. 7 gives 07 and 23 stays 23.
     */
    public static StringBuilder appendTwoDigits(final int code, final StringBuilder sb) {
        if (code < 10) {
            sb.append('0');
        }
        return sb.append(code);
    }

    public static String format(Date date) {
        // A null date throws before any formatting.
        return acquire().formatDate(ObjectUtil.checkNotNull(date, "date"));
    }

    public static HttpDateFormatter acquire() {
        HttpDateFormatter formatter = POOL.get();
        // Clears output left from this thread's previous call.
        formatter.reset();
        return formatter;
    }

    public final GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));

    /**
     * The capacity of 29 is the length of the example date.
     */
    public final StringBuilder builder = new StringBuilder(29); // Sun, 27 Nov 2011 00:00:00 GMT

    public HttpDateFormatter() {
        reset();
    }

    public final StringBuilder appendDate(final Date date, final StringBuilder sb) {
        calendar.setTime(date);

        // DAY_NAMES works because its indexes match the calendar days
        sb.append(DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        sb.append(',');
        sb.append(' ');

        appendTwoDigits(calendar.get(Calendar.DAY_OF_MONTH), sb).append(' ');
        // MONTH_NAMES works because its indexes match the calendar months
        sb.append(MONTH_NAMES[calendar.get(Calendar.MONTH)]);
        sb.append(' ');
        // The year is appended without padding.
        sb.append(calendar.get(Calendar.YEAR));
        sb.append(' ');

        appendTwoDigits(calendar.get(Calendar.HOUR_OF_DAY), sb).append(':');
        appendTwoDigits(calendar.get(Calendar.MINUTE), sb).append(':');
        appendTwoDigits(calendar.get(Calendar.SECOND), sb);
        sb.append(' ');

        sb.append("GMT");

        return sb;
    }

    /**
     * Appends to the builder without clearing it, so reset must come first, as format does via
     * acquire.
     */
    public final String formatDate(final Date date) {
        appendDate(date, this.builder);
        String result = this.builder.toString();
        return result;
    }

    // formatting info
    public int dayOfMonth;
    public int month;
    public int year;

    public int hour;
    public int minute;
    public int second;

    // booleans
    public boolean hasDay;
    public boolean hasTime;
    public boolean hasZone;
    public boolean hasSecond;

    /**
     * Puts the numbers at -1 and the flags at false; calendar.clear keeps the UTC zone set at
     * construction.
     */
    public void reset() {
        // date-related variables
        hasDay = false;
        this.dayOfMonth = -1;
        this.month = -1;
        this.year = -1;

        // time-related variables
        hasTime = false;
        hour = -1;
        hasZone = false;
        this.minute = -1;
        hasSecond = false;
        this.second = -1;

        // calendar
        this.calendar.clear();

        // StringBuilder
        builder.setLength(0);
    }
}
