/*
 * Decides when pager pages render, subscribe to and release video streams as a ViewPager2 is
 * swiped. bind must come first, because it creates both handlers and stores the pool model; before
 * that, every scheduling call does nothing through the null-safe calls. onScrollStateChanged
 * tracks whether a fling is running, and that sets the 350 ms delay used by onPageSelected and
 * scheduleRefresh. onPageSelected preloads neighbours, selects the current page and subscribes,
 * then schedulePreload queues a reset 3 seconds later. The scheduling calls first clear pending
 * work on their handler, so only the latest page's task runs.
 */
package app.meeting.pager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenController
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import kotlin.math.abs

/**
 * Pager 滑动时的订阅策略
 */
class MeetingPagerStreamRule {
    private var poolModel: QuataLiaModel? = null

    /**
     * Two handlers share the main looper so that clearing one queue leaves the other's work alone.
     * For example, scheduleRefresh clears only mainHandler, so a pending 3-second preload reset
     * survives it.
     */
    private var mainHandler: Handler? = null
    private var preloadHandler: Handler? = null

    /**
     * Holds the previous scroll state so onScrollStateChanged can compare old and new states.
     */
    private var pageState = ViewPager2.SCROLL_STATE_IDLE  // 页面状态
    /**
     * True only from DRAGGING→SETTLING until SETTLING→IDLE or onScrollEnd.
     */
    private var scrolling = false

    fun bind(viewModel: QuataLiaModel) {
        mainHandler = Handler(Looper.getMainLooper())
        preloadHandler = Handler(Looper.getMainLooper())
        poolModel = viewModel
    }

    fun unbind() {
        poolModel = null
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        preloadHandler?.removeCallbacksAndMessages(null)
        preloadHandler = null
    }

    /**
     * During a fling the work waits 350 ms; otherwise it is posted with no delay.
     */
    fun getDelay() = if (scrolling) 350L else 0L

    // 退出：销毁当前页资源
    fun releasePage(
        lastScreen: MeetingScreenItemView?, position: Int, reason: String
    ) {
        lastScreen?.stopWithReason(reason)
        // The queues are cleared before the unsubscribe is posted. In the reverse order the clear
        // would cancel the unsubscribe, and a pending select or refresh task could subscribe again
        // afterwards.
        preloadHandler?.removeCallbacksAndMessages(null)
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler?.post { poolModel?.unsubscribeAllStreams() }
        LogHelper.logInfo("MeetingPagerStreamRule-UI", "releasePage" to "position=$position reason=$reason")
    }

    // 切页：销毁离开的页面
    fun notifyAdjacentPages(
        curItem: MeetingPagerItem<RCRTCVideoView>,
        lastScreen: MeetingScreenItemView?,
        lastPosition: Int,
        position: Int,
        reason: String,
        lastPreItems: List<Pair<MeetingScreenItemView, MeetingPagerItem<RCRTCVideoView>>>,
        screenController: MeetingScreenController
    ) {
        // Staying on the same page leaves nothing to release.
        if (lastPosition == position) return
        // After a jump of two or more pages (e.g. 0→3), the old neighbours are not the pages
        // beside the new one, so every previously preloaded screen is stopped.
        if (abs(lastPosition - position) >= 2) {
            lastPreItems.forEach { it.first.stopWithReason("onPageLeft") }
        } else {
            // On a one-page move, the page on the far side of the old position is no longer
            // adjacent. For example, 3→2 stops page 4 and 3→4 stops page 2. The bounds checks skip
            // indices outside 0 until pageCount.
            if (lastPosition > position) {
                // 向前滑动，释放下一页
                val newPos = lastPosition + 1
                if (newPos < screenController.getPageCount()) {
                    screenController.getScreenView(newPos)?.stopWithReason("onPageLeft")
                }
            } else {
                // 向后滑动，释放上一页
                val newPos = lastPosition - 1
                if (newPos >= 0) {
                    screenController.getScreenView(newPos)?.stopWithReason("onPageLeft")
                }
            }
        }
    }

