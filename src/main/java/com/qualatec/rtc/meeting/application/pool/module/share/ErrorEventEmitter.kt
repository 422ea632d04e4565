/*
 * Coroutine block that reports a failed document-share start to the coordinator's loading state,
 * passing code and msg unchanged into the external error.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a StartDocError (isRetry = true) wrapping ExternalError(code, msg) to the loading state flow.
 */
class ErrorEventEmitter(
    private val owner: ShareCoordinator,
    private val code: Int,
    private val msg: String
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope p1 is unused; invoke returns once the suspending emit returns.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        owner.loadingStateFlow.emit(
            MeetingError.DeviceError.ScreenShareError.StartDocError(
                MeetingErrorCode.ExternalError(code, msg),
                isRetry = true
            )
        )
    }
}
