package com.qualatec.im.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space around every folder cell: left, right, bottom and top, in that argument order.
 * Two neighbouring cells thus sit left + right apart.
 */
public class MediaFolderItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int right;
    public final int bottom;
    public final int top;

    public MediaFolderItemDecoration(int left, int right, int bottom, int top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
