/*
 * Coroutine block that reports a screen-share stop failure to the coordinator's loading state,
 * keeping code and msg exactly as given inside the external error.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a StopError (isRetry = true) wrapping ExternalError(code, msg) to the loading state flow.
 */
class ResultMessageEmitter(
    private val owner: ShareCoordinator,
    private val code: Int,
    private val msg: String
) : suspend CoroutineScope.() -> Unit {
    /**
     * p1 is unused; the emit suspends until it returns.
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
