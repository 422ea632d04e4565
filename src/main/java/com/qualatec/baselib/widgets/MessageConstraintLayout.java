package com.qualatec.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The row container of a message item. In multi-select mode it takes every touch itself, so a tap
 * anywhere on the row reaches the row's own click listener (the selection toggle) instead of the
 * bubble's children. A custom touch listener sees each touch first (the item provider records the
 * press position there for the long-press menu).
 */
public class MessageConstraintLayout extends ConstraintLayout {

    private boolean multiSelectMode;

    private OnTouchListener customOnTouchListener;

    public MessageConstraintLayout(Context context) {
        super(context);
    }

    public MessageConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMulteSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
    }

    public boolean isMulteSelectMode() {
        return multiSelectMode;
    }

    public void setCustomOnTouchListener(OnTouchListener listener) {
        this.customOnTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (customOnTouchListener != null) {
            customOnTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (multiSelectMode) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
