/*
 * Serializable start and end pair held as Calendar objects. The Calendar constructor stores the
 * passed objects without copying them, and the getters return those same objects. Any later
 * mutation by the caller therefore changes the range.
 */
package com.qualatec.ultralib.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

public class BMDateRange implements Serializable {

    private static final long serialVersionUID = 5464094165118082856L;
    private Calendar startDate;
    private Calendar endDate;

    private BMDateRange() {

    }

    public BMDateRange(@NonNull Calendar startDate, @NonNull Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Builds each Calendar with Calendar.getInstance(), which uses the default time zone and
     * locale, then sets it to the given epoch milliseconds.
     */
    public BMDateRange(long startDate, long endDate) {
        this.startDate = Calendar.getInstance();
        this.startDate.setTimeInMillis(startDate);
        this.endDate = Calendar.getInstance();
        this.endDate.setTimeInMillis(endDate);
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }
}
