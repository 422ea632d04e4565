/*
 * Builds display strings for times, meeting start countdowns and ids, and converts dp to pixels.
 * The date formatters compare a target time with the current clock to choose a Yesterday, Today or
 * Tomorrow prefix from string resources read through the session manager's context. They then
 * append month, day and time in the default locale and zone. formatDateWithId and
 * formatDateRangeWithId join formatDayAndTime output with formatIdGrouped output, and the hour
 * style of formatRelativeDateTime follows isUse24HourFormat.
 */
package app.timeformat;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.qualatec.ultracommon.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.account2.UltraSessionManager;

import chat.media.CommonUtils;

public class TimeFormatUtils {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 plus 0.5, which truncates to
     * 28.
     */
    public static int dpToPx(Context context,int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)((float) dp * density + 0.5f);
    }

    /**
     * A null or empty id gives an empty string; otherwise the characters of the trimmed id are
     * copied in order, so surrounding whitespace is dropped.
     */
    public static String formatIdGrouped(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            int aux = 0;
            int count=0;
            for (int i = 0; i < id.trim().length(); i++) {
                char val=id.trim().charAt(i);
                builder.append(val);
                aux = i + 1;
                if (aux>=3 && ((aux % 3) == 0)) {
                    if(count<2) {
                        builder.append("");
                        count = count + 1;
                    }
                }
            }
            return builder.toString();
        }
    }

    /**
     * The result reads label, month and day, time and (zone offset). The label is Yesterday, Today
     * or Tomorrow for a time on the day before, of or after the current day, and the short weekday
     * name otherwise.
     */
    public static String formatRelativeDateTime(long millis) {


        Date targetDate = new Date(millis);

        // Convert the target date to Calendar
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(targetDate);

        // Get the current date
        Date currentDate = new Date(System.currentTimeMillis());
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        // Get the day of the year for both dates
        int currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR);
        int targetDayOfYear = targetCalendar.get(Calendar.DAY_OF_YEAR);

        String betweenDays = "";

        // Check if the dates are in the same year
        if (targetCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
            // Calculate the difference in days
            int daysDiff = currentDayOfYear - targetDayOfYear;

            // The day-of-year difference is taken only inside one year, so a time on 31 December
            // viewed on 1 January gets the weekday name rather than Yesterday.
            if (daysDiff == 1) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_yesterday);
            } else if (daysDiff == 0) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_today);
            } else if (daysDiff == -1) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_tomorrow);
            }
        }

        // Every other distance, or a different year, falls back to the abbreviated weekday name in
        // the default locale.
        if(betweenDays.isEmpty()){
            betweenDays =  new SimpleDateFormat("EEE", Locale.getDefault()).format(millis);
        }
        String currentMonthDay =  new SimpleDateFormat("MMM d", Locale.getDefault()).format(millis);
        // For 15:05 in an English locale, hh:mma gives 03:05PM and HH:mm gives 15:05.
        String formatterTime =  (isUse24HourFormat()) ?  "HH:mm" : "hh:mma";
        String time =  new SimpleDateFormat(formatterTime, Locale.getDefault()).format(millis);

        // In a 24-hour setting at +07:00, a time at 15:05 today, 23 March, gives Today, Mar 23,
        // 15:05 (GMT+07:00), with Today taken from resources.
        return  betweenDays + ", " +
                currentMonthDay + ", " +
                time + " " +
                "("+TimeFormatUtils.getGmtOffsetString()+")";


    }



    /**
     * These are the thresholds for formatStartCountdown in milliseconds: one minute is 60000 and
     * fifteen minutes is 900000.
     */
    public static final Long ONE_MINUTE_MILLIS = 60 * 1000L;
    public static final Long FIFTEEN_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 15L;
    /**
     * Returns a piece starting with a vertical bar when the start is within fifteen minutes, and
     * an empty string otherwise; a null timeLeftMillis throws NullPointerException on unboxing.
     */
    public static String formatStartCountdown(Context context,Long timeLeftMillis) {
        // Zero or negative time left means the start is due now.
        if (timeLeftMillis <= 0) {
            return " | "+context.getString(com.qualatec.ultrameeting.R.string.bm_clmt_start_now);
        }
        if (timeLeftMillis < ONE_MINUTE_MILLIS) {
            // Counts whole seconds, truncated: 45999 ms gives 45.
            int seconds = (int) (timeLeftMillis / 1000);
            seconds = seconds<0 ? 0 : seconds;
            return " | "+context.getString(com.qualatec.ultrameeting.R.string.bm_clmt_start_in_second,String.valueOf(seconds));
        }
        if (timeLeftMillis < FIFTEEN_MINUTES_MILLIS) {
            // Counts whole minutes, truncated: 90000 ms gives 1 and 899999 ms gives 14.
            int minutes = (int) (timeLeftMillis / (60 * 1000));
            return " | "+context.getString(com.qualatec.ultrameeting.R.string.bm_clmt_start_in_min,String.valueOf(minutes));
        }
        // Fifteen minutes or more shows nothing.
        return "";
    }


    /**
     * Formats the current moment in the default zone's offset; at +07:00 this gives "GMT+07:00",
     * and at zero offset "GMT+00:00".
     */
    public static String getGmtOffsetString() {
        return CommonUtils.getGmtOffset();
    }






    /**
     * @return formater date and time, example Sep 27, 10:00 | ID: XXX
     */
    public static String formatDateWithId(long startTime,String id){

        // For an event at 10:00 today this yields the prefixed day and time, then | ID: and the
        // trimmed id.
        return new StringBuilder()
                .append(formatDayAndTime(startTime))
                .append(" | ")
                .append("ID: ")
                .append(formatIdGrouped(id))
                .toString();
    }


    /**
     * @return formater date and time, example Sep 27, 10:00 - Sep 27, 10:30 | ID: XXX
     */
    public static String formatDateRangeWithId(Long start, Long end, String id){
        // A missing start or end gives an empty string rather than half a range.
        if(null==start || null==end) {
            return "";
        }
        return new StringBuilder()
                .append(formatDayAndTime(start))
                .append(" - ")
                .append(formatDayAndTime(end))
                .append(" | ")
                .append("ID: ")
                .append(formatIdGrouped(id))
                .toString();
    }

    /**
     * @return Format date and time like  Mar 23, 10:00. Maybe could have prefix like: Yesterday, Today, Tomorrow
     */
    public static String formatDayAndTime(Long millis){

        // A null millis throws NullPointerException on unboxing here; formatDayAndTimeOrEmpty
        // handles that case.
        Date date = new Date(millis);
        int dayOfMonths = Integer.parseInt(new SimpleDateFormat("d", Locale.getDefault()).format(date));//day of month

        // Convert the target date to Calendar
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);

        // Get the current date
        Date currentDate = new Date(System.currentTimeMillis());
        int currentDayOfMonths = Integer.parseInt(new SimpleDateFormat("d", Locale.getDefault()).format(currentDate));//day of month
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        String betweenDays = "";

        // Check if the dates are in the same year and month
        if (targetCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                targetCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {
            // Calculate the difference in days
            int daysDiff = currentDayOfMonths - dayOfMonths;

            // The day-of-month difference is taken only inside one year and month, so 1 April
            // viewed on 31 March gets no Tomorrow prefix; each prefix carries its own comma and
            // space.
            if (daysDiff == 1) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(com.qualatec.ultrameeting.R.string.bm_clmt_yesterday)+", ";
            } else if (daysDiff == 0) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(com.qualatec.ultrameeting.R.string.bm_clmt_today)+", ";
            } else if (daysDiff == -1) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(com.qualatec.ultrameeting.R.string.bm_clmt_tomorrow)+", ";
            }
        }

        // The time here is always 24-hour HH:mm, whatever the system setting.
        return  betweenDays + new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault()).format(millis);

    }

    /**
     * @return Format date and time like Mar 23, 10:00. Maybe could have prefix like: Yesterday, Today, Tomorrow
     */
    public static String formatDayAndTimeOrEmpty(Long millis){
        // Works like formatDayAndTime, except that a null millis yields an empty string.
        if(null==millis) return "";
        Date date = new Date(millis);
        int dayOfMonths = Integer.parseInt(new SimpleDateFormat("d", Locale.getDefault()).format(date));//day of month

        // Convert the target date to Calendar
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);

        // Get the current date
        Date currentDate = new Date(System.currentTimeMillis());
        int currentDayOfMonths = Integer.parseInt(new SimpleDateFormat("d", Locale.getDefault()).format(currentDate));//day of month
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        String betweenDays = "";

        // Check if the dates are in the same year and month
        if (targetCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                targetCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {
            // Calculate the difference in days
            int daysDiff = currentDayOfMonths - dayOfMonths;

            if (daysDiff == 1) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(com.qualatec.ultrameeting.R.string.bm_clmt_yesterday)+", ";
            } else if (daysDiff == 0) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(com.qualatec.ultrameeting.R.string.bm_clmt_today)+", ";
            } else if (daysDiff == -1) {
                betweenDays = UltraSessionManager.getInstance().getContext().getString(com.qualatec.ultrameeting.R.string.bm_clmt_tomorrow)+", ";
            }
        }

        return  betweenDays + new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault()).format(millis);

    }

    /**
     * Reads the system 12- or 24-hour preference for the session manager's context.
     */
    public static boolean isUse24HourFormat() {
        boolean is24Format = DateFormat.is24HourFormat(UltraSessionManager.getInstance().getContext());
        return is24Format;
    }
}
