package toparea;

import android.view.View;

import androidx.annotation.ColorRes;

/**
 * Top-area bar of the voice-message player (slot 2).
 */
public class AudioTopAreaItem extends TopAreaItem {

    public AudioTopAreaItem(View view, @ColorRes int barColor) {
        super(view, barColor);
    }
}
