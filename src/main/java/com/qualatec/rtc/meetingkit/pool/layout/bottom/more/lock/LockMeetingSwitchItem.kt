/*
 * Binds the lock-meeting switch in a host-provided view to the meeting's locked flag.
 * setParentView must supply the view before initViews, which finds the switch, attaches the click
 * handler and starts mirroring poolModel's basic-info state into it. A click asks poolModel for
 * the opposite of the current locked value, then calls the optional switchClicked callback.
 * onDestroy cancels the collector and drops the view and the callback.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.lock

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.widget.switchbutton.ListItemSwitchButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.BasePresenter2
import app.util5.ClickThrottle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Switch button to lock the meeting.
 */
class LockMeetingSwitchItem(
    override val host: QuataLiaActivity,
    private var switchClicked: (() -> Unit)?
) : BasePresenter2(host) {
    /**
     * Set by setParentView. While it is null, initViews does nothing and settingLockMeeting stays
     * uninitialised.
     */
    private var rootView: View? = null
    private lateinit var settingLockMeeting: ListItemSwitchButton
    private var lockStateJob: Job? = null
    override fun initViews() {
        rootView?.let {
            settingLockMeeting = it.findViewById(R.id.setting_lock_meeting)
            settingLockMeeting.setSwitchButtonClickListener { view ->
                onSwitchClick(view)
            }
            // Runs in the host activity's scope until this presenter is destroyed or re-initialised.
            lockStateJob?.cancel()
            lockStateJob = host.poolModel.uiBasicInfoState.onEach {
                // The checked state comes from each emitted meetingInfo.locked, not from the
                // switch's own click.
                settingLockMeeting.setChecked(it.meetingInfo.locked)
            }.launchIn(host.lifecycleScope)
        }
    }

    @SensorsDataInstrumented
    private fun onSwitchClick(view: View) {
        if (ClickThrottle.isFastClickWithin(300)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Reads the latest state at click time. For example, locked true sends lockMeeting(false).
        with(host.poolModel.uiBasicInfoState.value) {
            val isLocked = meetingInfo.locked
            host.poolModel.lockMeeting(!isLocked)
        }
        switchClicked?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setParentView(parentView: View) {
        this.rootView = parentView
    }

    override fun onDestroy() {
        lockStateJob?.cancel()
        lockStateJob = null
        rootView = null
        // With the callback cleared, any later click skips it.
        switchClicked = null
    }
}
