/*
 * Looks up a localized label for each calendar unit from the string resources, through one shared
 * formatter. getInstance hands out the instance held by the nested Holder class, and formatUnit
 * turns a CalendarUnit into text with the given Context. SINGULAR_ values map to the one-unit
 * strings and COMPLEX_ values to the plural strings.
 */
package app.account2;

import android.content.Context;

import com.qualatec.ultracommon.R;

public class CalendarUnitFormatter {

    /**
     * Java creates the instance when Holder is first initialized, which normally happens on the
     * first getInstance call.
     */
    public static class Holder {
        public static CalendarUnitFormatter instance = new CalendarUnitFormatter();
    }

    public static CalendarUnitFormatter getInstance() {
        return CalendarUnitFormatter.Holder.instance;
    }

    public enum CalendarUnit {
        SINGULAR_DAY,
        SINGULAR_WEEK,
        SINGULAR_MONTH,
        SINGULAR_YEAR,
        COMPLEX_DAYS,
        COMPLEX_WEEKS,
        COMPLEX_MONTHS,
        COMPLEX_YEARS;

        /**
         * Builds a new array on each call, in declaration order, so a caller may reorder or
         * overwrite it without changing later results.
         */
        public static CalendarUnit[] allUnits() {
            return new CalendarUnit[]{
                    SINGULAR_DAY,
                    SINGULAR_WEEK,
                    SINGULAR_MONTH,
                    SINGULAR_YEAR,
                    COMPLEX_DAYS,
                    COMPLEX_WEEKS,
                    COMPLEX_MONTHS,
                    COMPLEX_YEARS
            };
        }
    }

    public String formatUnit(Context context, CalendarUnit unit) {
        String name = "";
        // A missing context or unit gives the empty string instead of throwing.
        if (context == null || unit == null) {
            return name;
        }
        // Zero means no resource was chosen. For example, COMPLEX_WEEKS sets it to
        // calendar_create_event_unit_weeks, and a unit the chain does not match leaves it at 0.
        int stringRes = 0;
        if (unit == CalendarUnit.SINGULAR_DAY) {
            stringRes = R.string.calendar_create_event_unit_day;
        } else if (unit == CalendarUnit.SINGULAR_WEEK) {
            stringRes = R.string.calendar_create_event_unit_week;
        } else if (unit == CalendarUnit.SINGULAR_MONTH) {
            stringRes = R.string.calendar_create_event_unit_month;
        } else if (unit == CalendarUnit.SINGULAR_YEAR) {
            stringRes = R.string.calendar_create_event_unit_year;
        } else if (unit == CalendarUnit.COMPLEX_DAYS) {
            stringRes = R.string.calendar_create_event_unit_days;
        } else if (unit == CalendarUnit.COMPLEX_WEEKS) {
            stringRes = R.string.calendar_create_event_unit_weeks;
        } else if (unit == CalendarUnit.COMPLEX_MONTHS) {
            stringRes = R.string.calendar_create_event_unit_months;
        } else if (unit == CalendarUnit.COMPLEX_YEARS) {
            stringRes = R.string.calendar_create_event_unit_years;
        }
        // Only a positive id is looked up, so a unit with no mapping returns "" rather than asking
        // getString for id 0.
        if (stringRes > 0) {
            name = context.getString(stringRes);
        }
        return name;
    }
}
