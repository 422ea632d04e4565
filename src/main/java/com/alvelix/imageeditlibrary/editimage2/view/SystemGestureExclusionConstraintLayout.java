package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collections;

/**
 * A ConstraintLayout whose whole area is kept from the system's back gestures, so that a drag at the
 * screen's edge (the video editor's trim handles) stays with the layout.
 */
public class SystemGestureExclusionConstraintLayout extends ConstraintLayout {

    public SystemGestureExclusionConstraintLayout(Context context) {
        super(context);
    }

    public SystemGestureExclusionConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setSystemGestureExclusionRects(Collections.singletonList(new Rect(0, 0, right - left, bottom - top)));
    }
}
