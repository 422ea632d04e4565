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
        viewPagerLayout.setOnClickListener(host.controlRule.wrapClickListener { v: View? -> })

        // This is paired with unregister in onDestroy so the registry does not keep a destroyed
        // presenter.
        ViewChangeListenerRegistry.register(this)
    }

    override fun onToggleTopPanel(view: View) {
        if (topPanelLayout.getVisibility() == View.VISIBLE) {
            host.controlRule.hideControlPanels()
        } else {
            host.controlRule.showControlPanels()
        }
    }

    override fun onDestroy() {
        ViewChangeListenerRegistry.unregister(this)
    }

}
