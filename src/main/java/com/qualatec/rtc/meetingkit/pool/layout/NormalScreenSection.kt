package com.qualatec.rtc.meetingkit.pool.layout

import android.view.View
import android.view.ViewGroup
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.ViewChangeListener
import com.qualatec.rtc.meetingkit.pool.rule.ViewChangeListenerRegistry
import io.BasePresenter2

/**
 * NormalScreen 展示区
 * 负责：根据顶部栏状态切换其显示与隐藏
 */
class NormalScreenSection(override val host: QuataLiaActivity) : BasePresenter2(host), ViewChangeListener {

    private lateinit var viewPagerLayout: ViewGroup
    private lateinit var topPanelLayout: View

    override fun initViews() {
        viewPagerLayout = host.findViewById(R.id.normal_screen_layout)
        // This is the same view as MeetingTopSection.topLayout (same id), so its visibility
        // reflects the panel's current state.
        topPanelLayout = host.findViewById(R.id.meeting_top_layout)

        // The empty body still makes the area clickable, so taps go through controlRule's wrapper.
        viewPagerLayout.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { v: View? -> })

        // This is paired with unregister in onDestroy so the registry does not keep a destroyed
        // presenter.
        ViewChangeListenerRegistry.addListener(this)
    }

    override fun onViewChanged(view: View?) {
        if (topPanelLayout.getVisibility() == View.VISIBLE) {
            host.controlRule.hidePanel()
        } else {
            host.controlRule.showPanel()
        }
    }

    override fun onDestroy() {
        ViewChangeListenerRegistry.removeListener(this)
    }

}
