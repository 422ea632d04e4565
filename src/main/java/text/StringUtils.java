package text;

/**
 * String checks used by the call module.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or a zero-length text; whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
