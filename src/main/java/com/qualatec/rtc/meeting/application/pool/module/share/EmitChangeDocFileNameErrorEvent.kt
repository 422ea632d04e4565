/*
 * Emits a change-document-file-name failure into the coordinator's loading flow, with the given
 * code and message wrapped as an external error code.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode

/**
 * 类说明：修改文档文件名失败
 */

internal class EmitChangeDocFileNameErrorEvent constructor(
    private val coordinator: ShareCoordinator,
    private val code: Int,
    private val msg: String
) {
    /**
     * Suspends while emitting, so it must be invoked from a coroutine.
     */
    public suspend operator fun invoke() {
        coordinator.loading.emit(
            MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError(
                MeetingErrorCode.ExternalError(code, msg),
                true
            )
        )
    }
}
