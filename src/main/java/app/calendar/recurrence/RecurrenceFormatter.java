/*
 * Builds readable, localized repeat text from a recurrence rule object. Weekday flag constants map
 * to 1-based, Sunday-first indexes, which pick names from a week-name string array. getRepeatText
 * chooses a string resource by frequency, interval and the by-day or by-month-day fields.
 * getRepeatSummary then adds an end clause: either the until date read by formatUntilDate, or an
 * occurrence count. Every method is static and no state is shared.
 */
package app.calendar.recurrence;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.BMLocalEventRecurrence;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RecurrenceFormatter {

    /**
     * Index 1 is Sunday and 7 is Saturday, the same numbering dayFlagToIndex gives back; any index
     * outside 1 to 7, including 0, throws.
     */
    public static int indexToDayFlag(int index) {
        switch (index) {
            case 1: return BMLocalEventRecurrence.SU;
            case 2: return BMLocalEventRecurrence.MO;
            case 3: return BMLocalEventRecurrence.TU;
            case 4: return BMLocalEventRecurrence.WE;
            case 5: return BMLocalEventRecurrence.TH;
            case 6: return BMLocalEventRecurrence.FR;
            case 7: return BMLocalEventRecurrence.SA;
            default: {
                throw new IllegalArgumentException("bad day argument: " + index);
            }
        }
    }




    /**
     * Inverse of indexToDayFlag: only the seven single day constants are accepted, and any other
     * value throws IllegalArgumentException.
     */
    public static int dayFlagToIndex(int dayFlag) {
        int index;
        switch (dayFlag) {
            case BMLocalEventRecurrence.SU:
                index = 1;
                break;
            case BMLocalEventRecurrence.MO:
                index = 2;
                break;
            case BMLocalEventRecurrence.TU:
                index = 3;
                break;
            case BMLocalEventRecurrence.WE:
                index = 4;
                break;
            case BMLocalEventRecurrence.TH:
                index = 5;
                break;
            case BMLocalEventRecurrence.FR:
                index = 6;
                break;
            case BMLocalEventRecurrence.SA:
                index = 7;
                break;
            default:
                throw new IllegalArgumentException("bad day argument: " + dayFlag);
        }
        return index;
    }

    public static String getWeekdayName(Context context, int dayFlag) {
        // The week-name array must list days from Sunday, since the 1-based index is shifted to
        // 0-based; for example the Wednesday flag gives index 4 and array entry 3.
        return context.getResources().getStringArray(R.array.bm_cl_common_week)[dayFlagToIndex(dayFlag) - 1];
    }

    // freq: 4 daily, 5 weekly, 6 monthly, 7 yearly
    public static String getRepeatText(Context context, BMLocalEventRecurrence recurrence) {
        String text;
        Resources resources = context.getResources();
        int freq = recurrence.freq;
        if (freq != BMLocalEventRecurrence.DAILY) {
            if (freq != BMLocalEventRecurrence.WEEKLY) {
                if (freq != BMLocalEventRecurrence.MONTHLY) {
                    if (freq != BMLocalEventRecurrence.YEARLY) {
                        // Frequencies other than the four handled ones give null rather than text.
                        return null;
                    }
                    // An interval of 2 puts 2 into the every-N-years string; 0 or 1 both fall to
                    // the plain annual text.
                    return recurrence.interval > 1 ? resources.getString(R.string.bm_repeat_custom_every_year, new Object[]{Integer.valueOf(recurrence.interval)}) : resources.getString(R.string.calendar_create_event_repeat_annually);
                }
                int interval = recurrence.interval;
                int bymonthdayCount = recurrence.bymonthdayCount;
                // Checked in order: exactly one month day gives the day-of-month text. Otherwise
                // exactly one weekday with a positive ordinal gives the ordinal-week text, the
                // ordinal indexing the week-number array directly, so ordinal 2 with Tuesday
                // becomes that array's entry 2, a space and the Tuesday name. Otherwise at most
                // one of each gives the plain monthly text, and more than one gives the
                // every-month text. An interval above 1 picks the variant that takes the interval.
                return bymonthdayCount == 1 ? interval > 1 ? resources.getString(R.string.bm_repeat_custom_every_month_day, new Object[]{Integer.valueOf(interval), Integer.valueOf(recurrence.bymonthday[0])}) : resources.getString(R.string.bm_repeat_custom_monthly_day, new Object[]{Integer.valueOf(recurrence.bymonthday[0])}) : recurrence.bydayCount == 1 && recurrence.bydayNum[0] > 0 ? interval > 1 ? resources.getString(R.string.bm_repeat_custom_every_month_week, new Object[]{Integer.valueOf(interval), resources.getStringArray(R.array.bm_cl_month_week_number)[recurrence.bydayNum[0]] + " " + getWeekdayName(context, recurrence.byday[0])}) : resources.getString(R.string.bm_repeat_custom_monthly_week, new Object[]{resources.getStringArray(R.array.bm_cl_month_week_number)[recurrence.bydayNum[0]] + " " + getWeekdayName(context, recurrence.byday[0])}) : (recurrence.bydayCount <= 1 && bymonthdayCount <= 1) ? interval > 1 ? resources.getString(R.string.bm_repeat_custom_every_month, new Object[]{Integer.valueOf(interval)}) : resources.getString(R.string.calendar_create_event_repeat_monthly) : interval > 1 ? resources.getString(R.string.bm_repeat_custom_every_month, new Object[]{Integer.valueOf(interval)}) : resources.getString(R.string.bm_repeat_custom_every_one_month);
            }
            StringBuilder days = new StringBuilder();
            // last is the index of the final weekday; with no weekdays it is -1, so no names are
            // built and the plain weekly texts are used.
            int last = recurrence.bydayCount - 1;
            if (last >= 0) {
                // Every name but the last is followed by a comma with no space, so three weekday
                // flags give their names joined as A,B,C.
                for (int index = 0; index < last; index++) {
                    days.append(getWeekdayName(context, recurrence.byday[index]));
                    days.append(",");
                }
                days.append(getWeekdayName(context, recurrence.byday[last]));
            }
            int interval = recurrence.interval;
            // Four cases, from whether the interval is above 1 and whether any weekday was listed;
            // only the interval-above-1 variants receive the interval number.
            return interval <= 1 ? last >= 0 ? resources.getString(R.string.bm_repeat_custom_weekly_day, new Object[]{days.toString()}) : resources.getString(R.string.calendar_create_event_repeat_weekly) : last >= 0 ? resources.getString(R.string.bm_repeat_custom_every_week_day, new Object[]{Integer.valueOf(interval), days.toString()}) : resources.getString(R.string.bm_repeat_custom_every_week, new Object[]{Integer.valueOf(interval)});
        }
        int interval = recurrence.interval;
        // An interval above 1 fills the every-N-days string; 1 or less gives the plain daily text.
        if (interval > 1) {
            text = resources.getString(R.string.bm_repeat_custom_every_day, new Object[]{Integer.valueOf(interval)});
        } else {
            text = resources.getString(R.string.calendar_create_event_repeat_every);
        }
        return text;
    }

    public static String getRepeatSummary(Context context, BMLocalEventRecurrence recurrence) {
        StringBuilder sb = new StringBuilder();
        sb.append(getRepeatText(context, recurrence));
        // An until date takes priority, so a count is ignored whenever until is non-empty.
        if (!TextUtils.isEmpty(recurrence.until)) {
            sb.append(", ");
            sb.append(context.getString(R.string.bm_repeat_until));
            sb.append(" ");
            sb.append(formatUntilDate(recurrence.until));
        } else if (recurrence.count > 0) {
            sb.append(", ");
            int count = recurrence.count;
            if (count == 1) {
                sb.append(context.getString(R.string.bm_repeat_count_one_time));
            } else {
                sb.append(context.getString(R.string.bm_repeat_count, new Object[]{Integer.valueOf(count)}));
            }
        }
        return sb.toString();
    }

    public static String formatUntilDate(String until) {
        // until is read as UTC in the basic yyyyMMdd'T'HHmmss form, or as a local date in the
        // date-only yyyyMMdd form. The result uses the default
        // locale and time zone. Unparseable input gives "", so the summary ends right after the
        // until label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted;
        try {
            // Only a leading match is needed, so text after the seconds field is left unread; a
            // date-only value has no 'T' and fails here.
            long time = simpleDateFormat.parse(until).getTime();
            formatted = new SimpleDateFormat("MMM d, yyyy").format(new Date(time));
        } catch (ParseException e) {
            try {
                formatted = new SimpleDateFormat("MMM d, yyyy").format(new SimpleDateFormat("yyyyMMdd").parse(until));
            } catch (ParseException e2) {
                e2.printStackTrace();
                formatted = "";
            }
        }
        return formatted;
    }

}
