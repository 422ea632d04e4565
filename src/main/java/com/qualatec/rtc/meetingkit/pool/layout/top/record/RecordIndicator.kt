/*
 * Shows a looping Lottie recording mark in the meeting's top bar, driven by the pool model's
 * record state. initViews binds both views first and then collects uiRecordState in the host's
 * lifecycleScope, so updateState never touches the lateinit fields before they exist. Each
 * emission maps the recording task state to starting or stopping the animation, and onDestroy
 * stops and hides the mark.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.record

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kn.MeetingRecordInfoState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecordIndicator(override val host: QuataLiaActivity) : BasePresenter2(host) {

    private lateinit var recordLayout: LinearLayout
    private lateinit var recordTip: LottieAnimationView

    override fun initViews() {
        recordLayout = host.findViewById(R.id.recording_mark_layout)
        recordTip = host.findViewById(R.id.iv_recording_mark)
        host.poolModel.uiRecordState.onEach { updateState(it) }.launchIn(host.lifecycleScope)
    }

    private fun updateState(recordInfoState: MeetingRecordInfoState) {
        // Any state not matched here falls to the else branch and leaves the mark unchanged.
        when (recordInfoState.recordInfo.taskState) {
            RecordState.RECORDING -> startRecordingTip()
            RecordState.ENDED -> stopRecordingTip(true)
            RecordState.IDLE -> stopRecordingTip(true)
            // a paused recording keeps its mark while it is visible
            RecordState.PAUSED -> stopRecordingTip(!recordInfoState.recordInfo.controlEnable)
            else -> {}
        }
    }

    fun startRecordingTip() {
        // A running animation is cancelled and rewound to a fixed progress first, so each
        // RECORDING emission restarts the loop from the same point.
        if (recordTip.isAnimating) {
            recordTip.cancelAnimation()
            recordTip.progress = 0.3f
        }
        recordLayout.visibility = View.VISIBLE
        recordTip.repeatCount = LottieDrawable.INFINITE
        recordTip.playAnimation()
    }

    fun stopRecordingTip(hideView: Boolean) {
        if (recordTip.isAnimating) {
            recordTip.cancelAnimation()
            recordTip.progress = 0.3f
        }
        // With repeatCount at 0 a later playAnimation runs once; when hideView is false the layout
        // stays visible with the animation frozen.
        recordTip.repeatCount = 0
        if (hideView) {
            recordLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        stopRecordingTip(true)
    }
}
