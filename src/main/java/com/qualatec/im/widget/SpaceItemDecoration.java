/*
 * Item decoration that pads each RecyclerView item by fixed pixel amounts. It picks which sides to
 * pad from the LinearLayoutManager orientation, so neighbouring items are split by a single gap
 * and the last item also gets a trailing gap.
 */
package com.qualatec.im.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpace;
    public int verticalSpace;

    /**
     *
     * @param horizontalSpace 水平方向间距
     * @param verticalSpace 垂直方向间距
     */
    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast needs a LinearLayoutManager or a subclass of it; any other layout manager fails
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // 最后一个项目 底部间距
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1) {
                outRect.bottom = verticalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = outRect.right = horizontalSpace;
        } else {
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1) {
                outRect.right = horizontalSpace;
            }
            //将下方和左方撑开间距
            outRect.bottom = outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
