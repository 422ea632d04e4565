/*
 * Formatting and UI helpers for chat screens: relative day labels, durations, time ranges and
 * message times tagged with a GMT offset, plus navigation bar detection and avatar loading. The
 * time formatters build on each other: formatTimeRange combines formatDayLabel with getGmtOffset,
 * and formatMessageTime also ends with getGmtOffset. Navigation bar height first asks
 * isNavigationGestureEnabled, which reads a Settings.Global key picked per device brand by
 * getNavigationBarKey, then hasNavigationBar. Words such as today and the 24-hour setting come
 * from the context held by UltraSessionManager, so that context must be set before these helpers
 * run.
 */
package chat.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.ultracommon.R;
import com.bumptech.glide.Glide;

import app.account2.UltraSessionManager;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {

    /**
     * Boxed Long constants of 3,600,000 and 60,000 milliseconds, used by formatDuration.
     */
    public static final Long ONE_HOUR_MILLIS = 1000 * 60 * 60L;
    public static final Long ONE_MINUTE_MILLIS = 1000 * 60L;

    /**
     * Builds "<relative word or weekday>, <MMM d>"; the relative word is looked up only for
     * yesterday, today or tomorrow.
     */
    public static String formatDayLabel(long timestamp) {
        String relativeDay = "";
        Date date = new Date(timestamp);
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTime(date);

        Date curDate = new Date(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();
        now.setTime(curDate);

        int todayNum = now.get(Calendar.DAY_OF_YEAR);
        int eventNum = eventCal.get(Calendar.DAY_OF_YEAR);
        // Relative words need both dates in the same calendar year, so across a new year the
        // day-of-year difference is never computed and the weekday name is used.
        if (eventCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Positive means past: today at day 40 and the event at day 39 gives 1, which selects
            // yesterday; -1 selects tomorrow.
            int daysAgo = todayNum - eventNum;
            if (daysAgo == 1) {
                relativeDay = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_yesterday);
            } else if (daysAgo == 0) {
                relativeDay = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_today);
            } else if (daysAgo == -1) {
                relativeDay = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_tomorrow);
            }
        }

        if (relativeDay.isEmpty()) {
            relativeDay = new SimpleDateFormat("EEE", Locale.getDefault()).format(timestamp);
        }
        String day = new SimpleDateFormat("MMM d", Locale.getDefault()).format(timestamp);
        return relativeDay + ", " + day;
    }

    /**
     * Null gives "", zero or negative gives "0s" with no trailing space; otherwise every part ends
     * with a space. E.g. 3,725,000 ms: hours 1, remainder 125,000, minutes 2, seconds 5, giving
     * "1h 2m 5s "; 3,600,000 gives "1h 0m 0s ". Milliseconds below a full second are dropped, so
     * 500 gives "0s ".
     */
    public static String formatDuration(Long duration) {
        if (null == duration) {
            return "";
        }
        if (duration <= 0L) {
            return "0s";
        }
        long hours = duration / ONE_HOUR_MILLIS;
        long remainingAfterHours = duration - hours * ONE_HOUR_MILLIS;
        long minutes = remainingAfterHours / ONE_MINUTE_MILLIS;
        long seconds = (duration - hours * ONE_HOUR_MILLIS - minutes * ONE_MINUTE_MILLIS) / 1000L;
        StringBuilder builder = new StringBuilder();

        if (hours > 0) {
            builder.append(hours).append("h ");
        }
        if (minutes > 0) {
            builder.append(minutes).append("m ");
        } else if (minutes == 0 && hours > 0) {
            builder.append("0m ");
        }
        if (seconds > 0) {
            builder.append(seconds).append("s ");
        } else if (seconds == 0 || (minutes > 0 || hours > 0)) {
            builder.append("0s ");
        }
        return builder.toString();
    }
    
    /**
     * 获取判断手势导航所用的系统设置键
     */
    public static String getNavigationBarKey() {
        String manufacturer = Build.BRAND;
        // Build.BRAND is compared case-insensitively; an empty or unlisted brand gets the same key
        // as HUAWEI.
        if (TextUtils.isEmpty(manufacturer)) {
            return "navigationbar_is_min";
        }
        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (manufacturer.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (manufacturer.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    /**
     * The Calendar's GMT zone does not reach the formatter, which uses the default time zone, so
     * the result is the device's current offset.
     */
    public static String getGmtOffset() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        Calendar calendar = Calendar.getInstance(timeZone, LocaleHelper.INSTANCE.getAppLocale());
        Date currentLocalTime = calendar.getTime();
        SimpleDateFormat dateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dateFormat = new SimpleDateFormat("XXX", LocaleHelper.INSTANCE.getAppLocale());
            String offset = dateFormat.format(currentLocalTime);
            // The "XXX" pattern writes a zero offset as "Z", which is replaced so the text reads
            // "GMT+00:00" instead of "GMTZ".
            return "GMT" + ("Z".equals(offset) ? "+00:00" : offset);
        } else {
            // Before API 24 the "ZZZZ" pattern is used, which already produces a GMT-prefixed
            // offset, so no prefix is added.
            dateFormat = new SimpleDateFormat("ZZZZ", LocaleHelper.INSTANCE.getAppLocale());
            return dateFormat.format(currentLocalTime);
        }
    }

    /**
     * Returns "" when either end is null or zero; otherwise "<day label of start>, <start time> -
     * <end time> (<GMT offset>)", with times as "HH:mm" or "hh:mma" following the system 24-hour
     * setting; the end's date is not shown.
     */
    @MainThread
    public static String formatTimeRange(Long start, Long end) {
        if (null == start || null == end) {
            return "";
        }
        if (start == 0L || end == 0L) {
            return "";
        }
        return CommonUtils.formatDayLabel(start) + ", " + new SimpleDateFormat(CommonUtils.is24HourFormat() ? "HH:mm" : "hh:mma", Locale.getDefault()).format(start) + " - " +
                new SimpleDateFormat(CommonUtils.is24HourFormat() ? "HH:mm" : "hh:mma", Locale.getDefault()).format(end) +
                " (" + getGmtOffset() + ")";
    }

    /**
     * 获取虚拟按键高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Returns 0 for a null activity, when gesture navigation is on, when the bar view is
        // absent or hidden, or when the system dimension is not found.
        if (activity == null) {
            return 0;
        }
        if (isNavigationGestureEnabled(activity)) {
            return 0;
        }
        if (hasNavigationBar(activity)) {
            // getIdentifier returns 0 when the framework has no such dimension, which the next
            // check treats as no height.
            int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * timeStamp is the start and currentTime the end of a range; the format depends on whether the
     * end falls in the current year and whether both fall on the same day. In contacts mode a
     * same-day or other-year range shows only the start, while other cases show "start - end";
     * every result ends with the GMT offset in parentheses.
     */
    public static String formatMessageTime(long timeStamp, long currentTime, boolean contacts) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", LocaleHelper.INSTANCE.getAppLocale());
        // Default end text is just the hour and minute, kept when the range sits on one day.
        String currentTimeStr = formatter.format(currentTime);
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(timeStamp);
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTimeInMillis(currentTime);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        // true when the end time is this year but on another day than the start time
        boolean otherDayThisYear = true;
        String dayPrefix = "";
        Format showTimeFormat;
        if (selectedCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            if ((selectedCal.get(Calendar.YEAR) != eventCal.get(Calendar.YEAR)) || (selectedCal.get(Calendar.DAY_OF_YEAR) != eventCal.get(Calendar.DAY_OF_YEAR))) {
                // Start and end are on different days, so both are reformatted with the date, and
                // the end replaces the plain HH:mm text.
                showTimeFormat = contacts ? new SimpleDateFormat("MMM d", LocaleHelper.INSTANCE.getAppLocale()) : new SimpleDateFormat("MMM d, HH:mm", LocaleHelper.INSTANCE.getAppLocale());
                currentTimeStr = showTimeFormat.format(currentTime);
            } else {
                if (contacts) {
                    showTimeFormat = new SimpleDateFormat("E, MMM d", LocaleHelper.INSTANCE.getAppLocale());
                } else {
                    showTimeFormat = new SimpleDateFormat("MMM d, HH:mm", LocaleHelper.INSTANCE.getAppLocale());
                    int currentMonth = selectedCal.get(Calendar.MONTH);
                    int currentYear = selectedCal.get(Calendar.YEAR);
                    // The year part always holds inside this branch; the month check keeps a
                    // day-of-month difference from crossing months, so the first of a month and
                    // the last of the previous one get the weekday format instead of yesterday.
                    boolean currentMonthAndYear = (currentMonth == now.get(Calendar.MONTH)) && (currentYear == now.get(Calendar.YEAR));
                    // Uses the end's day of month, which equals the start's here since both are on
                    // one day; e.g. now on the 12th and the range on the 11th gives 1, selecting
                    // yesterday.
                    int realDateDiff = now.get(Calendar.DATE) - selectedCal.get(Calendar.DATE);
                    if ((realDateDiff == 1) && currentMonthAndYear) {
                        dayPrefix = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_yesterday) + ", ";
                    } else if ((realDateDiff == 0) && currentMonthAndYear) {
                        dayPrefix = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_today) + ", ";
                    } else if ((realDateDiff == -1) && currentMonthAndYear) {
                        dayPrefix = UltraSessionManager.getInstance().getContext().getString(R.string.bu_common_tomorrow) + ", ";
                    } else {
                        showTimeFormat = new SimpleDateFormat("E, MMM d, HH:mm", LocaleHelper.INSTANCE.getAppLocale());
                    }
                }
                otherDayThisYear = false;
            }
        } else {
            // An end outside the current year adds the year to the date.
            showTimeFormat = contacts ? new SimpleDateFormat("E, MMM d, yyyy", LocaleHelper.INSTANCE.getAppLocale()) : new SimpleDateFormat("E, MMM d, yyyy, HH:mm", LocaleHelper.INSTANCE.getAppLocale());
            otherDayThisYear = false;
        }
        // E.g. a non-contacts range within one day today gives today's word, then the start as
        // "MMM d, HH:mm", " - ", the end's "HH:mm", and the offset.
        String timeText = dayPrefix + ((contacts && !otherDayThisYear) ? showTimeFormat.format(timeStamp) : (showTimeFormat.format(timeStamp) + " - " + currentTimeStr)) + " (" + getGmtOffset() + ")";
        return timeText;
    }

    public static boolean is24HourFormat() {
        // Follows the user's system time setting read through the session context.
        return DateFormat.is24HourFormat(UltraSessionManager.getInstance().getContext());
    }

    /**
     * 是否存在虚拟按键
     */
    public static boolean hasNavigationBar(Activity activity) {
        // The view is null when the window has no navigation bar background in its hierarchy; only
        // a VISIBLE view counts as a bar.
        View navigationBarView = activity.findViewById(android.R.id.navigationBarBackground);
        if (navigationBarView == null) {
            return false;
        }
        int visibility = navigationBarView.getVisibility();
        return visibility != View.GONE && visibility != View.INVISIBLE;
    }

    /**
     * 是否启用手势导航
     */
    public static boolean isNavigationGestureEnabled(Context context) {
        String navigationBarKey = CommonUtils.getNavigationBarKey();
        // A missing setting defaults to 0, which counts as gesture navigation off; any non-zero
        // value counts as on.
        int result = Settings.Global.getInt(context.getContentResolver(), navigationBarKey, 0);
        boolean force = result != 0;
        return force;
    }

    public static void loadAvatar(@NonNull Context context, KitUserInfo info, ImageView avatarView) {
        if (context instanceof Activity) {
            // Glide rejects loads for a destroyed activity, so the method returns without touching
            // the view.
            if (((Activity) context).isDestroyed()) return;
        }
        // info must be non-null. A non-empty portrait URI is loaded directly; otherwise a bitmap
        // from AvatarCache, keyed by user id and name, is shown, with the same placeholder in both
        // cases while loading.
        if (null != info.getPortraitUri() && !TextUtils.isEmpty(info.getPortraitUri().toString())) {
            Glide.with(context)
                    .load(info.getPortraitUri())
                    .placeholder(R.drawable.bu_common_default_header_place_holder)
                    .into(avatarView);
        } else {
            Bitmap bitmap = AvatarCache.INSTANCE.getAvatar(info.getUserId(), info.getName());
            Glide.with(context).load(bitmap).placeholder(R.drawable.bu_common_default_header_place_holder)
                    .into(avatarView);
        }
    }
}
