/*
 * Message load and send failures, each wrapping the ConnectionError that caused it.
 */
package app.error2

sealed class MessageError {
    // 加载消息错误
    data class LoadMessageError(val externalError: ConnectionError) : MessageError()

    // 发送消息错误
    data class SendMessageError(val externalError: ConnectionError) : MessageError()
}
