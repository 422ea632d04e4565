package toparea;

import android.view.View;

import androidx.annotation.ColorRes;

/**
 * A bar shown in the top area of title-bar activities (ongoing call, meeting, audio player): its
 * view and the colour of the bar behind it.
 */
public abstract class TopAreaItem {

    private final View view;
    @ColorRes
    private final int barColor;

    protected TopAreaItem(View view, @ColorRes int barColor) {
        this.view = view;
        this.barColor = barColor;
    }

    public View getView() {
        return view;
    }

    @ColorRes
    public int getBarColor() {
        return barColor;
    }
}
