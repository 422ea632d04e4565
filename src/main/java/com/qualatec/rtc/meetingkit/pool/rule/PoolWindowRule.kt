package com.qualatec.rtc.meetingkit.pool.rule

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter
import com.qualatec.rtc.meetingkit.pool.video.impl.pip.MeetingPipMainView

/**
 * How the meeting screen goes to a small window (SystemWindowRule drives it). This base has no
 * window of its own: it is not supported, shows nothing and opens nothing; FloatingWindowController
 * is the rule that does.
 */
open class PoolWindowRule {
    open fun isSupported(): Boolean = false

    /** Whether the small window may be shown (the overlay permission is there). */
    open fun isShowing(): Boolean = false

    open fun dismiss() {}

    open fun openMainAndHide(function: () -> Unit) {}

    open fun bindHost(
        host: QuataLiaActivity,
        viewPagerLayout: ViewGroup,
        viewPager: ViewPager2,
        controlPanel: ViewGroup,
        adapter: MeetingScreenAdapter,
        pipLayout: ViewGroup,
        pipVideo: MeetingPipMainView,
    ) {}

    open fun clearHost() {}

    open fun onResumed() {}

    open fun onLeaveBackground() {}

    open fun onEnterBackground() {}

    open fun closeFloatingWindow() {}

    open fun stopFloatingWindow() {}

    open fun prepareFloatingWindow() {}

    open fun showUnsupportedToast() {}

    open fun requestOverlayPermission() {}

    /** A system key (home, recents) asks for the small window: opened when supported and allowed. */
    fun openSystemWindowFromKey(onOpen: () -> Unit) {
        if (isSupported() && isShowing()) openMainAndHide(onOpen)
    }

    /** The screen's button asks for the small window: as a key, but the user is told why not. */
    fun openSystemWindowFromButton(onOpen: () -> Unit) = when {
        !isSupported() -> showUnsupportedToast()
        !isShowing() -> requestOverlayPermission()
        else -> openMainAndHide(onOpen)
    }
}
