package chat2

import app.chat.event.ScrollState

/**
 * Scroll callbacks; only onVisiblePositionChanged must be implemented, the other two default to
 * doing nothing.
 */
interface ScrollListener {

    fun onScrolled(
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ) {
    }

    fun onScrollStateChanged(newState: Int, scrollDirection: ScrollState) {
    }

    fun onVisiblePositionChanged(firstVisiblePosition: Int, lastVisiblePosition: Int)
}
