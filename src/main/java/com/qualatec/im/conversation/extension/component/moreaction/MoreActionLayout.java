/*
 * Places its children side by side in equal-width columns that span the full measured height.
 * onMeasure gives each child an exact width of the total width divided by the child count, and
 * onLayout puts child i at x from i*w to (i+1)*w. Integer division leaves any remainder unused at
 * the right edge: with a width of 1000 and 3 children, each column is 333 px and 1 px stays empty.
 * The context and fragment fields are only stored here.
 */
package com.qualatec.im.conversation.extension.component.moreaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class MoreActionLayout extends ViewGroup {
    public Context context;
    public Fragment fragment;
    public MoreActionLayout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        int tmpVH = 0;
        // Skipped when there are no children, which avoids dividing by zero.
        if (getChildCount() > 0) {
            tmpVH = viewWidth / getChildCount();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.layout(tmpVH * i, 0, tmpVH * (i + 1), viewHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default onMeasure records this view's own size from the specs. onLayout later reads
        // that size back through getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int vW = 0;
        if (getChildCount() > 0) {
            vW = w / getChildCount();
        }
        for (int i = 0; i < getChildCount(); i++) {
            int childMeasureSpecW = MeasureSpec.makeMeasureSpec(vW, MeasureSpec.EXACTLY);
            View child = getChildAt(i);
            // Each child receives this view's height spec unchanged, but a forced exact column
            // width.
            child.measure(childMeasureSpecW, heightMeasureSpec);
        }
    }

    public MoreActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
