/*
 * Reports every visibility change of a RelativeLayout to one optional listener, so other code can
 * react when this top bar is shown or hidden. The callback runs after the superclass has applied
 * the new value, so the listener sees the view already in its new state.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomMeetingTopView extends RelativeLayout {

    private OnTopViewVisibleChangeListener onTopViewVisibleChangeListener;

    public CustomMeetingTopView(Context context) {
        super(context);
    }

    public CustomMeetingTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMeetingTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // Applied before notifying. The listener fires on every call, even when the value equals
        // the current visibility. Setting VISIBLE twice gives two callbacks.
        super.setVisibility(visibility);
        if (onTopViewVisibleChangeListener != null) {
            onTopViewVisibleChangeListener.onChange(visibility);
        }
    }

    public interface OnTopViewVisibleChangeListener {
        public void onChange(int visibility);
    }

    public void setOnTopViewVisibleChangeListener(OnTopViewVisibleChangeListener onTopViewVisibleChangeListener) {
        this.onTopViewVisibleChangeListener = onTopViewVisibleChangeListener;
    }
}
