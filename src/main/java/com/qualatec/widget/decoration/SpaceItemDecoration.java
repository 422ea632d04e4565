/*
 * Gives each item of a RecyclerView spacing, choosing the edges by the orientation of its
 * LinearLayoutManager. In a vertical list every item gets verticalSpace above it and
 * horizontalSpace on both sides, and the last item also gets verticalSpace below. In a horizontal
 * list every item gets horizontalSpace on its left and verticalSpace above and below, and the last
 * item also gets horizontalSpace on its right.
 */
package com.qualatec.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述: 自定义 item 之间的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 每一个item水平间距
     */
    public int horizontalSpace;
    /**
     * 每一个item之间垂直间距
     */
    public int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass of it; any other layout manager
        // throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = layoutManager.getOrientation();
        int position = parent.getChildAdapterPosition(view);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the last adapter position gets the closing gap; with 5 items only position 4
            // does.
            if (position == layoutManager.getItemCount() - 1) {
                //最末尾的padding
                outRect.bottom = verticalSpace;
            }
            // Each item adds a gap only above itself, so two neighbours are one verticalSpace
            // apart rather than two: with verticalSpace 8 there are 8 pixels above the first item,
            // 8 between items and 8 below the last.
            outRect.top = verticalSpace;
            outRect.left = outRect.right = horizontalSpace;

        } else {
            //水平方向
            if (position == layoutManager.getItemCount() - 1) {
                //最末尾的padding
                outRect.right = horizontalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.bottom = outRect.top;
        }
    }

    @Override
    public void onDraw(@NonNull final Canvas c, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
