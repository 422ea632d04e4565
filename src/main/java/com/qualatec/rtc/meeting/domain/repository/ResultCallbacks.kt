/*
 * Turns a nullable Result into callbacks. dispatchResult treats a null Result as a failure and
 * otherwise splits on success or failure. deliverResultWithLog builds on it to feed a
 * ResultCallback2 and log the outcome.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainError

internal fun <T> Result<T>?.dispatchResult(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    when {
        this == null -> onFailure(Throwable("result is null"))

        // getOrThrow cannot throw here because isSuccess was checked first.
        this.isSuccess -> onSuccess(this.getOrThrow())

        // A failed Result always holds an exception, so the non-null assertion holds; the three
        // branches cover every case.
        this.isFailure -> onFailure(this.exceptionOrNull()!!)
    }
}

/**
 * Every failure reaches callback as code -1 with the throwable's message. On success,
 * callback runs before the optional onSuccess.
 */
internal fun <T> Result<T>?.deliverResultWithLog(
    requestName: String,
    callback: ResultCallback2<T>,
    onSuccess: ((T) -> Unit)? = null
) {
    // Logging comes after callback and onSuccess, so if either throws, the log line is never
    // written.
    dispatchResult(
        onSuccess = { result ->
            callback.onSuccess(result)
            onSuccess?.invoke(result)
            logInfo(MeetingRepository.TAG, "message" to requestName, "result" to result)
        },
        onFailure = {
            callback.onError(-1, it.message)
            logMainError(MeetingRepository.TAG, "method" to requestName, "error" to it.message)
        }
    )
}
