/*
 * Closed set of connection failures: an external error code with an optional message, or a timeout
 * value.
 */
package app.error2

sealed class ConnectionError {

    // 外部错误
    data class ExternalError(val errorCode: Int, val message: String?) : ConnectionError()

    // 超时错误
    data class TimeoutError(val timeout: Long) : ConnectionError()
}
