/*
 * Keeps weak references, keyed by page, to the item views last left on screen so that views
 * scrolled away can be stopped. retainVisible stops each remembered view whose key is neither the
 * current position nor a preloaded page. It then rebuilds the map from just the current and
 * preloaded views, and the weak references let discarded views be collected.
 */
package meeting.screen.recycler

import androidx.annotation.MainThread
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import java.lang.ref.WeakReference

object WeakViewRegistry {

    private val viewRefs = mutableMapOf<Int, WeakReference<MeetingScreenItemView?>>()

    @MainThread
    fun purgeCleared() {
        viewRefs
            .filter { (_, ref) -> ref.get() == null }
            .forEach { (key,_) -> viewRefs.remove(key) }
    }

    @MainThread
    fun retainVisible(
        item: MeetingPagerItem<RCRTCVideoView>,
        curItemView: MeetingScreenItemView?,
        position: Int,
        preItems: List<Pair<MeetingScreenItemView, MeetingPagerItem<RCRTCVideoView>>>
    ) {

        purgeCleared()

        viewRefs
            .filter { (key, value) ->
                when {
                    key == position -> false // ignore current
                    // With no preloads, every key but position is stopped; otherwise a key
                    // survives only if some preloaded item has that page.
                    preItems.isNotEmpty() -> preItems.firstOrNull { pair ->
                        pair.second.page == key
                    } == null // ignore preload
                    else -> true
                }
            }
            .forEach { (_, value) ->
                value.get()?.stopWithReason("MeetingScreenRecycler")
            }

        viewRefs.clear()
        viewRefs[position] = WeakReference(curItemView)
        preItems.forEach {
            viewRefs[it.second.page] = WeakReference(it.first)
        }
    }
}
