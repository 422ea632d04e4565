/*
 * Watches vertical swipes over this layout and turns them into hide or show callbacks. When a
 * gesture ends, the distance travelled since touch-down picks the call: a move of more than 5
 * pixels down calls hideView, and more than 5 pixels up calls showView. The gesture is then
 * intercepted. Shorter moves and all other events pass to normal RelativeLayout interception.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class FlideRelativeLayout extends RelativeLayout {
    /**
     * Y position, in pixels, where the current gesture touched down. It is read back when the
     * finger lifts.
     */
    private float downY;

    private FlideListener flideListener;

    public FlideRelativeLayout(Context context) {
        super(context);
    }

    public FlideRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlideRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlideRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive means the finger moved down. Touching down at 100 and lifting at 108
                // gives dY = 8, so hideView is called.
                float dY = ev.getY() - downY;
                if (dY > 5) {
                    if (flideListener != null) {
                        flideListener.hideView();
                    }
                    // Intercepting the up event sends ACTION_CANCEL to the child instead, so a
                    // swipe that ends over a child does not also count as a tap on it.
                    return true;
                } else if (dY < -5) {
                    if (flideListener != null) {
                        flideListener.showView();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        // Moves of 5 pixels or less either way, including exactly ±5, fall through here. Taps
        // still reach the child views.
        return super.onInterceptTouchEvent(ev);
    }

    public interface FlideListener {
        void hideView();

        void showView();
    }

    public void setFlideListener(FlideListener flideListener) {
        this.flideListener = flideListener;
    }
}
