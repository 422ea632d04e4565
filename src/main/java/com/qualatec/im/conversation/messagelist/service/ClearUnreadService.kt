package com.qualatec.im.conversation.messagelist.service

import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.manager.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Marks every message of a conversation as read (the conversation's unread count goes to 0).
 */
class ClearUnreadService {

    /** True when the IM service cleared the unread state; false on an error. */
    suspend fun clearUnreadStatus(
        type: Conversation.ConversationType,
        targetId: String,
        channelId: String?
    ): Boolean = suspendCancellableCoroutine { continuation ->
        IMCenter.getInstance().clearMessagesUnreadStatus(type, targetId, channelId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    if (continuation.isActive) continuation.resume(result == true)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    Logger.get().d("ClearUnreadService", "clearUnreadStatus error: $errorCode")
                    if (continuation.isActive) continuation.resume(false)
                }
            })
    }
}
