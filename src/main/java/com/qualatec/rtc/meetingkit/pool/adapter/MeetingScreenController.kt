/*
 * Drives a ViewPager2 of meeting screens by forwarding scroll and selection events to the current
 * QuataLiaModel's stream rule, VideoPoolProxy, VideoLoadRule and WeakViewRegistry. A PageViewCache
 * keeps the bound item view for each position, plus the current page and its view. Page selection
 * reads the old current page first and records the new page only at the end. setMeetingAdapter
 * must be called before any method that reads the adapter. destroyMeeting and stopAllForPip tear
 * down video and stream state in a fixed order.
 */
package com.qualatec.rtc.meetingkit.pool.adapter

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.adapter.item.MeetingMainItemView
import com.qualatec.rtc.meetingkit.pool.video.impl.tiny.MeetingTinyVideoItem
import com.qualatec.rtc.meetingkit.pool.video.loader.rule.VideoLoadRule
import com.qualatec.rtc.meetingkit.pool.video.rule.VideoPoolProxy
import meeting.screen.recycler.PageViewCache
import meeting.screen.recycler.WeakViewRegistry

class MeetingScreenController(private val context: Context) : ViewPager2.OnPageChangeCallback() {
    /**
     * Filled by bindScreenItem with a view per position; onPageSelected updates its current page
     * and view.
     */
    private val itemCache = PageViewCache()

    /**
     * Reading it before setMeetingAdapter throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MeetingScreenAdapter

    fun setMeetingAdapter(meetingAdapter: MeetingScreenAdapter) {
        this.adapter = meetingAdapter
    }

    /**
     * onError runs before clearDelegate, so it is called while the delegate set by
     * setTinyMainScreen is still in place.
     */
    fun destroyMeeting() {
        // 会议销毁：停止 VideoPool 中的视频
        VideoPoolProxy.onError("Meeting destroy")
        // 清理屏幕条目缓存
        itemCache.releaseAll("Meeting destroy")
        // 清除 VideoPool 代理委托
        VideoPoolProxy.clearDelegate()
        // 释放流规则
        getPoolModel().streamRule.releaseAll()
        // 重置视频加载规则状态
        VideoLoadRule.resetState()
    }

    fun getItemData(position: Int): MeetingPagerItem<RCRTCVideoView> {
        return adapter.getItemAt(position)
    }

    /**
     * Delegates to the adapter; a count of 0 makes the page callbacks hide the tiny video or
     * return early.
     */
    fun getPageCount() = adapter.itemCount

    /**
     * Returns null when no view has been cached for that position.
     */
    fun getScreenView(position: Int): MeetingScreenItemView? {
        return itemCache.getView(position)
    }

    /**
     * 获取当前位置的相邻条目
     */
    fun getNeighborItems(position: Int): List<Pair<MeetingScreenItemView, MeetingPagerItem<RCRTCVideoView>>> {
        // For position 0, prevPosition is -1 and fails the >= 0 check; a pair is built only for a
        // position that has a cached view and a valid adapter index.
        val prevPosition = position - 1
        val prev = if (prevPosition >= 0 && itemCache.getView(prevPosition) != null && prevPosition < adapter.itemCount) {
            itemCache.getView(prevPosition)!! to adapter.getItemAt(prevPosition)
        } else null

        val nextPosition = position + 1
        val next = if (nextPosition < getPageCount() && itemCache.getView(nextPosition) != null && nextPosition < adapter.itemCount) {
            itemCache.getView(nextPosition)!! to adapter.getItemAt(nextPosition)
        } else null

        // Holds zero, one or two pairs, previous first; e.g. position 3 with views cached at 2 and
        // 4 gives [(view2, item2), (view4, item4)].
        return listOfNotNull(prev, next)
    }

    /**
     * Read anew on each call, so the controller follows whichever model QuataLiaManager returns at
     * that moment.
     */
    fun getPoolModel(): QuataLiaModel {
        return QuataLiaManager.currentModel()
    }

    fun setTinyMainScreen(tinyMainScreen: MeetingTinyVideoItem) {
        VideoPoolProxy.setDelegate(tinyMainScreen)
    }

