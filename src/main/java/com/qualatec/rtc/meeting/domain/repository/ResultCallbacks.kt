package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainError

/**
 * A null receiver counts as failure, so onFailure always gets a non-null Throwable. The success
 * and failure branches cover every Result.
 */
internal fun <T> Result<T>?.dispatchResult(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    when {
        this == null -> onFailure(Throwable("result is null"))

        this.isSuccess -> onSuccess(this.getOrThrow())

        this.isFailure -> onFailure(this.exceptionOrNull()!!)
    }
}

/**
 * Every failure reaches resultCallback as code -1 with the throwable's message. On success,
 * resultCallback runs before the optional onSuccess.
 */
internal fun <T> Result<T>?.deliverResultWithLog(
    message: String,
    resultCallback: ResultCallback2<T>,
    onSuccess: ((T) -> Unit)? = null
) {
    dispatchResult(
        onSuccess = { result ->
            resultCallback.onSuccess(result)
            onSuccess?.invoke(result)
            logInfo(MeetingRepository.TAG, "message" to message, "result" to result)
        },
        onFailure = {
            resultCallback.onError(-1, it.message)
            logMainError(MeetingRepository.TAG, "method" to message, "error" to it.message)
        }
    )
}
