package app.calendar2;

import androidx.annotation.ColorRes;

/**
 * One entry of the calendar palette, as a color resource.
 */
public class ColorOption {
    @ColorRes
    private final int colorRes;

    public ColorOption(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
