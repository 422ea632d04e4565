package com.qualatec.ultratodo.callback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when scrolling comes to rest with the last item fully visible after an
 * upward swipe (the last scroll step had dy > 0). Needs a [LinearLayoutManager].
 */
abstract class TodoLoadMoreScrollListener : RecyclerView.OnScrollListener() {
    // 是否是上滑
    private var scrollingUp = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
            if (scrollingUp && lastVisibleItemPosition == manager.itemCount - 1) {
                onLoadMore()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollingUp = dy > 0
    }

    abstract fun onLoadMore()
}
