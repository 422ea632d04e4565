package com.qualatec.multiplatform.blocklist.support

import app.response.Response2
import app.alritix.AlriTix
import com.qualatec.multiplatform.support.future.FutureError.FutureErrors
import com.qualatec.multiplatform.support.future.FutureResult
import io.ktor.client.plugins.y_2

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
        // Checked first so an offline device fails fast with client code -3.
        if (!AlriTix.instance.params.network.isAvailable()) {
            return FutureResult.error(FutureErrors.ClientError(code = -3, message = "network is not available"))
        }
        try {
            val response = requestBlock()
            // Code 0 always counts as success, even when successCode leaves it out.
            if (response.code == 0 || successCode.contains(response.code)) {
                return FutureResult.success(response.data)
            }
            return FutureResult.error(FutureErrors.ResponseError(httpCode = response.code, message = response.message))
        } catch (c: y_2) {
            val code = c.response.e().v0()
            val errorMsg = c.response.e().u0()
            return FutureResult.error(FutureErrors.ServerError(code = code, message = errorMsg))
        } catch (c: Throwable) {
            return FutureResult.error(FutureErrors.ClientError(message = c.message ?: "", e = c))
        }
    }
}
