/*
 * Shows a toast hint whenever a camera operation error arrives. The pool model's shared error flow
 * is wrapped in CameraErrorFlow, which lets only OperatingCameraError values through. For each
 * one, the section picks a message from isOpen and shows it on the injected toast view. Collection
 * runs in the activity's lifecycle scope, and onDestroy cancels the toast.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.operation

import androidx.lifecycle.lifecycleScope
import meeting.event.MeetingError
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CameraHintSection(
    override val host: QuataLiaActivity,
    private val toastView: MeetingToastView
) : BasePresenter2(host) {
    override fun initViews() {
        observeMeetingErrors()
    }

    private fun observeMeetingErrors() {
        val allMeetingError = host.poolModel.allMeetingError
        CameraErrorFlow(allMeetingError).onEach {
            // This cast cannot fail, because CameraErrorFlow forwards only OperatingCameraError
            // values.
            val isOpen = (it as MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError).isOpen
            val msgID =
                if (isOpen) R.string.meeting_camera_off_hint else R.string.meeting_camera_on_hint
            val msg = host.getString(msgID)
            showToast(msg)
        }.launchIn(host.lifecycleScope)
    }

    private fun showToast(msg: String) {
        toastView.show(msg)
    }

    /**
     * A hand-written filter flow. Each call to collect runs the source flow again with a wrapping
     * collector.
     */
    class CameraErrorFlow(private val flow: Flow<MeetingError>) : Flow<MeetingError> {
        class CameraErrorFlowCollector(
            private val collector: FlowCollector<MeetingError>,
        ) : FlowCollector<MeetingError> {
            override suspend fun emit(value: MeetingError) {
                // Every other error is dropped without notice. Forwarding suspends until the
                // downstream onEach has handled the value.
                if (value is MeetingError.MeetingSessionError.LocalUserError.OperatingCameraError) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            this.flow.collect(CameraErrorFlowCollector(collector))
        }

    }

    override fun onDestroy() {
        // Cancels a toast that may still be showing, so it does not stay up after the section is
        // destroyed.
        toastView.cancel()
    }

    companion object
}
