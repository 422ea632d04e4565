package com.qualatec.im.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts rightSpace after every item but the last of a horizontal list.
 */
public class RightItemDecoration extends RecyclerView.ItemDecoration {

    public final int rightSpace;

    public RightItemDecoration(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, position >= 0 && position < count - 1 ? rightSpace : 0, 0);
    }
}
