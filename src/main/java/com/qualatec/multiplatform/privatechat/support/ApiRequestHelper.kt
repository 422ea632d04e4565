/*
 * Runs a suspend API call and turns its outcome into a FutureResult, rethrowing only coroutine
 * cancellation. A network check comes first, then the response code decides between data and a
 * ResponseError. Any exception thrown by the call becomes a ServerError (HTTP failure) or a
 * ClientError (anything else).
 */
package com.qualatec.multiplatform.privatechat.support

import com.qualatec.multiplatform.support.future.ObservableFuture.FutureErrors
import com.qualatec.multiplatform.support.future.FutureResult
import io.ktor.client.plugins.ResponseException
import kotlin.coroutines.cancellation.CancellationException
import app.response.Response2
import status.sdk.AlriTix

object ApiRequestHelper {
    // 包装 API 调用并将 ResponseException 转换为 FutureResult，其余异常作为 ClientError 透出（取消除外）
    // FutureResult 第二个参数：1 表示成功，2 表示失败
    suspend fun <T> executeRequest(
        successCode: IntArray,
        requestBlock: suspend () -> Response2<T>
    ): FutureResult<T> {
        // Checked before requestBlock is invoked, so with no network the block never runs and the
        // caller gets a ClientError with code -3.
        if (AlriTix.params.network.isAvailable().not()) {
            return FutureResult(
                FutureErrors.ClientError(
                    code = -3,
                    message = "network is not available"
                ),
                2
            )
        }
        // runCatching also catches CancellationException, which is why the handler below rethrows
        // it; swallowing it would break coroutine cancellation.
        return runCatching {
            requestBlock().let { res ->
                if (res.code == 0 || successCode.contains(res.code)) {
                    FutureResult<T>(res.data, 1)
                } else {
                    FutureResult<T>(
                        FutureErrors.ResponseError(
                            code = res.code,
                            message = res.message
                        ),
                        2
                    )
                }
            }
        }.getOrElse { e ->
            return when (e) {
                is CancellationException -> throw e
                is ResponseException -> {
                    // Ktor's ResponseException carries the HTTP response, so the HTTP status value
                    // and description are reported instead of a body code.
                    FutureResult<T>(
                        FutureErrors.ServerError(
                            code = e.response.status.value,
                            message = e.response.status.description
                        ),
                        2
                    )
                }
                else -> {
                    // Any other throwable is kept as the cause; a null message becomes an empty
                    // string.
                    FutureResult<T>(
                        FutureErrors.ClientError(
                            message = e.message ?: "",
                            cause = e
                        ),
                        2
                    )
                }
            }
        }
    }
}
