/*
 * Tracks the current page, the view shown for it, and every page's view in insertion order.
 * putView adopts a view as current only when its page equals currentPage, so setCurrentPage should
 * come first; releaseAll stops all held views and resets the cache.
 */
package meeting.screen.recycler

import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import java.util.HashMap
import java.util.LinkedHashMap

class PageViewCache() {


    var currentPage = -1
        private set

    var currentView: MeetingScreenItemView? = null
        private set
    val views: HashMap<Int, MeetingScreenItemView> = LinkedHashMap()

    fun releaseAll(reason:String) {
        currentView?.stopWithReason(reason)
        // Filtering out the current view keeps it from being stopped a second time after the call
        // above.
        views.filter { it.value != currentView }.forEach {
            it.value.stopWithReason(reason)
        }
        this.currentPage = 0
        this.currentView = null
        this.views.clear()
    }

    fun getView(page: Int) = views[page]

    fun putView(page: Int, container: MeetingScreenItemView) {
        views[page] = container
        if (page == currentPage)
            currentView = container
    }

    fun setCurrentPage(currentPos: Int, currentScreen: MeetingScreenItemView?) {
        this.currentPage = currentPos
        currentScreen?.let {
            this.currentView = it
        }
    }
}
