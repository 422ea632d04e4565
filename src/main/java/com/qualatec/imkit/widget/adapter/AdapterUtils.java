/*
 * Helpers that let chosen RecyclerView rows span the full width. setSpanSizeCallback routes a
 * GridLayoutManager's span lookups through a callback, and setFullSpan2 marks a single row as
 * full-span in a StaggeredGridLayoutManager.
 */
package com.qualatec.imkit.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AdapterUtils {

    public interface SpanSizeCallback {

        /**
         * Receives the grid and the lookup it had before, so an implementation can return the full
         * span count or fall back to the earlier sizes.
         */
        int getSpanSize2(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);

    }

    public static void setSpanSizeCallback(RecyclerView.Adapter adapter, RecyclerView view, final SpanSizeCallback callback) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Only grid layouts are changed; with any other layout manager the call does nothing.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            final GridLayoutManager.SpanSizeLookup oldLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize2(gridManager, oldLookup, position);
                }
            });
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
    }

    public static void setFullSpan2(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Other kinds of layout params, such as a plain grid's, are left alone; grid rows get
        // their width from the span lookup instead.
        if (lp!=null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }


}
