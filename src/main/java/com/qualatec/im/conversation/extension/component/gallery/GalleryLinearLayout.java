/*
 * A LinearLayout that takes over upward vertical drags from its children and reports when such a
 * drag ends. onInterceptTouchEvent compares each move with the previous event and intercepts when
 * the finger moves up more than sideways. After every call it copies its last point into downX and
 * downY. onTouchEvent measures from that point, marks sliding once the vertical distance passes 30
 * px, and calls onSlideFinished on the next up event if a listener is set.
 */
package com.qualatec.im.conversation.extension.component.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class GalleryLinearLayout extends LinearLayout {

    public GalleryLinearLayout(Context context) {
        super(context);
    }

    /**
     * lastX and lastY hold the previous event's point inside onInterceptTouchEvent, so each move
     * gives a per-event delta.
     */
    public int lastX = 0;
    public int lastY = 0;
    /**
     * downX and downY are the reference point for the sliding distance. onInterceptTouchEvent
     * overwrites them on every call.
     */
    public int downX = 0;
    public int downY = 0;
    /**
     * Set once the drag passes 30 px and cleared on the up event, so onSlideFinished fires at most
     * once per gesture.
     */
    public boolean sliding = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) (ev.getX() - lastX);
                int deltaY = (int) (ev.getY() - lastY);
                lastX = (int) ev.getX();
                lastY = (int) ev.getY();
                // Both deltas must be non-zero. For example, dx=3, dy=-8 is intercepted because
                // |3| ≤ |8| and the finger moved up. dx=0, dy=-8 is not intercepted, and neither
                // is dx=3, dy=8.
                if (deltaX != 0 && deltaY != 0) {
                    if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                        if (deltaY>0) {
                            intercept = false;
                        }else{
                            intercept = true;
                        }
                    }else{
                        intercept = false;
                    }
                }else{
                    intercept = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercept = false;
                break;
            default:
                break;
        }
        // Doing this after every intercept call means that once a move is taken over, onTouchEvent
        // measures from that move's point rather than from the original down.
        downX = lastX;
        downY = lastY;
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from where the gesture was taken over (or went down),
                // so a drag of 10px per event counts as sliding once it passes 30px in all.
                if (Math.abs(y - downY) > 30) {
                    if(!sliding) {
                        sliding = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up event without a passed threshold resets nothing and calls no listener.
                if (sliding) {
                    if (slideListener != null) {
                        slideListener.onSlideFinished();
                    }
                    sliding = false;
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture's move and up events.
        return true;
    }

    public GalleryLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlideTouchListener slideListener;

    public void setSlideTouchListener(SlideTouchListener listener) {
        this.slideListener = listener;
    }

    /**
     * Implemented by the owner of this layout to react when a vertical slide is released.
     */
    public interface SlideTouchListener {
        void onSlideFinished();
    }
}
