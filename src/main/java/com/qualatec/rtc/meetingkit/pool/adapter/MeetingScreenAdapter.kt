/*
 * Feeds a ViewPager2 with meeting video pages. Each item's pagerStyle is its view type, and
 * MeetingItemViewFactory creates the views from the classes registered in init. Binding and
 * recycling go to a MeetingScreenController, which receives this adapter back through
 * setController. Until a controller is set, bind, recycle and control calls do nothing.
 * updateItems diffs the old list against the new one, swaps in the new list and provider,
 * dispatches the diff and then rebinds the visible page.
 */
package com.qualatec.rtc.meetingkit.pool.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.PagerProvider
import com.qualatec.rtc.meetingkit.pool.adapter.item.MeetingMainItemView
import com.qualatec.rtc.meetingkit.pool.adapter.item.MeetingSecondaryItemView
import com.qualatec.rtc.meetingkit.pool.adapter.support.MeetingDiffCallBack
import com.qualatec.rtc.meetingkit.pool.video.impl.tiny.MeetingTinyVideoItem
import meeting.view.MeetingItemViewFactory

class MeetingScreenAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemFactory = MeetingItemViewFactory()
    /**
     * When set, its pages take precedence over items for positions below its page count.
     */
    private var itemProvider: PagerProvider<RCRTCVideoView>? = null
    private var items: List<MeetingPagerItem<RCRTCVideoView>> = emptyList()
    private var controller: MeetingScreenController? = null


    /**
     * Only these two view classes are registered, so an item's pagerStyle must match one of them
     * for onCreateViewHolder to find a class.
     */
    init {
        // 注册视图类
        itemFactory.registerViewClass(1, MeetingMainItemView::class.java)
        itemFactory.registerViewClass(
            4, MeetingSecondaryItemView::class.java
        )
    }

    /**
     * Example: a provider with 2 pages and 5 items serves position 1 from the provider and
     * position 3 from items. A position at or beyond items.size throws IndexOutOfBoundsException.
     */
    fun getItemAt(position: Int): MeetingPagerItem<RCRTCVideoView> {
        itemProvider?.let {
            if (position < it.getPageCount()) {
                return it.getPagerItem(position)
            }
        }
        return items[position]
    }

    /**
     * With at least two pages, it jumps to index 1 without animation and then rebinds that page.
     */
    fun selectSecondPage(viewPager: ViewPager2) {
        if (1 < itemCount) {
            viewPager.setCurrentItem(1, false)
            notifyItemChanged(viewPager.currentItem)
        }
    }


    fun release() {
        controller?.destroyMeeting()
    }

    /**
     * The tiny screen is cleared first, then the current pages are rebound, and finally the
     * controller refreshes the main video.
     */
    fun refreshPages(viewPager: ViewPager2) {
        clearTinyScreen()
        notifyIfNonEmpty(viewPager)
        controller?.refreshMainVideo()
    }

    /**
     * For example, currentItem 3 with 3 items skips the rebind because that page no longer exists.
     */
    fun notifyIfNonEmpty(viewPager: ViewPager2) {
        if (items.isNotEmpty() && viewPager.currentItem < items.size) {
            notifyDataSetChanged()
        }
    }

    fun updateItems(
        viewPager: ViewPager2,
        allProvider: PagerProvider<RCRTCVideoView>,
        allItems: List<MeetingPagerItem<RCRTCVideoView>>
    ) {
        // The diff is computed against the old list before items is replaced, with move detection
        // on. Items and provider are both swapped before dispatch, so later binds read the new
        // data through getItemAt.
        MeetingDiffCallBack(items, allItems).let {
            val result = DiffUtil.calculateDiff(it, true)
            items = allItems
            itemProvider = allProvider
            result.dispatchUpdatesTo(this)
            // The current page is rebound even when the diff found it unchanged.
            if (items.isNotEmpty() && viewPager.currentItem < items.size) {
                notifyItemChanged(viewPager.currentItem)
            }
        }

    }

    fun setController(controller: MeetingScreenController) {
        this.controller = controller
        this.controller?.setMeetingAdapter(this)
    }

    fun showTinyMainScreen(tinyMainScreen: MeetingTinyVideoItem) {
        controller?.setTinyMainScreen(tinyMainScreen)
    }

    fun clearTinyScreen() {
        controller?.stopAllForPip()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * pagerStyle is used directly as the view type, so it must be one of the ints registered in
     * init.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItemAt(position)
        return data.pagerStyle
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        holder as MeetingViewHolder
        val pagerItem = getItemAt(position)

        controller?.bindScreenItem(
            holder.getScreenItemView(),
            position,
            pagerItem,
            holder.getScreenItemView(),
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val meetingItemView = itemFactory.createView(parent.context, viewType)
        // ViewPager2 requires its pages to fill it, so each page gets MATCH_PARENT in both
        // dimensions.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        (meetingItemView as View).layoutParams = layoutParams
        // The controller receives each new screen item as soon as its holder is created, not only
        // on recycling.
        return MeetingViewHolder(meetingItemView.view).also {
            controller?.recycleScreenItem(it.getScreenItemView())
        }

    }

    class MeetingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This assumes the factory's view implements MeetingScreenItemView. Otherwise the cast
         * throws ClassCastException.
         */
        fun getScreenItemView(): MeetingScreenItemView {
            return itemView as MeetingScreenItemView
        }
    }

    companion object

}
