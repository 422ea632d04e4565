/*
 * An InputFilter that removes every listed character from text as it is typed or pasted into a
 * field. For example, newlineFilter strips line breaks so input stays on one line. filter returns
 * null, which keeps the source as is, when none of the characters appear. Otherwise it returns a
 * copy of start..end with those characters taken out.
 */
package textfilter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class ExcludeCharsInputFilter implements InputFilter {

    public final char[] chars;

    public ExcludeCharsInputFilter(final char[] chars) {
        // A null array is treated as empty, so such a filter never removes anything.
        this.chars = chars != null ? chars : new char[0];
    }

    public static ExcludeCharsInputFilter newlineFilter() {
        return new ExcludeCharsInputFilter(new char[] {'\n'});
    }

    public final boolean containsChar(char c) {
        for (char e : chars) {
            if (e == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the whole source, not just start..end, as a quick pre-check before copying.
     */
    public final boolean containsAnyChar(final CharSequence source) {
        final String s = source.toString();
        for (char e : chars) {
            if (s.indexOf(e) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (containsAnyChar(source)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int lastIndex = start;
            for (int i = start; i < end; i++) {
                boolean doAppend = false;
                if (containsChar(source.charAt(i))) {
                    doAppend = true;
                }
                if (doAppend) {
                    // Copies the run of allowed characters since the last removed one. For "a\nb"
                    // with start 0 and end 3, the newline at index 1 appends "a" and sets
                    // lastIndex to 2, and the tail then appends "b", giving "ab".
                    if (i != lastIndex) {
                        ssb.append(source.subSequence(lastIndex, i));
                    }
                    lastIndex = i + 1;
                }
            }
            if (lastIndex < end) {
                ssb.append(source.subSequence(lastIndex, end));
            }
            return ssb;
        } else {
            return null;
        }
    }
}
