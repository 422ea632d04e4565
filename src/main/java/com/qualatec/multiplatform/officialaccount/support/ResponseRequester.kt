/*
 * Runs a suspending request and turns its outcome into a FutureResult instead of throwing. Network
 * availability is checked first. After that, a Response2 code, a Ktor ResponseException or any
 * other Throwable each map to a failed state, while coroutine cancellation still propagates.
 */
package com.qualatec.multiplatform.officialaccount.support

import app.response.Response2
import status.sdk.AlriTix
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors.ClientError
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors.ResponseError
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors.ServerError
import io.ktor.client.plugins.ResponseException
import kotlin.coroutines.cancellation.CancellationException

object ResponseRequester {

    suspend fun <T> request(
        successCode: IntArray = intArrayOf(),
        requestBlock: suspend () -> Response2<T>,
    ): FutureResult<T> {
        val network = AlriTix.params.network
        if (!network.isAvailable()) {
            return FutureResult(
                ClientError(
                    -3,
                    "network is not available",
                ),
                FutureResult.STATE_FAILED,
            )
        }
        try {
            val response = requestBlock.invoke()
            // A code of 0, or one listed in successCode, counts as success; for example, code 7
            // with successCode [7] yields the data, but code 7 with the default empty array yields
            // a ResponseError.
            return if (response.code != 0 && !successCode.contains(response.code)) {
                FutureResult(
                    ResponseError(response.code, response.message),
                    FutureResult.STATE_FAILED,
                )
            } else {
                FutureResult(response.data, FutureResult.STATE_COMPLETED)
            }
        } catch (e: ResponseException) {
            // The HTTP response's status value and description become the ServerError.
            return FutureResult(
                ServerError(
                    e.response.status.value,
                    e.response.status.description,
                ),
                FutureResult.STATE_FAILED,
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not reported as a failed
            // result; this catch must stay ahead of the Throwable catch.
            throw e
        } catch (e: Throwable) {
            // Any other failure becomes a ClientError that keeps the original exception; a null
            // message becomes an empty string.
            return FutureResult(
                ClientError(
                    message = e.message ?: "",
                    cause = e,
                ),
                FutureResult.STATE_FAILED,
            )
        }
    }
}
