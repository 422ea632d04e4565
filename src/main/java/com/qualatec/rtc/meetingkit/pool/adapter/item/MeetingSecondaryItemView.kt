/*
 * Shows one meeting page as four video slots: slot i displays userItems[i] in list order, and any
 * slot past the end of the list is cleared and shows a cover background. The entry points differ
 * in how much they load. bindView only binds the user to a slot, preloadItem binds and preloads,
 * and selectItem and rebindItem bind and load resources. Each entry point first records the item
 * and reapplies the default style to all slots. While the view is attached to a QuataLiaActivity,
 * panel visibility events move the user info of the third and fourth slots so it stays above the
 * settings view.
 */
package com.qualatec.rtc.meetingkit.pool.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import com.qualatec.rtc.meetingkit.pool.rule.AutoHidePanelController
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView
import app.util5.ViewLayoutUtils

class MeetingSecondaryItemView : MeetingScreenItemView, AutoHidePanelController.VisibilityListener {
    private lateinit var firstVideoItem: MeetingVideoView
    private lateinit var secondVideoItem: MeetingVideoView
    private lateinit var thirdVideoItem: MeetingVideoView
    private lateinit var fourthVideoItem: MeetingVideoView
    /**
     * The order of this list sets which user goes in which slot, so it must match the index order
     * of userItems.
     */
    private lateinit var allVideoItems: List<MeetingVideoView>
    private var currentPage: MeetingPagerItem<RCRTCVideoView>? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = inflate(context, R.layout.meeting_screen_item_four_layout, this)
        firstVideoItem = view.findViewById(R.id.video_one)
        secondVideoItem = view.findViewById(R.id.video_two)
        thirdVideoItem = view.findViewById(R.id.video_three)
        fourthVideoItem = view.findViewById(R.id.video_four)
        allVideoItems = listOf(firstVideoItem, secondVideoItem, thirdVideoItem, fourthVideoItem)
        applyDefaultColor()
    }

    override fun bindView(page: Int, item: MeetingPagerItem<RCRTCVideoView>) {
        currentPage = item
        applyDefaultColor()
        // For example, with three users, slots 0 to 2 are bound and slot 3 is unbound and covered.
        // Users after the fourth are never shown.
        allVideoItems.forEachIndexed { childPage, videoItem ->
            if (childPage < item.userItems.size) {
                videoItem.bindItem(item.userItems[childPage], page, "onBindView")
            } else {
                videoItem.unbindResource("onBindView None User")
                videoItem.showCoverWithBackground()
            }
        }
    }

    override fun preloadItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        currentPage = item
        applyPreload(item, page, "onPagePreload")
    }

    override fun selectItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        currentPage = item
        refreshPage(item, page, "onPageSelected")
    }

    override fun rebindItem(item: MeetingPagerItem<RCRTCVideoView>, page: Int) {
        currentPage = item
        refreshPage(item, page, "onPageReBind")
    }

    override fun releaseView() {

    }

    override fun pauseVideo() {
        // Releases resources on all four slots. stopWithReason instead unbinds each slot and
        // passes the caller's reason through.
        allVideoItems.forEach { it.releaseResources() }
    }

    override fun stopWithReason(reason: String) {
        allVideoItems.forEach { it.unbindResource(reason) }
    }

    /**
     * Used when a page is selected or rebound, so each slot gets both bindItem and bindResource.
     * The entry string is passed on so calls can be told apart.
     */
    private fun refreshPage(item: MeetingPagerItem<RCRTCVideoView>, page: Int, entry: String) {
        applyDefaultColor()
        allVideoItems.forEachIndexed { childPage, videoItem ->
            if (childPage < item.userItems.size) {
                videoItem.bindItem(item.userItems[childPage], page, entry)
                videoItem.bindResource(item.userItems[childPage], page, entry)
            } else {
                videoItem.unbindResource("$entry None User")
                videoItem.showCoverWithBackground()
            }
        }

    }

    /**
     * Unlike refreshPage, empty slots here are only covered and not unbound.
     */
    fun applyPreload(item: MeetingPagerItem<RCRTCVideoView>, page: Int, entry: String) {
        applyDefaultColor()
        allVideoItems.forEachIndexed { childPage, videoItem ->
            if (childPage < item.userItems.size) {
                videoItem.bindItem(item.userItems[childPage], page, entry)
                videoItem.preloadResource(item.userItems[childPage], page, entry)
            } else {
                videoItem.showCoverWithBackground()
            }
        }
    }

    fun applyDefaultColor() {
        applyIconStyle(allVideoItems, R.color.color_152B38)
    }

    fun applyIconStyle(
        allWrappers: List<MeetingVideoView>,
        @ColorRes colorRes: Int,
        iconDpSize: Float = 108f,
    ) {
        // Every slot gets the same color, icon size (108 dp unless given), flag and ratio.
        allWrappers.forEach { it.setCustomStyle(colorRes, iconDpSize, true, 1.7777778f) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only when the context is a QuataLiaActivity itself;
        // onDetachedFromWindow removes it the same way.
        val activity = context as? QuataLiaActivity ?: return
        activity.controlRule.addListener(this, true)
    }

    override fun onDetachedFromWindow() {
        (context as? QuataLiaActivity)?.controlRule?.removeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(isShow: Boolean, panel: View?, setting: View?) {
        // Without a settings view there is nothing to measure against, so the user info keeps its
        // current position.
        if (setting == null) return
        // Only these two slots are moved. The first and second slots are never adjusted.
        adjustUserInfo(thirdVideoItem, isShow, setting)
        adjustUserInfo(fourthVideoItem, isShow, setting)
    }

    fun adjustUserInfo(videoItem: MeetingVideoView, isShow: Boolean, setting: View) {
        if (videoItem.getUserInfoLayout() == null) return
        val container = videoItem.getVideoContainer()
        val userInfoLayout = videoItem.getUserInfoLayout()!!
        // The measurement waits until the container has been laid out, so the screen positions and
        // the info height are current.
        ViewLayoutUtils.runAfterLayout(container) {
            val containerLocation = IntArray(2)
            container.getLocationOnScreen(containerLocation)
            val settingLocation = IntArray(2)
            // For example, with container bottom 800, settings top 600 px below the container's
            // screen top, and info height 100: when shown, y = min(800, 600) − 100 = 500; when
            // hidden, y = 800 − 100 = 700. A negative result is clamped to 0.
            setting.getLocationOnScreen(settingLocation)
            // Keep the user info above the settings panel while it is shown, else at the container's bottom
            userInfoLayout.y = 0F.coerceAtLeast(
                container.bottom.toFloat().coerceAtMost(
                    if (isShow)
                        (settingLocation[1] - containerLocation[1]).toFloat()
                            .coerceAtLeast(0F)
                    else container.bottom.toFloat()
                ) - userInfoLayout.height
            )
        }
    }

    /**
     * The adapter uses this item view itself as the page's view.
     */
    override val view: View get() = this
}
