/*
 * LinearLayout whose touch interception is controlled by a public flag. While isIntercept is true,
 * it takes touch events from its children. While false, the default, events are dispatched
 * normally.
 */
package com.qualatec.im.feature.poll.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PollOptionsContainer extends LinearLayout {
    public boolean isIntercept = false;

    public PollOptionsContainer(Context context) {
        super(context);
    }

    public PollOptionsContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PollOptionsContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends ACTION_CANCEL to the child that held the gesture and routes later
        // events to this layout's onTouchEvent.
        return isIntercept;
    }

    public void setmIsIntercept(boolean mIsIntercept) {
        this.isIntercept = mIsIntercept;
    }
}
