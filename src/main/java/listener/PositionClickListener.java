package listener;

import android.view.View;

/**
 * A click listener that remembers the adapter position it was bound for, so that onClick can look
 * the item up when the view is tapped.
 */
public abstract class PositionClickListener implements View.OnClickListener {

    private final int position;

    public PositionClickListener(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
