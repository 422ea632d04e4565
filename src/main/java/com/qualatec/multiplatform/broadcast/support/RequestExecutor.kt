/*
 * Runs a suspending request and wraps the outcome in a FutureResult. It checks network
 * availability first and treats code 0 or any listed successCode as success. A ktor
 * ResponseException maps to a ServerError carrying the HTTP status, and any other throwable
 * becomes a ClientError, except that coroutine cancellation is rethrown.
 */
package com.qualatec.multiplatform.broadcast.support

import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture
import io.ktor.client.plugins.ResponseException
import kotlin.coroutines.cancellation.CancellationException
import app.response.Response2
import status.sdk.AlriTix

internal object RequestExecutor {
    // FutureResult is built with 1 for a successful result and 2 for an error
    suspend fun <T> executeRequest(
        vararg successCode: Int,
        requestBlock: suspend () -> Response2<out T?>
    ): FutureResult<T?> {
        if (!AlriTix.params.network.isAvailable()) {
            // Returns before requestBlock is ever called, using -3 as the client error code.
            return FutureResult(ObservableFuture.FutureErrors.ClientError(code = -3, message = "network is not available"), 2)
        }
        try {
            val response = requestBlock()
            // With successCode 201, a response code of 0 or 201 succeeds, while 404 yields a
            // ResponseError with the server's message.
            return if (response.code == 0 || successCode.contains(response.code)) {
                FutureResult(response.data, 1)
            } else {
                FutureResult(ObservableFuture.FutureErrors.ResponseError(code = response.code, message = response.message), 2)
            }
        } catch (serverException: ResponseException) {
            return FutureResult(ObservableFuture.FutureErrors.ServerError(code = serverException.response.status.value, message = serverException.response.status.description), 2)
        } catch (e: Throwable) {
            // Rethrown so that cancelling the caller's coroutine is not reported as a ClientError.
            if (e is CancellationException) throw e
            return FutureResult(ObservableFuture.FutureErrors.ClientError(message = e.message ?: "", cause = e), 2)
        }
    }
}
