/*
 * Row container that splits its width equally among its children. Each child is measured with an
 * exact share of the width and the parent's own height spec. The children are then placed side by
 * side from the left, each at full height.
 */
package com.qualatec.im.widget;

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
        this.context= context;
    }

    public MoreActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = getMeasuredWidth();
        int parentHeight = getMeasuredHeight();
        int perItemWidth = 0;
        if (getChildCount() > 0) {
            // Integer division drops the remainder: 1000 px over 3 children gives 333 px each, so
            // the last child ends at 999 and 1 px stays empty. The child-count check avoids
            // dividing by zero when the layout is empty.
            perItemWidth = parentWidth / getChildCount();
        }
        for(int i = 0;i < getChildCount();i++){
            View childView = getChildAt(i);
            int left = i*perItemWidth;
            int right = (i+1)*perItemWidth;
            int top = 0;
            int bottom = parentHeight;
            childView.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this layout's own measured size first; each child is then measured
        // with an exact width and the unchanged height spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int perItemWidth = 0;
        if (getChildCount() > 0) {
            perItemWidth = widthSize / getChildCount();
        }
        //通知子组件自经测量
        for(int i = 0;i < getChildCount();i++){
            int itemWidthSpecSize = MeasureSpec.makeMeasureSpec(perItemWidth, MeasureSpec.EXACTLY);
            View childView = getChildAt(i);
            childView.measure(itemWidthSpecSize, heightMeasureSpec);
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
