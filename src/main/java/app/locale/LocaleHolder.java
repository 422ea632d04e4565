/*
 * Holds the JVM default Locale, captured at class load, in a public mutable static.
 */
package app.locale;

import java.util.Locale;

public class LocaleHolder {

    public static Locale locale = Locale.getDefault();

    public static Locale getLocale() {
        return locale;
    }
}
