/*
 * Coroutine block that reports a screen-share stop failure to the coordinator's loading state,
 * using the code and message supplied by the caller.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a StopError (isRetry = true) built from the given code and message.
 */
class CodeMessageEmitter(
    private val owner: ShareCoordinator,
    private val code: Int,
    private val msg: String
) : suspend CoroutineScope.() -> Unit {
    /**
     * The receiver scope p1 is unused; only owner's flow is touched.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        owner.loadingStateFlow.emit(
            MeetingError.DeviceError.ScreenShareError.StopError(
                MeetingErrorCode.ExternalError(code, msg),
                isRetry = true
            )
        )
    }
}
