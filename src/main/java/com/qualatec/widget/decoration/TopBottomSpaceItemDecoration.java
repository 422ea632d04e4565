/*
 * Adds vertical gaps to the items of a LinearLayoutManager list. When topEnabled is set, every
 * item gets topSpace above it. Every item gets bottomSpace below it when bottomEnabled is set;
 * otherwise only the last item does.
 */
package com.qualatec.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述: 底部间距
 */
public class TopBottomSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int topSpace;
    public int bottomSpace;
    //是否在顶部显示间距
    public boolean topEnabled;
    //是否在底部显示间距
    public boolean bottomEnabled;

    public TopBottomSpaceItemDecoration(int topSpace, boolean topEnabled, int bottomSpace, boolean bottomEnabled) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.topEnabled = topEnabled;
        this.bottomEnabled = bottomEnabled;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a LinearLayoutManager, although only getItemCount is read from it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // The last item gets bottomSpace even when bottomEnabled is false: with 3 items and
        // bottomEnabled false, only position 2 is given the gap.
        if (bottomEnabled || position == layoutManager.getItemCount() - 1) {
            outRect.bottom = bottomSpace;
        }
        if (topEnabled) {
            outRect.top = topSpace;
        }
    }

    @Override
    public void onDraw(@NonNull final Canvas c, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
