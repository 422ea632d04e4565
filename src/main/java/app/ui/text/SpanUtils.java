/*
 * Tell whether a span starts or ends at an index; non-Spanned text always gives false.
 */
package app.ui.text;

import android.text.Spanned;

public abstract class SpanUtils {

    public static boolean isSpanEndAt(int index, CharSequence s, Object what) {
        return s instanceof Spanned && ((Spanned) s).getSpanEnd(what) == index;
    }

    public static boolean isSpanStartAt(int index, CharSequence s, Object what) {
        return s instanceof Spanned && ((Spanned) s).getSpanStart(what) == index;
    }

}