    // 延迟重置预加载订阅
    fun schedulePreload(
        curItemView: MeetingScreenItemView?, preItems: List<Pair<MeetingScreenItemView, MeetingPagerItem<RCRTCVideoView>>>, item: MeetingPagerItem<RCRTCVideoView>
    ) {
        // Clearing first keeps a single pending reset. When it fires, subscribeOnPreload gets the
        // item with an empty list instead of the neighbours.
        preloadHandler?.removeCallbacksAndMessages(null)
        preloadHandler?.postDelayed({
            poolModel?.subscribeOnPreload(item, listOf())
        }, 3000L)
    }

    // 延迟切换当前页流
    fun scheduleRefresh(
        item: MeetingPagerItem<RCRTCVideoView>, itemView: MeetingScreenItemView, position: Int
    ) {
        // This clears only mainHandler, so it also cancels a pending onPageSelected task.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler?.postDelayed({
            // The view is rebound only while its Activity is alive, but the refresh subscription
            // runs either way.
            if (isContextAlive(itemView.context)) {
                itemView.rebindItem(item, position = position)
            }
            poolModel?.subscribeOnRefresh(item)
        }, getDelay())
    }

    fun onScrollEnd() {
        scrolling = false
    }

    fun onScrollStateChanged(state: Int) {
        // Releasing the finger during a drag starts a fling, and reaching idle from settling ends
        // it.
        if (pageState == ViewPager2.SCROLL_STATE_DRAGGING &&
            state == ViewPager2.SCROLL_STATE_SETTLING
        ) {
            // 手指松开后进入惯性滑动
            scrolling = true
        } else if (pageState == ViewPager2.SCROLL_STATE_SETTLING &&
            state == ViewPager2.SCROLL_STATE_IDLE
        ) {
            // 惯性滑动结束
            scrolling = false
        }
        // The new state is stored only after the comparison, so the next call sees this one as the
        // previous state.
        pageState = state
    }

    // 进入：调度渲染
    fun onPageSelected(
        item: MeetingPagerItem<RCRTCVideoView>, curItemView: MeetingScreenItemView?,
        position: Int, preItems: List<Pair<MeetingScreenItemView, MeetingPagerItem<RCRTCVideoView>>>
    ) {
        preloadHandler?.removeCallbacksAndMessages(null)
        mainHandler?.removeCallbacksAndMessages(null)
        // schedulePreload runs inside this task, so its 3-second timer starts after the delay,
        // e.g. 350 + 3000 ms during a fling.
        mainHandler?.postDelayed({
            if (isContextAlive(curItemView?.context)) {
                // Neighbours are preloaded before the current page is selected, and only while the
                // Activity is alive.
                preItems.forEach { it.first.preloadItem(it.second, position) }
                curItemView?.selectItem(item, position)
            }
            poolModel?.subscribeOnPreload(item, preItems.map { it.second })
            schedulePreload(curItemView, preItems, item)
        }, getDelay())
        LogHelper.logInfo("MeetingPagerStreamRule-UI", "onPageSelected" to position)
    }

    // 销毁：取消全部订阅
    fun releaseAll() {
        preloadHandler?.removeCallbacksAndMessages(null)
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler?.post { poolModel?.unsubscribeAllStreams() }
        LogHelper.logInfo("MeetingPagerStreamRule-UI", "releaseAll" to "")
    }

    companion object ActivityUtil {
        /**
         * A null context counts as dead and so does a finishing or destroyed Activity, while any
         * other Context, such as the application, counts as alive.
         */
        fun isContextAlive(context: Context?): Boolean {
            return when {
                context == null -> false
                context is Activity -> {
                    !(context.isFinishing || context.isDestroyed)
                }

                else -> true
            }
        }
    }
}
