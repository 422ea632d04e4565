package com.qualatec.contact.kit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inserts a fixed gap between neighbouring items of a list, none before the first item or after
 * the last: above each later item of a vertical list (RecyclerView.VERTICAL), left of each later
 * item of a horizontal one (RecyclerView.HORIZONTAL).
 */
public class InsertSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int orientation;

    public InsertSpacesItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
