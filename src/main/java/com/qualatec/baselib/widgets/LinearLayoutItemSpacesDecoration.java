package com.qualatec.baselib.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list: space between neighbouring items, startSpace before the first item,
 * endSpace after the last one, and sideSpace on both sides across the list's direction.
 */
public class LinearLayoutItemSpacesDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int startSpace;
    private final int sideSpace;
    private final int endSpace;

    public LinearLayoutItemSpacesDecoration(int space, int startSpace, int sideSpace, int endSpace) {
        this.space = space;
        this.startSpace = startSpace;
        this.sideSpace = sideSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? startSpace : space;
        int after = position == count - 1 ? endSpace : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean vertical = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(sideSpace, before, sideSpace, after);
        } else if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(after, sideSpace, before, sideSpace);
        } else {
            outRect.set(before, sideSpace, after, sideSpace);
        }
    }
}
