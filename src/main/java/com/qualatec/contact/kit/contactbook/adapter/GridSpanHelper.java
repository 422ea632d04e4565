/*
 * Lets a list adapter override span sizes in a GridLayoutManager, and stretch an item across all
 * columns of a StaggeredGridLayoutManager. attachSpanSizeLookup swaps the grid's lookup for a
 * wrapper that hands each position to a SpanSizeResolver, together with the grid and the lookup it
 * replaced.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpanHelper {

    public static void attachSpanSizeLookup(RecyclerView.Adapter adapter, RecyclerView recyclerView, SpanSizeResolver spanSizeResolver) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A null or non-grid layout manager fails this instanceof test, so the recycler is left
        // untouched.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        // Captured before the swap so the resolver can fall back to the previous sizing; reading
        // the lookup after setSpanSizeLookup would return the wrapper itself.
        final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeResolver.resolveSpanSize(gridLayoutManager, originalLookup, position);
            }
        });
        gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
    }

    public static void applyFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only staggered-grid params have a full-span flag; holders under any other layout manager
        // are left unchanged.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     * Receives the grid, the lookup it replaced and the adapter position, and returns that
     * position's span size.
     */
    public interface SpanSizeResolver {
        int resolveSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanLookup, int position);
    }
}
