/*
 * Keys a label to a date. Two keys are equal when their labels match and their dates fall on the
 * same calendar day, and toString shows the label.
 */
package app.datetime;

import java.util.Date;

public class DateKey {
    public String label;
    public Date date;

    @Override
    public boolean equals(Object o) {
        if ((o instanceof DateKey) == false) return false;

        DateKey other = (DateKey) o;
        return label.equals(other.label) && CalendarHelper.compareDays(date, other.date) == 0;
    }

    @Override
    public int hashCode() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String toString() {
        return label;
    }
}
