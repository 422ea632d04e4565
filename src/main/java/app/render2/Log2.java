/*
 * Static logging helper whose log method, when the enabled flag is set, passes the message through
 * describe.
 */
package app.render2;

/**
 * class: Log
 */
public class Log2 {
    public static boolean enabled = true;

    /**
     * to string
     */
    public static String describe (String s) {
        // String concatenation turns a null argument into the text "null".
        return "" + s;
    }

    /**
     * log
     */
    public static void log (String tag, String msg) {
        if (enabled) {
            msg = describe(msg);
        }
    }
}