    fun bindScreenItem(
        screenView: MeetingScreenItemView,
        position: Int,
        item: MeetingPagerItem<RCRTCVideoView>,
        itemView: MeetingScreenItemView
    ) {
        // When the position is already the current page, the view is not rebound; a refresh is
        // scheduled on the stream rule instead. In both branches itemView is cached for the
        // position.
        if (itemCache.currentPage == position) {
            getPoolModel().streamRule.scheduleRefresh(item, itemView, position)
            itemCache.putView(position, itemView)
            return
        }
        screenView.bindView(position, item)
        itemCache.putView(position, itemView)
    }

    /**
     * Every recycled item also resets VideoLoadRule after its own release.
     */
    fun recycleScreenItem(screenView: MeetingScreenItemView) {
        screenView.releaseView()
        VideoLoadRule.release()
    }

    /**
     * 刷新当前页面的小窗视频
     */
    fun refreshMainVideo() {
        val currentPage = itemCache.currentView

        // Only a MeetingMainItemView exposes dataItem; any other current view, or none, returns
        // early.
        if (currentPage !is MeetingMainItemView) {
            return
        }

        // 数据项没有小窗用户时不刷新
        currentPage.dataItem?.smallUserItem ?: return

        VideoPoolProxy.onClear()
    }

    /**
     * 停止当前页面及所有流，准备切换画中画
     */
    fun stopAllForPip() {
        // Stops the current page's view first, then releases all stream subscriptions, then sends
        // onError to the pool.
        val current = itemCache.currentView
        current?.stopWithReason("stopAllView For Pip")
        getPoolModel().streamRule.releaseAll()
        VideoPoolProxy.onError("stopAllView For Pip")
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)

        // 透传滚动状态给流订阅规则
        getPoolModel().streamRule.onScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With no pages, each scroll callback hides the tiny video and does nothing else.
        if (getPageCount() == 0) {
            // 清理Tiny
            VideoPoolProxy.hide()
            return
        }

        // Only scrolling of page 0 is handled; e.g. dragging page 0 gives offset between 0 and 1
        // and calls onShow, and settling on it gives offset 0 and calls onItemDeleted with the
        // first item.
        if (position != 0) {
            return
        }

        // 恢复
        if (positionOffset == 0f) {
            val currentItem = getItemData(position)
            VideoPoolProxy.onItemDeleted(currentItem)
        }
        // 暂停
        else {
            VideoPoolProxy.onShow()
        }
    }

    override fun onPageSelected(position: Int) {
        if (getPageCount() == 0) {
            return
        }

        // Read before setCurrentPage at the end, so these still describe the page being left.
        val currentPosition = itemCache.currentPage
        val currentView = itemCache.currentView
        val currentItem = getItemData(position)
        val screenView = itemCache.getView(position)

        // 选中第一页时不做清理，其它页都要清理
        if (position != 0) {
            // 进行资源清理
            VideoPoolProxy.onRefresh()
            // Every selected page except 0 triggers onRefresh and then onError on the pool.
            VideoPoolProxy.onError("onPageLeft")
        }

        // 页面切换时：处理订阅、停止旧页面视频
        if (currentPosition != position) {
            // Neighbors of the old page go to the stream rule together with the newly selected
            // item; the old view is paused after that call.
            val oldNeighbors = getNeighborItems(currentPosition)
            getPoolModel().streamRule.notifyAdjacentPages(
                currentItem,
                currentView,
                currentPosition,
                position,
                "PageChange",
                oldNeighbors,
                this
            )
            // 停止旧页面的视频
            currentView?.pauseVideo()
        }

        // 登记当前页及相邻页的视图
        val neighbors = getNeighborItems(position)
        // screenView is null when the selected position has no cached view yet; it is still passed
        // here and to the stream rule.
        WeakViewRegistry.retainVisible(
            item = currentItem,
            curItemView = screenView,
            position = position,
            preItems = neighbors
        )

        // 当前页（含相邻页）的流订阅规则
        getPoolModel().streamRule.onPageSelected(
            item = currentItem,
            curItemView = screenView,
            position = position,
            preItems = neighbors
        )

        // 按当前位置更新视频资源规则
        if (screenView != null) {
            // VideoLoadRule is updated only when a cached view exists for the position.
            VideoLoadRule.updatePosition(
                item = currentItem,
                videoView = screenView,
                position = position
            )
        }

        // 记录当前页
        itemCache.setCurrentPage(position, screenView)
    }
}
