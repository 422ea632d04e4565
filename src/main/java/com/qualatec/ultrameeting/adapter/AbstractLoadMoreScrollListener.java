/*
 * Calls onLoadMore when a vertical list stops scrolling with its last item fully visible and the
 * last scroll moved toward later items. It also reports the visible item range each time scrolling
 * stops. onScrolled records the direction of each scroll delta in scrollingDown, and
 * onScrollStateChanged reads that flag once the list goes idle.
 */
package com.qualatec.ultrameeting.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    // 是否是上下滑动
    public boolean scrollingDown = false;
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&manager != null) {
            int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
            // 当显示的item的位置为最后一个，滑动时才进行加载
            if (lastVisibleItemPosition == manager.getItemCount() - 1) {
                if (scrollingDown) {
                    onLoadMore();
                }
            }
            // This runs on every idle state, whether or not more was loaded.
            onVisibleRangeChanged(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy > 0为上划，dy < 0为下划
        scrollingDown = dy > 0;
    }

    public abstract void onVisibleRangeChanged(int firstVisible, int lastVisible);

    // 实现加载更多方法
    public abstract void onLoadMore();
}
