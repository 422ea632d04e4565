/*
 * Wraps StaggeredGridLayoutManager so that layout and item-change callbacks swallow any exception
 * thrown by the superclass, while scrolling is limited to the horizontal axis. A provider switches
 * horizontal scrolling on or off and is queried on every check. Vertical scrolling is always
 * refused.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 交错网格布局管理器
 * 提供横向滚动的开关，禁止纵向滚动
 * 内部所有的异常捕获
 */

public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Asked each time RecyclerView checks horizontal scrolling; it must be non-null, since it is
     * dereferenced without a check.
     */
    private CanScrollProvider canScrollProvider;
    public CustomStaggeredGridLayoutManager(CanScrollProvider canScrollProvider, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.canScrollProvider = canScrollProvider;
    }

    public int getFirstVisiblePosition(){
        // Passing null lets the superclass allocate an array with one entry per span; only the
        // first span's position is returned.
        return findFirstCompletelyVisibleItemPositions(null)[0];
    }

    @Override
    public void onItemsChanged(RecyclerView view) {
        try {
            super.onItemsChanged(view);
        } catch (Exception e) {
            // 忽略布局异常
        }
    }

    @Override
    public void onItemsUpdated(@NonNull RecyclerView view, int positionStart, int itemCount) {
        try {
            super.onItemsUpdated(view, positionStart, itemCount);
        } catch (Exception e) {
            // 忽略布局异常
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // 忽略布局异常
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            super.onScrollStateChanged(state);
        } catch (Exception e) {
            // Unlike the other overrides, failures here are logged rather than silently dropped.
            e.printStackTrace();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollProvider.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public interface CanScrollProvider {
        boolean canScrollHorizontally();
    }
}
