package app.util5;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns the text helpers match with.
 */
public final class RegexPatterns {
    private RegexPatterns() {
    }

    /** A web address in text, with or without its scheme. */
    public static final Pattern LINK = Patterns.WEB_URL;
}
