/*
 * Asks for more pages when a RecyclerView, laid out by a LinearLayoutManager, is scrolled near its
 * top or bottom edge, in the directions chosen by scheduleDirection. onScrolled compares visible
 * positions with the item count. The loading flag blocks further requests until the count grows.
 * Callers set topExhausted or bottomExhausted to stop requests at an end. Separately,
 * onScrollStateChanged reports the first visible position once scrolling settles.
 */
package com.qualatec.ultracalendar.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ScheduleEndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val scheduleDirection: ScheduleDirection
) : RecyclerView.OnScrollListener() {
    /**
     * Item count recorded when the last load finished; growth past it marks the pending load as
     * done.
     */
    var previousItemCount: Int = 0
    var topExhausted: Boolean = false
    var bottomExhausted: Boolean = false
    private var lastFirstPosition = 0

    private var visibleThreshold = 1

    /**
     * Starts true, so no page is requested until the first data arrives and raises the count above
     * 0.
     */
    private var loading = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Reports only on IDLE and only when the position differs from the last report, so each
        // settled position is sent once.
        if (lastFirstPosition != firstVisibleItemPosition && newState == RecyclerView.SCROLL_STATE_IDLE) {
            lastFirstPosition = firstVisibleItemPosition
            onFirstPositionChanged(firstVisibleItemPosition)
        }
    }


    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // Holds the last visible position, not a count of visible items.
        val visibleItemCount = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val loadFlg = visibleThreshold
        val totalItemCount = layoutManager.itemCount
        // A smaller count means the list was cut or reset, so the baseline is moved down. An empty
        // list sets loading again, so the next fill is treated as a finished load.
        if (totalItemCount < previousItemCount) {
            this.previousItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // Example: previousItemCount 20 with a load pending; a page arrives and makes 40, so
        // loading clears and the baseline becomes 40.
        if (loading && totalItemCount > previousItemCount) {
            loading = false
            previousItemCount = totalItemCount
        }
        var loadUp = false
        var loadDown = false
        // With a threshold of 1, this fires only when position 0 is visible.
        if (!loading && firstVisibleItem < loadFlg && !topExhausted) {
            loadUp = true
        }
        // Example: 40 items with position 39 visible gives 39 + 1 >= 40, so loadDown is set.
        if (!loading && visibleItemCount + loadFlg >= totalItemCount && !bottomExhausted) {
            loadDown = true
        }
        when (scheduleDirection) {
            ScheduleDirection.TOP -> if (loadUp) {
                loadPreviousPage()
                loading = true
            }

            ScheduleDirection.BOTTOM -> if (loadDown) {
                loadNextPage()
                loading = true
            }

            ScheduleDirection.TWO_WAY -> if (loadUp && loadDown) {
                loadPreviousPage()
                loadNextPage()
                loading = true
            } else {
                // When only one edge loads, loading stays false if the callback marked that end
                // exhausted, so the other edge is not blocked waiting for items that will never
                // come.
                if (loadUp) {
                    loadPreviousPage()
                    if (!topExhausted) {
                        loading = true
                    }
                }
                if (loadDown) {
                    loadNextPage()
                    if (!bottomExhausted) {
                        loading = true
                    }
                }
            }

            else -> {}
        }
    }

    abstract fun loadNextPage()

    abstract fun loadPreviousPage()

    abstract fun onFirstPositionChanged(firstPosition: Int)
}
