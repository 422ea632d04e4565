/*
 * Looks up whether the other party of a one-to-one or encrypted conversation is blocked and
 * publishes the answer as a Boolean on a shared flow. getBlockStatus works out the peer id, asks
 * the chat manager, and emits from viewModelScope when the future completes.
 */
package com.qualatec.im.conversation.memberstatus.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import blocklist.BlockGetItemReq
import blocklist.BlockStatusBean
import chat.listener.ConversationListener
import com.qualatec.multiplatform.support.future.FutureResult
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ConversationMemberStatusViewModel(application: Application) :
    AndroidViewModel(application),
    ConversationListener {
    /**
     * Has no replay or buffer, so a result emitted while nothing collects blockStatusState is
     * lost; collectors must subscribe before calling getBlockStatus.
     */
    private val blockStatusFlow = MutableSharedFlow<Boolean>()
    val blockStatusState = blockStatusFlow.asSharedFlow()


    fun getBlockStatus(
        conversationType: Conversation.ConversationType,
        targetId: String
    ) {
        // Any other conversation type returns without a lookup, so no value is emitted for it.
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.ENCRYPTED) {
            // For ENCRYPTED the targetId must contain ";;;", otherwise indexing [1] throws.
            val peerId = if (conversationType == Conversation.ConversationType.ENCRYPTED) {
                // 加密会话：取 targetId 中以 ;;; 分隔的第二段作为对端 userId
                targetId.split(";;;")[1]
            } else {
                targetId
            }
            ImManagerProvider.getChatManager()
                .getBlock(BlockGetItemReq(peerId))
                .addCallback { future: FutureResult<BlockStatusBean> ->
                    viewModelScope.launch {
                        // A null future value and a null isBlock both end up emitted as false.
                        val blockStatus = future.getValue()?.isBlock
                        blockStatusFlow.emit(blockStatus?:false)
                    }
                }
        }
    }


}
