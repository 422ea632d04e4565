/*
 * Tracks which message's reaction view to show: onReactionClick gathers the message ids the
 * clicked message stands for and publishes them through a read-only state flow.
 */
package com.qualatec.im.conversation.reaction.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import cluster.MessageCluster
import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReactionViewModel(application: Application) : AndroidViewModel(application) {
    data class ReactionUiState(
        val showReactionView: Boolean = false,
        val uiMessage: UiMessage? = null,
        val messageIds: List<Int> = ArrayList(),
        val version: Long = 0
    )

    private val _reactionUiStateFlow = MutableStateFlow(ReactionUiState())
    val reactionUiState = _reactionUiStateFlow.asStateFlow()

    fun onReactionClick(uiMessage: UiMessage) {
        /**
         * A MessageCluster gives its own id list; any other message gives a one-element list.
         */
        val messageIds = if (uiMessage is MessageCluster) {
            uiMessage.messageIds
        } else {
            arrayListOf(uiMessage.getMessage().messageId)
        }
        _reactionUiStateFlow.update {
            // The timestamp version keeps repeated clicks on one message from producing equal
            // states, which StateFlow would not re-emit.
            it.copy(showReactionView = true, uiMessage = uiMessage, messageIds = messageIds, version = System.currentTimeMillis())
        }
    }
}
