/*
 * Wraps the given code and message as an external error inside a screen-share stop error and emits
 * it into the coordinator's loading flow.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode

class ShareStatusEmitter(
    private val coordinator: ShareCoordinator,
    private val code: Int,
    private val msg: String,
) {
    suspend fun emit() {
        coordinator.loading.emit(
            MeetingError.DeviceError.ScreenShareError.StopError(
                MeetingErrorCode.ExternalError(code, msg),
                true
            )
        )
    }
}
