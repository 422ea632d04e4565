/*
 * Builds short display strings with static, stateless helpers. They pick or join two names, cut
 * long text behind a leading ellipsis, and turn a message timestamp into a label. The label is a
 * clock time for today, a localized "yesterday", a short date from DateUtils2 within the last
 * week, or a month and day (with the year if it differs) for older messages.
 */
package app.channelinfo;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.im.search.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util5.DateUtils2;
import app.util5.LocaleUtil;
import app.util5.TextUtil;

public class DisplayTextUtils {

    /**
     * preferFirst only decides which argument is tried first. Null and empty count the same, and
     * "" comes back when both are empty.
     */
    public static String firstNonEmpty(String first, String second, boolean preferFirst) {
        if (preferFirst) {
            if (!TextUtils.isEmpty(first)) {
                return first;
            }
            if (!TextUtils.isEmpty(second)) {
                return second;
            }
        } else {
            if (!TextUtils.isEmpty(second)) {
                return second;
            }
            if (!TextUtils.isEmpty(first)) {
                return first;
            }
        }
        return "";
    }

    public static String formatPair(String first, String second) {
        if (TextUtils.isEmpty(second) && TextUtils.isEmpty(first)) {
            return "";
        }
        if (TextUtils.isEmpty(second) && !TextUtils.isEmpty(first)) {
            return first;
        }
        if (TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
            return second;
        }
        // Reached only when both are non-empty, e.g. "Alice" and "Bob" give "Alice(Bob)".
        return String.format("%s(%s)", nullToEmpty(first), nullToEmpty(second));
    }

    public static String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String ellipsizeLeft(String input, int maxLen, int estimatedWidth) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        if (maxLen <= 0) {
            return input;
        }
        // A string up to maxLen + 1 characters long passes unchanged, e.g. maxLen 5 keeps a
        // 6-character string.
        if (input.length() - 1 <= maxLen) {
            return input;
        }
        // With a small width the cut point moves back by 9. For example, maxLen 12 gives start 3.
        // With maxLen 9 or less, start is 0, so the whole string comes back with no ellipsis.
        if (estimatedWidth < 8) {
            int start = Math.max(0, maxLen - 9);
            String tail = input.substring(start);
            return start == 0 ? tail : "\u2026" + tail;
        }
        // Drops the first maxLen characters and keeps the rest, e.g. "abcdefghij" with maxLen 4
        // becomes "…efghij".
        return "\u2026" + input.substring(maxLen);
    }

    public static String ellipsizeStart(String input, int maxLen) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        if (maxLen <= 0) {
            return input;
        }
        if (input.length() - 1 <= maxLen) {
            return input;
        }
        return "\u2026" + input.substring(maxLen);
    }

    /**
     * The checks run from newest to oldest, so each later branch only sees times the earlier ones
     * rejected.
     */
    public static String formatMessageTime(long ms, Context context) {
        if (DateUtils2.isToday(ms)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return DateUtils2.formatMillis(ms, simpleDateFormat);
        }
        if (DateUtils2.isYesterday(ms)) {
            return context.getResources().getString(R.string.baselib_date_yesterday);
        }
        if (!DateUtils2.isOlderThanWeek(ms)) {
            return DateUtils2.formatDateWithFlag(ms, true);
        }
        StringBuilder sb = new StringBuilder();
        // The month name follows the app locale, while day and year use Locale.US so they print as
        // ASCII digits.
        String month = String.format(LocaleUtil.INSTANCE.getAppLocale(), "%tb", new Date(ms));
        String day = String.format(Locale.US, "%td", new Date(ms));
        sb.append(month).append(" ").append(day);
        if (!TextUtil.isSameYear(ms)) {
            String year = String.format(Locale.US, "%tY", new Date(ms));
            sb.append(", ").append(year);
        }
        return sb.toString();
    }
}
