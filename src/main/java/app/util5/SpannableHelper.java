package app.util5;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Finds the link of a typed or received text for its link preview. Text holding an e-mail address
 * gets no preview: the address's domain would otherwise be taken for a web link.
 */
public final class SpannableHelper {
    private static final String DEFAULT_SCHEME = "http://";

    private SpannableHelper() {
    }

    public static boolean containsEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).find();
    }

    /** True for text that must not get a link preview. */
    public static boolean shouldIgnore(String text) {
        return containsEmail(text);
    }

    /** The first web link in the text as written, or "" when there is none. */
    public static String extractLink(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = RegexPatterns.LINK.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** The link with a scheme: a link written without one ("example.com") gets "http://". */
    public static String normalizeLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        String lower = link.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtsp://")) {
            return link;
        }
        return DEFAULT_SCHEME + link;
    }
}
