/*
 * Turns the IM client's callback lookup of a message by uid into a suspending call. It yields the
 * message on success and null on any error code.
 */
package com.qualatec.im.conversation.extension.viewmodel

import com.qualatec.baselib.common.log.Logger
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MessageLoader(
    private val messageUid: String
) {
    suspend fun load(): Message? = suspendCancellableCoroutine { continuation ->
        RongIMClient.p().r(
            messageUid,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    // If the coroutine was already cancelled when the result arrives, the value is
                    // dropped and only a warning is logged.
                    continuation.resume(null) {
                        Logger.get().w("ExtensionViewModel", "getMessage cancelled")
                    }
                }

                override fun onSuccess(message: Message?) {
                    continuation.resume(message) {
                        Logger.get().w("ExtensionViewModel", "getMessage cancelled")
                    }
                }
            })
    }
}
