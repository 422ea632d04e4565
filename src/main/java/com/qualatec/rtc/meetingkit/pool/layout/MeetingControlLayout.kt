/*
 * Looks up the meeting's bottom view and control layout from the host activity when initViews
 * runs; both stay null until then and can be set only here.
 */
package com.qualatec.rtc.meetingkit.pool.layout

import android.view.View
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2

class MeetingControlLayout(host: QuataLiaActivity) : BasePresenter2(host) {
    var bottomView: View? = null
        private set
    var controlLayout: View? = null
        private set
    override val activity: QuataLiaActivity = host

    override fun initViews() {
        bottomView = activity.findViewById(R.id.meeting_bottom_view)
        controlLayout = activity.findViewById(R.id.meeting_control_layout_one)
    }

    /**
     * Nothing to release, because only view references are held.
     */
    override fun onDestroy() {

    }
}
