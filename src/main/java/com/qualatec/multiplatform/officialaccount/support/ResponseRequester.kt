package com.qualatec.multiplatform.officialaccount.support

import app.response.Response2
import platform.PlatformContext
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors.ClientError
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors.ResponseError
import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors.ServerError
import io.ktor.client.plugins.y_2

object ResponseRequester {

    suspend fun <T> request(
        successCode: IntArray,
        requestBlock: suspend () -> Response2<T>,
    ): FutureResult<T> {
        val network = PlatformContext.params.network()
        // Returns client error -3 when offline, before requestBlock runs.
        if (!network.isAvailable()) {
            return FutureResult(
                ClientError(
                    -3,
                    "network is not available",
                ),
            )
        }
        try {
            val response = requestBlock.invoke()
            // Code 0 always counts as success; any other code must be listed in successCode, so an
            // empty array accepts only 0.
            return if (response.code != 0 && !successCode.contains(response.code)) {
                FutureResult(
                    ResponseError(response.code, response.message),
                )
            } else {
                FutureResult(response.data)
            }
        } catch (e: y_2) {
            // y_2 exposes an HTTP response; its status value and description become the
            // ServerError.
            return FutureResult(
                ServerError(
                    e.response.status.value,
                    e.response.status.description,
                ),
            )
        } catch (e: Throwable) {
            // Any other throwable becomes a ClientError; a null message turns into an empty
            // string.
            return FutureResult(
                ClientError(
                    message = e.message ?: "",
                    cause = e,
                ),
            )
        }
    }
}
