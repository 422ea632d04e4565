/*
 * Wraps a suspending network call into a FutureResult instead of letting it throw. It checks
 * network availability first, then runs the request and treats code 0 or any listed success code
 * as completed. Failures are sorted into response, server and client errors. Cancellation is
 * rethrown so coroutine cancellation still propagates.
 */
package com.qualatec.multiplatform.blocklist.support

import app.response.Response2
import status.sdk.AlriTix
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors
import com.qualatec.multiplatform.support.future.FutureResult
import io.ktor.client.plugins.ResponseException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 内部网络请求处理
 */
internal object SafeRequest {

    /**
     * 统一处理网络请求，包含异常捕获
     * @param successCode 成功的 code 列表（code 为 0 时总是成功）
     * @param requestBlock 网络请求逻辑
     */
    suspend fun <T> executeRequest(
        vararg successCode: Int = intArrayOf(0),
        requestBlock: suspend () -> Response2<T>
    ): FutureResult<T> {
        // When no network is available it fails fast with client code -3 and never runs the
        // request.
        if (!AlriTix.params.network.isAvailable()) {
            return FutureResult(FutureErrors.ClientError(code = -3, message = "network is not available"), FutureResult.STATE_FAILED)
        }
        try {
            val response = requestBlock()
            // Code 0 always passes on top of the listed codes; for example, successCode 200
            // accepts both 0 and 200.
            if (response.code == 0 || successCode.contains(response.code)) {
                return FutureResult(response.data, FutureResult.STATE_COMPLETED)
            }
            return FutureResult(FutureErrors.ResponseError(code = response.code, message = response.message), FutureResult.STATE_FAILED)
        } catch (c: ResponseException) {
            // HTTP error statuses raised by Ktor become a ServerError with the status code and
            // description.
            val code = c.response.status.value
            val errorMsg = c.response.status.description
            return FutureResult(FutureErrors.ServerError(code = code, message = errorMsg), FutureResult.STATE_FAILED)
        } catch (c: CancellationException) {
            throw c
        } catch (c: Throwable) {
            return FutureResult(FutureErrors.ClientError(message = c.message ?: "", cause = c), FutureResult.STATE_FAILED)
        }
    }
}
