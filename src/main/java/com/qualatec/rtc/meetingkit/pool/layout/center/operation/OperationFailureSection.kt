/*
 * Shows one generic "operation failed" toast for hand-raise failures. OperationFailureFlow wraps
 * the pool model's error flow, and its collector asks this section's checkOperationEvent before
 * forwarding each error. That keeps the matching rule in the section, while the flow classes only
 * pass values along. Every matching error shows the same string, whatever its type. The toast is
 * cancelled in onDestroy.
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

class OperationFailureSection(
    override val host: QuataLiaActivity,
    private val toastView: MeetingToastView
) : BasePresenter2(host) {
    override fun initViews() {
        observeMeetingErrors()
    }

    private fun observeMeetingErrors() {
        val allMeetingError = host.poolModel.allMeetingError
        // Passing this lets the nested flow call the private checkOperationEvent, which Kotlin
        // allows nested classes to reach.
        OperationFailureFlow(allMeetingError, this).onEach {
            showToast(host.getString(R.string.meeting_operation_failed))
        }.launchIn(host.lifecycleScope)
    }

    /**
     * Returns true only for three errors: a failure to lower a remote user's hand, and local
     * hand-up or hand-down errors. Every other error returns false and shows no toast.
     */
    private fun checkOperationEvent(event: MeetingError): Boolean {
        return when (event) {
            is MeetingError.MeetingSessionError.MeetingControlError.HandDownRemoteUserFailed -> true
            is MeetingError.MeetingSessionError.LocalUserError.HandUpError -> true
            is MeetingError.MeetingSessionError.LocalUserError.HandDownError -> true
            else -> {
                false
            }
        }
    }

    private fun showToast(msg: String) {
        toastView.show(msg)
    }

    override fun onDestroy() {
        toastView.cancel()
    }

    class OperationFailureFlow(
        private val flow: Flow<MeetingError>,
        private val section: OperationFailureSection
    ) : Flow<MeetingError> {
        class OperationFailureFlowCollector(
            private val collector: FlowCollector<MeetingError>,
            private val section: OperationFailureSection
        ) : FlowCollector<MeetingError> {
            override suspend fun emit(value: MeetingError) {
                // The check runs once for each upstream value. Values that do not match are never
                // emitted downstream.
                if ( section.checkOperationEvent(value)) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            // Each downstream collector gets its own wrapper, and each collection runs the source
            // flow again.
            this.flow.collect(OperationFailureFlowCollector(collector, section))
        }

    }

    companion object
}
