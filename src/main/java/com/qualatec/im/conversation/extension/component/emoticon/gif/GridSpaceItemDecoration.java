package com.qualatec.im.conversation.extension.component.emoticon.gif;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    private int spanCount;
    /**
     * With footerCount 1 and 10 items, positions 0..8 are decorated and position 9 gets no
     * offsets.
     */
    private int headerCount = 0;
    private int footerCount = 1;
    private int firstFullSpanIndex = -1;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // exclude the location of Header and Footer
        if (position < headerCount || position > count - 1 - footerCount) {
            return;
        }
        GridLayoutManager.SpanSizeLookup spanSizeLookup = null;
        boolean isFullSpan = false;
        int groupIndex = -1;
        int index = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int tempSpanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanSizeLookup.getSpanSize(position);
            // Scales spans to item width: 4 spans and span size 2 give spanCount 2, and span index
            // 2 becomes index 1.
            spanCount = tempSpanCount / spanSize;
            index = spanSizeLookup.getSpanIndex(position, tempSpanCount) / spanSize;
            // Stays -1 only when the manager is not a GridLayoutManager; the branches below use
            // that to tell the managers apart.
            groupIndex = spanSizeLookup.getSpanGroupIndex(position, tempSpanCount) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            index = layoutParams.getSpanIndex();
            isFullSpan = layoutParams.isFullSpan();
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // position in the view without header, cursor initial value is 0
        int newPosition = position - headerCount;
        // if should maintain the space between top and bottom
        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // With spacing 30 and 3 columns: lefts 30, 20, 10 and rights 10, 20, 30; each
                // inner gap is 10+20=30 and every column is equally wide.
                outRect.left = spacing - (index * spacing) / spanCount;
                outRect.right = ((index + 1) * spacing) / spanCount;
            }
            // GridLayoutManager provides the group index
            if (groupIndex > -1) {
                if (groupIndex < 1 && newPosition < spanCount) {
                    outRect.top = spacing;
                }
            } else {
                // StaggeredGridLayoutManager has no group index, track the first full span item by self
                if (firstFullSpanIndex == -1 && newPosition < spanCount) {
                    if (isFullSpan) {
                        firstFullSpanIndex = newPosition;
                    }
                }
                // first row items before the first full span item add top spacing
                if ((firstFullSpanIndex == -1 || newPosition < firstFullSpanIndex) && newPosition < spanCount) {
                    outRect.top = spacing;
                }
                // other items skip top spacing
            }
            outRect.bottom = spacing;
        } else {
            if (isFullSpan) {
                // full span should exclude left/right spacing
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // With spacing 30 and 3 columns: lefts 0, 10, 20 and rights 20, 10, 0; inner gaps
                // are 30 and the outer edges get none.
                outRect.left = (index * spacing) / spanCount;
                outRect.right = spacing - ((index + 1) * spacing) / spanCount;
            }

            //top edge
            if (groupIndex > -1) {
                // Only rows after the first get top spacing, so the first row is flush with the
                // top.
                if (groupIndex >= 1) {
                    outRect.top = spacing;
                }
            } else {
                if (firstFullSpanIndex == -1) {
                    if (newPosition < spanCount) {
                        if (isFullSpan) {
                            firstFullSpanIndex = newPosition;
                        }
                    }
                }
                // items after the first row add top spacing; first row items other than the first one only once a full span item was found
                if (newPosition >= spanCount || isFullSpan && newPosition != 0 || firstFullSpanIndex != -1 && newPosition != 0) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
