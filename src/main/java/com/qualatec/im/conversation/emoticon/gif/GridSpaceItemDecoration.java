/*
 * Gives grid cells even spacing, working with either a GridLayoutManager or a
 * StaggeredGridLayoutManager. Positions before headerCount, and the last footerCount positions,
 * get no offsets. Each cell's column and its per-row count set its left and right insets, so that
 * every column's total horizontal inset is equal. includeEdge adds spacing on the outer edges and
 * above the first row. spanCount and firstFullSpanPosition are fields rewritten during layout, so
 * their values carry from one call to the next.
 */
package com.qualatec.im.conversation.emoticon.gif;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public int headerCount ;
    public int footerCount = 1;
    public boolean includeEdge;
    /**
     * Stays -1 until a full-span item is seen within the first spanCount positions; nothing shown
     * here resets it.
     */
    public int firstFullSpanPosition = -1;

    public GridSpaceItemDecoration(int spacePx, boolean includeEdge) {
        this.spacing = spacePx;
        this.includeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // itemCount holds the last index. With footerCount 1 the last position is skipped; with 0
        // every non-header position gets offsets.
        int itemCount = state.getItemCount()-1;
        int position = parent.getChildAdapterPosition(view);//这里拿到的position包括header和footer
        if (position < headerCount || position > itemCount - footerCount)
            return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int column = 0;
        boolean isFullSpan = false;
        int groupIndex = -1;
        if (manager instanceof GridLayoutManager) {//GridLayoutManager,处理header、footer占满情况
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            int manageSpanCount = gridLayoutManager.getSpanCount();
            int spanSize = lookup.getSpanSize(position);
            // E.g. 2 spans and span size 1 give 2 items per row.
            spanCount = manageSpanCount / spanSize;//每一item占满的情况下，为1
            // Dividing by spanSize turns the span index into a column among same-sized items.
            column = lookup.getSpanIndex(position, manageSpanCount) / spanSize;
            // A row index after the headers; it stays -1 for the staggered manager, which sends
            // that case to the firstFullSpanPosition branches.
            groupIndex = lookup.getSpanGroupIndex(position, manageSpanCount) - headerCount;
        } else if (manager instanceof StaggeredGridLayoutManager) {//StaggeredGridLayoutManager
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            column = params.getSpanIndex();
            isFullSpan = params.isFullSpan();
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // From here on, positions count from the first non-header item.
        position = position - headerCount;
        if (includeEdge) {//有边框情况
            if (isFullSpan) {//item占满处理
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // With spacing 4 and 2 columns, column 0 gets left 4 and right 2, and column 1
                // gets left 2 and right 4, so outer edges and the middle gap each total 4.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }
            if (groupIndex > -1) {//GroupIndex处理
                // Only first-row items get top spacing; every item gets bottom spacing below.
                if (groupIndex < 1 && position < spanCount) {//第一行
                    outRect.top = spacing;
                }
            } else {//header和footer占满的情况
                if (firstFullSpanPosition == -1 && position < spanCount && isFullSpan) {
                    firstFullSpanPosition = position;
                }
                if ((firstFullSpanPosition == -1 || position < firstFullSpanPosition) && position < spanCount) {
                    outRect.top = spacing;
                }
            }
            outRect.bottom = spacing;
        } else {//无边框情况
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                // With spacing 4 and 2 columns, column 0 gets left 0 and right 2, and column 1
                // gets left 2 and right 0: a 4 px gap between columns, with none at the outer
                // edges.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            if (groupIndex > -1) {//GroupIndex处理
                // Each row from the second on gets top spacing, so there are gaps between rows but
                // none above the first row or below the last.
                if (groupIndex >= 1) {
                    outRect.top = spacing;
                }
            } else {//header和footer占满的情况
                if (firstFullSpanPosition == -1 && position < spanCount && isFullSpan) {
                    firstFullSpanPosition = position;
                }
                if (position < spanCount) {//刚过第一行，或者第一个header
                    if ((isFullSpan && position != 0) || (firstFullSpanPosition != -1 && position != 0))
                        outRect.top = spacing;
                } else {//第一行之后
                    outRect.top = spacing;
                }
            }
        }
    }
}
