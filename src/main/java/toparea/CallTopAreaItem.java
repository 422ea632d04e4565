package toparea;

import android.view.View;

import androidx.annotation.ColorRes;

/**
 * Top-area bar of an ongoing call (slot 1).
 */
public class CallTopAreaItem extends TopAreaItem {

    public CallTopAreaItem(View view, @ColorRes int barColor) {
        super(view, barColor);
    }
}
