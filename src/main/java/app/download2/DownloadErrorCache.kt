/*
 * Keeps a process-wide map from message id to Message for downloads that failed with the
 * network-unavailable error code; failures with any other code are ignored. Callers can then ask
 * whether a message is recorded, drop one entry, or empty the map. A later failure for the same id
 * replaces the stored Message.
 */
package app.download2

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message

object DownloadErrorCache {

    val failedMessages: MutableMap<Int, Message> = mutableMapOf()

    fun recordError(message: Message, errorCode: IRongCoreEnum.CoreErrorCode) {
        val messageId = message.messageId
        val code = errorCode.code
        StringBuilder().append("addDownloadErrorMessage message=").append(messageId)
            .append(" , errorCode=").append(code)
        // Only messages that failed because the network was unavailable are kept
        if (errorCode.code != IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code) {
            return
        }
        failedMessages[message.messageId] = message
    }

    fun clear() {
        failedMessages.clear()
    }

    fun contains(message: Message): Boolean {
        // A message counts as recorded when its id is present, even if the stored Message object
        // is a different instance.
        return failedMessages[message.messageId] != null
    }

    fun remove(message: Message) {
        if (contains(message)) {
            failedMessages.remove(message.messageId)
        }
    }
}
