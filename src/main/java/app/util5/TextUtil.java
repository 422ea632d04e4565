/*
 * Provides static string helpers plus the year check and date formatting that DateUtils2 calls.
 * The two shared formatters take the device locale when the class loads, and
 * DateUtils2.formatRecentTime uses them for older timestamps. Apart from those fields the methods
 * keep no state and can be called in any order.
 */
package app.util5;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.R;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;

public class TextUtil {
    public static SimpleDateFormat shortDateWithYear = new SimpleDateFormat("MMM d yyyy", Locale.getDefault());
    public static SimpleDateFormat shortDate = new SimpleDateFormat("MMM d", Locale.getDefault());

    /**
     * Returns false for null or empty text. Otherwise it returns true if any part of the text
     * matches RegexPatterns.LINK, not only the whole string.
     */
    public static boolean containsLink(String text) {
        if (TextUtils.isEmpty(text)) return false;
        Matcher matcher = RegexPatterns.LINK.matcher(text);
        return matcher.find();
    }

    public static String concat(String s, String s2) {
        return s + "" + s2;
    }

    /**
     * With one argument, a null becomes an empty string. With several, StringBuilder appends null
     * elements as the text null. No arguments give an empty string.
     */
    public static String join(String... strings) {
        if (strings.length == 1) {
            return strings[0] == null ? "" : strings[0];
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < strings.length; i++) {
                stringBuilder.append(strings[i]);
                if (i != strings.length - 1) {
                    stringBuilder.append("");
                }
            }
            return stringBuilder.toString();
        }
    }

    public static <T> T firstNonNull(@Nullable T first, @NonNull T second) {
        return first != null ? first : second;
    }

    public static String nullToEmpty(@Nullable String string) {
        return firstNonNull(string, "");
    }

    public static boolean isSameYear(long date) {
        return isSameDayWithPattern(date, "yyyy");
    }

    /**
     * Formats both the given instant and the current time with the same pattern and compares the
     * text, so the pattern sets the precision. Example: yyyy compares years, and yyyy-MM-dd would
     * compare days.
     */
    public static boolean isSameDayWithPattern(long dateValue, String pattern) {
        Date currentDate = new Date(dateValue);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String dateString1 = sdf.format(currentDate);
        String dateString2 = sdf.format(new Date());
        return dateString1.equals(dateString2);
    }

    /**
     * Cuts the UTF-8 encoding at byteLimit bytes and decodes it again, so abc with limit 2 gives
     * ab. A cut inside a multi-byte character leaves a partial sequence, which decoding replaces
     * with the replacement character.
     */
    public static String truncateUtf8Bytes(final String s, int byteLimit) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        bytes = Arrays.copyOf(bytes, Math.min(bytes.length, byteLimit));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String formatDate(long date, DateFormat format) {
        return format.format(new Date(date));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for malformed or
     * out-of-range text, so each of these returns defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignore) {
        }

        return defaultValue;
    }

    public static long parseLongOrDefault(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignore) {
        }

        return defaultValue;
    }


    /**
     * start and end are char indexes. The loop advances by whole code points, so surrogate pairs
     * are copied intact. If end falls inside a pair, that whole pair is still appended.
     */
    public static String substringByCodePoints(String string, int start, int end) {

        StringBuilder result = new StringBuilder();
        for (int i = start; i < end; ) {
            int codePoint = string.codePointAt(i);
            i += Character.charCount(codePoint);
            result.appendCodePoint(codePoint);
        }
        return result.toString();
    }

    /**
     * Puts a string resource in front of the view's trimmed current text and shrinks only the
     * original text to 80 percent size.
     */
    public static void setHintWithSmallSuffix(TextView tv) {
        String suffix = tv.getText().toString().trim();
        String prefix = tv.getContext().getString(R.string.baselib_picture_empty_title);
        String text = (prefix + suffix);

        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(0.8f), prefix.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * A null Uri or an empty path gives null. Only the path is kept: its percent escapes are
     * decoded and the result is parsed as a new Uri, so scheme, authority and query are dropped.
     * URLDecoder also turns plus signs into spaces.
     */
    @Nullable
    public static Uri decodedPathUri(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        } else if (TextUtils.isEmpty(uri.getPath())) {
            return null;
        } else {
            return Uri.parse(URLDecoder.decode(uri.getPath()));
        }
    }
}
