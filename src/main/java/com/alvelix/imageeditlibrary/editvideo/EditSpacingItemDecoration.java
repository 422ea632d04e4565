/*
 * Gives the first adapter item leading-edge spacing and, when lastIndex exceeds 10, gives the item
 * at lastIndex - 1 trailing-edge spacing, mirrored for right-to-left layouts.
 */
package com.alvelix.imageeditlibrary.editvideo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ResourceUtils;

/**
 * RecyclerView首尾条目间距
 */
public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int lastIndex;
    public final boolean isRtl;

    public EditSpacingItemDecoration(int spacing, int lastIndex) {
        this.spacing = spacing;
        this.lastIndex = lastIndex;
        // Direction is read once here, so a later layout-direction change is not picked up.
        this.isRtl = ResourceUtils.isRtlLayout();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int childIndex = parent.getChildAdapterPosition(view);

        if (0 == childIndex) {
            outRect.left = isRtl ? 0 : spacing;
            outRect.right = isRtl ? spacing : 0;

        } else if (lastIndex > 10 && childIndex == lastIndex - 1) {
            // For example, with lastIndex 12, position 11 gets its trailing padding; with
            // lastIndex 10 or less, no item gets trailing padding.
            outRect.left = isRtl ? spacing : 0;
            outRect.right = isRtl ? 0 : spacing;
        } else {
            // Resetting both sides keeps a recycled Rect from carrying stale offsets.
            outRect.left = 0;
            outRect.right = 0;
        }
    }

}
