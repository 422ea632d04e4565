/*
 * Emits a stop-document-share failure into the coordinator's loading flow, with the given code and
 * message wrapped as an external error code.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode

/**
 * 类说明：停止分享文档失败
 */

internal class EmitStopDocErrorEvent constructor(
    private val coordinator: ShareCoordinator,
    private val code: Int,
    private val msg: String
) {
    /**
     * Suspends while emitting, so it must be invoked from a coroutine.
     */
    public suspend operator fun invoke() {
        coordinator.loading.emit(
            MeetingError.DeviceError.ScreenShareError.StopDocError(
                MeetingErrorCode.ExternalError(code, msg),
                true
            )
        )
    }
}
