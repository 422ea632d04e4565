/*
 * Runs a suspend request in a coroutine and drives loading callbacks around it, so that quick
 * requests never show loading and loading that does appear does not flicker. request hands the
 * work to launchRequest with doDirectRequest as the strategy, which calls the request once with
 * the platform name. A failed Result2 or a null result goes to onError, and onFinish runs when the
 * coroutine completes normally. The returned RequestHandle cancels the job and then calls
 * onCancel.
 */
package com.qualatec.rtc.meeting.application.pool.rule

import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.common.extension.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

object RequestExecutor {
    private suspend fun <T> doDirectRequest(
        scope: CoroutineScope,
        systemService: PlatformServices,
        request: suspend (platform: String) -> T
    ): T {
        return request(systemService.platformName)
    }

    private fun <T> launchRequest(
        scope: CoroutineScope,
        onStart: () -> Unit,
        systemService: PlatformServices,
        request: suspend (platform: String) -> T,
        onError: ((Int, String?) -> Unit)?,
        onFinish: () -> Unit,
        onCancel: () -> Unit,
        requestStrategy: suspend (CoroutineScope, PlatformServices, suspend (platform: String) -> T) -> T
    ): RequestHandle {
        val job = scope.launch {
            var loadingTs = 0L
            // Loading is only shown when the request takes longer than 300 ms
            val loadingDelayJob = async {
                delay(300)
                onStart()
                loadingTs = systemService.elapsedRealtime()
            }

            val result = requestStrategy(this, systemService, request)
            if (result is Result2<*>) {
                if (!result.isSuccess) {
                    onError?.invoke(result.code, result.message)
                }
            } else if (result == null) {
                onError?.invoke(-1, null)
            }

            // Once shown, loading stays visible for at least 500 ms
            val now = systemService.elapsedRealtime()
            // If onStart never ran, loadingTs is still 0 and the gap equals the whole clock value,
            // so there is no wait. For example, with a result at 400 ms and onStart at 300 ms, the
            // gap is 100 ms, so it waits 400 ms more and finishes near 800 ms.
            val loadingDiff = now - loadingTs
            if (loadingDiff < 500) {
                delay(max(500 - loadingDiff, 0L))
            }
            loadingDelayJob.cancel()

            onFinish()
        }

        return RequestHandle(job, onCancel)
    }

    fun <T> request(
        scope: CoroutineScope,
        systemService: PlatformServices,
        onStart: () -> Unit,
        request: suspend (platform: String) -> T,
        onFinish: () -> Unit,
        onCancel: () -> Unit,
        onError: ((code: Int, message: String?) -> Unit)?
    ): RequestHandle {
        return launchRequest(scope, onStart, systemService, request, onError, onFinish, onCancel, ::doDirectRequest)
    }
}
