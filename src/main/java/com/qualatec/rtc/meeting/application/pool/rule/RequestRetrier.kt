/*
 * Runs a request in a coroutine, retrying failures every 3 seconds within a 30-second budget, and
 * drives loading callbacks around it. retry binds launchRetry to the doRetryRequest strategy.
 * launchRetry signals loading only after 300 ms, reports errors, and keeps loading visible for at
 * least 500 ms. It then calls onFinish whatever the outcome. The caller gets a RequestHandle built
 * from the job and a lambda that calls onCancel.
 */
package com.qualatec.rtc.meeting.application.pool.rule

import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.meeting.domain.common.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object RequestRetrier {
    fun <T : ApiResult<*>> retry(
        scope: CoroutineScope,
        systemService: PlatformServices,
        onStart: () -> Unit,
        request: suspend (String) -> T,
        onFinish: () -> Unit,
        onCancel: () -> Unit,
        onError: ((code: Int, msg: String?) -> Unit)?
    ): RequestHandle {
        return launchRetry(
            scope,
            onStart,
            systemService,
            request,
            onError,
            onFinish,
            onCancel,
            ::doRetryRequest
        )
    }

    private fun <T : ApiResult<*>> launchRetry(
        scope: CoroutineScope,
        onStart: () -> Unit,
        systemService: PlatformServices,
        request: suspend (String) -> T,
        onError: ((code: Int, msg: String?) -> Unit)?,
        onFinish: () -> Unit,
        onCancel: () -> Unit,
        requestStrategy: suspend (CoroutineScope, PlatformServices, suspend (String) -> T) -> T?
    ): RequestHandle {
        val job = scope.launch {
            // Stays 0 if onStart never ran, so the duration below is then the raw clock reading.
            var loadingTs = 0L
            // onStart only fires if the request is still running after 300 ms
            val loadingJob = async {
                delay(300L)
                onStart()
                loadingTs = systemService.elapsedRealtime()
            }
            val finalResult = requestStrategy(this, systemService, request)

            // A null result only comes when the scope is inactive before the first attempt; an
            // exhausted retry budget returns the last failed result instead.
            if (finalResult == null) {
                onError?.invoke(-1, "timeout")
            } else if (finalResult.isSuccess.not()) {
                onError?.invoke(finalResult.code, finalResult.message)
            }
            // keep the loading state visible for at least 500 ms
            val finalDuration = systemService.elapsedRealtime() - loadingTs
            if (finalDuration < 500L) {
                // Example: onStart at clock 1000 and a result at 1200 give a duration of 200, so
                // it waits 300 more.
                val shouldWaitFor = maxOf(500L - finalDuration, 0)
                delay(shouldWaitFor)
            }
            // Cancelling stops a pending onStart from firing after the result and lets the
            // launched job complete without waiting for that child.
            loadingJob.cancel()
            onFinish()
        }
        return RequestHandle(job) {
            onCancel()
        }
    }

    private suspend fun <T : ApiResult<*>> doRetryRequest(
        scope: CoroutineScope,
        systemService: PlatformServices,
        request: suspend (String) -> T
    ): T? {
        // Holds the last failure code; it is only written, never read.
        var errTs = -1
        val platform = systemService.platformName
        var startTs = systemService.elapsedRealtime()
        // Just after startTs the time part always holds, so this effectively checks only that the
        // scope is active.
        var canContinue = scope.isActive && systemService.elapsedRealtime() - startTs < 30000L
        if (canContinue.not()) {
            return null
        }
        var result = request.invoke(platform)
        while (result.isSuccess.not()) {
            errTs = result.code
            when (errTs) {
                // this error code is final and is not retried
                42306 -> {
                    break
                }

                else -> {
                    // With instant requests, attempts run at 0, 3, ..., 27 s and the check fails
                    // at 30 s, giving 10 attempts. The delay also ends the loop by throwing if the
                    // scope is cancelled.
                    delay(3000L)
                    canContinue =
                        scope.isActive && systemService.elapsedRealtime() - startTs < 30000L
                    if (canContinue.not()) {
                        break
                    }
                    // Each attempt is passed the same platform name read once above.
                    result = request.invoke(platform)
                }
            }
        }
        return result
    }

}
