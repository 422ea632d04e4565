package toparea;

import android.view.View;

import androidx.annotation.ColorRes;

/**
 * Top-area bar of an ongoing meeting (slot 3).
 */
public class MeetingTopAreaItem extends TopAreaItem {

    public MeetingTopAreaItem(View view, @ColorRes int barColor) {
        super(view, barColor);
    }
}
