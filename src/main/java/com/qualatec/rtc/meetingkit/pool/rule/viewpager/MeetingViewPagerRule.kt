/*
 * Connects a ViewPager2 and its MeetingScreenAdapter to the activity's pool model. attach stores
 * the views and a weak activity reference, then registers a page-change callback that reports each
 * settled page through poolModel.setViewPage. The other methods push pager items into the adapter,
 * jump to the second page when the model allows it, refresh the pages, and show or hide the pager.
 * attach must run before any other method, because lateinit fields throw on access before they are
 * set; detach unregisters the callback and clears the reference.
 */
package com.qualatec.rtc.meetingkit.pool.rule.viewpager

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import cn.rongcloud.rtc.api.stream.RCRTCVideoView

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter

import java.lang.ref.WeakReference

class MeetingViewPagerRule {
    /**
     * A weak reference does not keep the activity alive; once it is cleared, the ?. chains in the
     * callback skip the model update.
     */
    private var activityRef = WeakReference<QuataLiaActivity>(null)
    private lateinit var controlLayout: RelativeLayout
    private lateinit var viewPagerLayout: FrameLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewAdapter: MeetingScreenAdapter

    /**
     * One lazily created instance is shared, so detach removes the same object that
     * registerCallback added.
     */
    private val viewPagerCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Fires on every scroll frame with the leftmost visible page; the model hears of
                // the page only when the scroll rests exactly on it.
                if (positionOffset == 0f) {
                    activityRef.get()?.poolModel?.setViewPage(position)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A settled scroll also reaches setViewPage through onPageScrolled, so the model
                // can receive the same position twice.
                activityRef.get()?.poolModel?.setViewPage(position)
            }
        }
    }

    fun bindVideoView(it: MeetingMemberPoolState<RCRTCVideoView>) {
        // The adapter gets both the provider and a snapshot of its current pager items.
        viewAdapter.updateItems(viewPager, it.pagerProvider, it.pagerProvider.getPagerItems())
    }

    fun jumpToDefaultScreen(viewModel: QuataLiaModel) {
        if (viewModel.checkJumpDefaultScreen()) {
            viewAdapter.selectSecondPage(viewPager)
        }
    }

    fun attach(
        act: QuataLiaActivity,
        controlLayout: RelativeLayout,
        viewPagerLayout: FrameLayout,
        viewPager: ViewPager2,
        viewAdapter: MeetingScreenAdapter
    ) {
        activityRef = WeakReference(act)
        this.controlLayout = controlLayout
        this.viewPagerLayout = viewPagerLayout
        this.viewPager = viewPager
        this.viewAdapter = viewAdapter
        registerCallback()
    }

    fun detach() {
        viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
        activityRef.clear()
    }

    fun refreshScreens() {
        viewAdapter.notifyIfNonEmpty(viewPager)
    }

    fun registerCallback() {
        // attach already calls this.
        viewPager.registerOnPageChangeCallback(viewPagerCallback)
    }

    fun setViewPagerVisible(isShow: Boolean) {
        // Both branches act only on a real change of viewPagerLayout's visibility. Repeated calls
        // with the same flag therefore do nothing: there is no extra notify and no extra
        // clearTinyScreen.
        if (isShow) {
            if (viewPagerLayout.visibility != View.VISIBLE) {
                controlLayout.visibility = View.VISIBLE
                viewPagerLayout.visibility = View.VISIBLE
                viewAdapter.notifyIfNonEmpty(viewPager)
            }
        } else {
            if (viewPagerLayout.visibility == View.VISIBLE) {
                controlLayout.visibility = View.GONE
                viewPagerLayout.visibility = View.GONE
                viewAdapter.clearTinyScreen()
            }
        }
    }
}
