/*
 * Replaces a color's alpha byte: 0xFF112233 with alpha 0x80 gives 0x80112233.
 */
package app.ui.text;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public abstract class ColorUtils {

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
