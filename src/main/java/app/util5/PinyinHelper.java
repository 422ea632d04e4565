/*
 * Maps the first character of a string to an uppercase initial letter, and escapes pattern
 * metacharacters in text. ASCII letters are uppercased directly. Any other character is turned
 * into a two-byte code by codeFor and located in the boundaries table, which the constructor fills
 * from the letters array; higher codes are handed to TraditionalConverter. One shared instance is
 * created lazily through InstanceHolder and reached via getInstance.
 */
package app.util5;

import android.text.TextUtils;

public class PinyinHelper {

    public final char[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * Holds one lower bound per letter plus a final upper bound, so each letter owns the half-open
     * range from its own bound to the next one.
     */
    public final int[] boundaries = new int[27];

    public PinyinHelper() {
        for(int i = 0; i < 26; i++) {
            boundaries[i] = codeFor(letters[i]);
        }
        boundaries[26] = 63486;
    }

    public static PinyinHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Puts a backslash before each listed character and copies all other characters unchanged, so
     * a(b) becomes a\(b\). Null or empty input is returned as is.
     */
    public String escapeRegex(String text) {
        if (TextUtils.isEmpty(text)) { return text; }
        char[] charArray = text.toCharArray();
        StringBuilder escaped = new StringBuilder();
        for (char chr : charArray) {
            switch (chr) {
                case '(':
                    escaped.append("\\(");
                    break;
                case ')':
                    escaped.append("\\)");
                    break;
                case '{':
                    escaped.append("\\{");
                    break;
                case '}':
                    escaped.append("\\}");
                    break;
                case '$':
                    escaped.append("\\$");
                    break;
                case '*':
                    escaped.append("\\*");
                    break;
                case '+':
                    escaped.append("\\+");
                    break;
                case '?':
                    escaped.append("\\?");
                    break;
                case '&':
                    escaped.append("\\&");
                    break;
                case '[':
                    escaped.append("\\[");
                    break;
                case ']':
                    escaped.append("\\]");
                    break;
                case '\\':
                    escaped.append("\\\\");
                    break;
                case '^':
                    escaped.append("\\^");
                    break;
                case '%':
                    escaped.append("\\%");
                    break;
                default:
                    escaped.append(chr);
                    break;
            }
        }
        return escaped.toString();
    }

    /**
     * Returns # for null or empty input; otherwise only the first char is converted. Any exception
     * from the conversion is printed, and the whole source string is returned instead.
     */
    public String firstLetter(String source) {
        char firstChar;
        if (TextUtils.isEmpty(source)) {
            return "#";
        } else {
            firstChar = source.charAt(0);
        }

        try {
            return String.valueOf(toInitialLetter(firstChar));
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }

    /**
     * Lowercase ASCII letters are shifted up by 32 to uppercase. Codes outside the accepted range,
     * including 0 from codeFor, return the character unchanged. Codes from 55457 up go to
     * TraditionalConverter, and the rest are matched against the boundary ranges in order.
     */
    public final char toInitialLetter(char c) {
        if (c >= 'a' && c <= 'z') { return (char) (c - ('a' - 'A')); }
        if (c >= 'A' && c <= 'Z') { return c; }

        int gbCode = codeFor(c);
        if (gbCode < 45217 || gbCode > 63486) {   //    非正常汉字范围直接返回
            return c;
        }

        if (gbCode >= 55457) {
            return TraditionalConverter.getInstance().convert(c);
        }

        int index = 0;
        for (; index < 26; index++) {
            if (gbCode >= boundaries[index] && gbCode < boundaries[index + 1]) { return letters[index]; }
        }
        char initial = letters[index];
        if (TextUtils.isEmpty(String.valueOf(initial))) { return c; }
        return initial;
    }

    /**
     * Combines the first two encoded bytes into a big-endian unsigned 16-bit value; the masks stop
     * sign extension of negative bytes. Fewer than two bytes, or an exception while encoding,
     * leaves the code at 0.
     */
    public final int codeFor(char c) {
        int code = 0;
        try {
            byte[] bytes = String.valueOf(c).getBytes("");
            if (bytes.length < 2) {
                code = 0;
            } else {
                code = (bytes[0] << 8 & 0xff00) + (bytes[1] & 0xff);
            }
        } catch (Exception e) {

        }

        return code;
    }

    /**
     * The nested class is initialized only on first access, and class initialization runs once, so
     * INSTANCE is built once and only when first needed.
     */
    public static class InstanceHolder {
        public static final PinyinHelper INSTANCE = new PinyinHelper();

        public static PinyinHelper getInstance() {
            return INSTANCE;
        }
    }
}
