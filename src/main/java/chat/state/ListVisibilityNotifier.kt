/*
 * Keeps the message list's visible range, bottom offset, bottom flag and bound positions, and
 * passes scroll events on to each registered ScrollListener. dispatchVisiblePositions stores the
 * new range before it notifies. dispatchScrolled computes bottomOffset and atBottom before calling
 * onScrolled, so a listener that reads those fields during the callback sees the values for the
 * current scroll. visiblePositions is filled by setPositionBound, separately from the first and
 * last range. reset drops the listeners and bound positions but leaves the stored range, offset
 * and flags unchanged.
 */
package chat.state

import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ScrollState
import chat2.ScrollListener
import com.qualatec.baselib.common.log.Logger

class ListVisibilityNotifier {

    private val listeners = mutableListOf<ScrollListener>()

    @Volatile
    var firstVisiblePosition: Int = -1
        private set

    @Volatile
    var lastVisiblePosition: Int = -1
        private set

    @Volatile
    var bottomOffset: Int = 0
        private set
    var atBottom: Boolean = false
        private set
    var hasMoreMessages: Boolean? = null
        private set
    /**
     * Positions whose items are currently bound, as reported by setPositionBound;
     * isPositionVisible reads only this set and never the first and last range.
     */
    private var visiblePositions = mutableSetOf<Int>()
    @MainThread
    fun addListener(listener: ScrollListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    @MainThread
    fun removeListener(listener: ScrollListener) {
        listeners.remove(listener)
    }

    @MainThread
    fun reset() {
        listeners.clear()
        visiblePositions.clear()
    }
    @MainThread
    fun isPositionVisible(position: Int): Boolean = visiblePositions.contains(position)
    @MainThread
    fun dispatchVisiblePositions(firstPosition: Int?, lastPosition: Int?) {
        // A null argument never equals the stored -1, so a call with null positions always passes
        // this check, then logs and notifies.
        if (firstPosition == firstVisiblePosition && lastPosition == lastVisiblePosition) return
        Logger.get().d("ML_ListShowNotifier", "listVisiblePositionChanged firstPosition:${firstPosition} lastPosition:$lastPosition")
        // Null becomes -1, the value the fields start with, so listeners always receive plain
        // ints.
        firstVisiblePosition = firstPosition?:-1
        lastVisiblePosition = lastPosition?:-1
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onVisiblePositionChanged(firstVisiblePosition, lastVisiblePosition)
        }
    }
    @MainThread
    fun setPositionBound(bind: Boolean, position: Int) {
        if (bind) {
            visiblePositions.add(position)
        } else {
            visiblePositions.remove(position)
        }
    }
    @MainThread
    fun dispatchScrollState(newState: Int, scrollDirection: ScrollState) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onScrollStateChanged(newState, scrollDirection)
        }
    }
    /**
     * The parameters shadow the fields of the same name, so the range stored by
     * dispatchVisiblePositions is left unchanged here. With no layout manager it returns before
     * anything is updated or notified.
     */
    fun dispatchScrolled( recyclerView: RecyclerView, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        //最后一个可见项底部到列表内容区底部的距离
        val bottomView = layoutManager.findViewByPosition(lastVisiblePosition)
        // Example: list height 1000, paddingBottom 20, last view bottom 900 gives 80. It is 0 when
        // that view is not laid out.
        bottomOffset = if (bottomView != null) {
            recyclerView.height - recyclerView.paddingBottom - bottomView.bottom
        } else {
            0
        }

        // Example: an adapter with 50 items and lastVisiblePosition 49 gives true, 48 gives false;
        // with no adapter it is false.
        atBottom = recyclerView.adapter?.let {
            lastVisiblePosition == it.itemCount - 1
        } ?: false

        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onScrolled(firstVisiblePosition, lastVisiblePosition)
        }
    }
    /**
     * hasMoreMessages stays null until the first call.
     */
    fun updateHasMoreMessages(hasMoreMessages: Boolean) {
        this.hasMoreMessages = hasMoreMessages
    }
}
