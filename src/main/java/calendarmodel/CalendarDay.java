package calendarmodel;

import com.qualatec.ultralib.model.EventInstance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One day cell of the month/week calendar: year, month (1 to 12, unlike java.util.Calendar), day of
 * month, the lunar text shown under the number and the event schemes drawn in the cell.
 */
public class CalendarDay implements Serializable, Comparable<CalendarDay> {

    private int year;
    /** 1 based. */
    private int month;
    private int day;
    private String lunar = "";
    private boolean currentDay;
    private boolean currentMonth;
    /** Title text of the day's first event (the content it was made with). */
    private String scheme;
    private int schemeColor;
    private List<EventScheme> schemes = new ArrayList<>();

    public CalendarDay() {
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDay(Calendar calendar, String scheme) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        this.scheme = scheme;
        Calendar today = Calendar.getInstance();
        this.currentDay = year == today.get(Calendar.YEAR)
                && month == today.get(Calendar.MONTH) + 1
                && day == today.get(Calendar.DAY_OF_MONTH);
        this.currentMonth = true;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<EventScheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<EventScheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(EventScheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    /** The day as a java.util.Calendar at 00:00:00.000 local time. */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar;
    }

    /** Start of the day (00:00:00.000) in milliseconds. */
    public long getMinTime() {
        return toCalendar().getTimeInMillis();
    }

    /** End of the day (23:59:59.999) in milliseconds. */
    public long getMaxTime() {
        Calendar calendar = toCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public long getTimeInMillis() {
        return getMinTime();
    }

    @Override
    public int compareTo(CalendarDay other) {
        if (other == null) {
            return 1;
        }
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /**
     * One event drawn in a day cell. obj is the event (an EventInstance), scheme its text (the event's title),
     * position the row it is drawn on in the cell (-1 until placed), start/endWeekTime the part of
     * the event that falls in the cell's week row.
     */
    public static class EventScheme implements Serializable {
        private Object obj;
        private String scheme;
        private int position = -1;
        private long startWeekTime;
        private long endWeekTime;
        private int shcemeColor;

        public EventScheme() {
        }

        public EventScheme(Object obj) {
            this(obj, obj instanceof EventInstance ? ((EventInstance) obj).getTitle() : null);
        }

        public EventScheme(Object obj, String scheme) {
            this.obj = obj;
            this.scheme = scheme;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public long getStartWeekTime() {
            return startWeekTime;
        }

        public void setStartWeekTime(long startWeekTime) {
            this.startWeekTime = startWeekTime;
        }

        public long getEndWeekTime() {
            return endWeekTime;
        }

        public void setEndWeekTime(long endWeekTime) {
            this.endWeekTime = endWeekTime;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public void setShcemeColor(int shcemeColor) {
            this.shcemeColor = shcemeColor;
        }
    }
}
