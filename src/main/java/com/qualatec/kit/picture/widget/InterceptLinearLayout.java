/*
 * Lets a listener decide, from the touch position alone, whether this LinearLayout takes over a
 * gesture from its children. Each intercept check passes the event's x and y to the listener. If
 * no listener is set, the layout never intercepts and children receive touches as usual.
 */
package com.qualatec.kit.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

//由监听决定是否拦截触摸事件的LinearLayout
public class InterceptLinearLayout extends LinearLayout {
    public InterceptListener interceptListener;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (interceptListener != null) {
            // Coordinates are relative to this layout, and returning true routes the rest of the
            // gesture to this layout instead of its children.
            return interceptListener.shouldIntercept(x, y);
        }
        return false;
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public interface InterceptListener {
        boolean shouldIntercept(float x, float y);
    }
}
