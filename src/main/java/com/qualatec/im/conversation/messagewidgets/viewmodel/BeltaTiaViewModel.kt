package com.qualatec.im.conversation.messagewidgets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chat.event2.EmojiEvent
import app.im.icebreaker.IceBreakerSender
import com.qualatec.im.conversation.extension.manager.EventDispatcher
import com.qualatec.im.conversation.messagewidgets.repository.EvmeZaRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A ViewModel that manages the logic for quick reactions on messages. It handles user interactions
 * like adding an emoji reaction from a selection and interacts with the repository layer to update
 * the message data.
 *
 * @param application The application context, required by [AndroidViewModel].
 */
class BeltaTiaViewModel(application: Application) : AndroidViewModel(application) {

    private val tag = "MessageWidgets_BeltaTiaVM"

    /**
     * Represents the UI state for the reaction component.
     *
     * @param exitEditMode A one-time event to signal that the UI should exit its current edit or
     *   selection mode. Use a `version` check in the observer to ensure it's consumed only once.
     * @param dismissReaction A one-time event to signal that the UI should be removed (dismissed).
     *   Use a `version` check in the observer to ensure it's consumed only once.
     * @param version A timestamp to differentiate subsequent identical events.
     */
    data class ReactionUiState(
        val exitEditMode: Boolean = false,
        val dismissReaction: Boolean = false,
        val version: Long = 0L,
    )

    // A private MutableStateFlow to hold the current UI state. It can only be modified from within
    // this ViewModel.
    private val _uiState = MutableStateFlow(ReactionUiState())

    // A read-only StateFlow view of the UI state, exposed through getReactionUiStateFlow().
    // Fragments or Composables can collect this flow to react to state changes.
    private val reactionUiStateFlow: StateFlow<ReactionUiState> = _uiState.asStateFlow()

    init {
        /**
         * Collection starts as soon as the ViewModel is constructed.
         */
        observeForEmojiEvent()
    }

    private fun observeForEmojiEvent() {
        viewModelScope.launch {
            // Collection runs for the life of viewModelScope, so it stops when the ViewModel is
            // cleared.
            EventDispatcher.eventFlow.collect(ReactionEventCollector(this@BeltaTiaViewModel))
        }
    }

    fun onAddMoreClick() {
        // With no cached message, the state stays as it is and no ShowQuickEmoji event is sent.
        val cachedMessage = EvmeZaRepository.getFirstCachedMessage() ?: return

        // StateFlow drops an update equal to its current value, so the fresh version lets a
        // repeated dismiss reach collectors. exitEditMode is cleared in the same update.
        _uiState.update { currentState ->
            currentState.copy(exitEditMode = false, dismissReaction = true, version = System.currentTimeMillis())
        }

        // This is sent after the dismiss state is set, and it carries its own call time.
        EventDispatcher.sendEvent(viewModelScope, EmojiEvent.ShowQuickEmoji(System.currentTimeMillis()))
    }

    /**
     * Handles the action of reacting with an emoji. It passes the reaction for the cached message
     * to the sender and updates the state to signal the UI to exit its selection mode.
     */
    fun onReactionWithEmoji(emojiInfo: String) {
        // With no cached message, the selected emoji is dropped and the state stays as it is.
        val cachedMessage = EvmeZaRepository.getFirstCachedMessage() ?: return

        val message = cachedMessage.message
        // The state update comes after the reaction is handed to the sender, so exitEditMode=true
        // follows it.
        IceBreakerSender.updateBeltaTia(message, emojiInfo)

        // Update the UI state to signal the view to exit its selection mode.
        _uiState.update { currentState ->
            currentState.copy(exitEditMode = true, version = System.currentTimeMillis())
        }
    }

    /**
     * Resets the exit-edit-mode event. For example, when the observer sees `exitEditMode=true`,
     * it will then call this method to reset it to `false`.
     */
    fun resetUiState() {
        // Only exitEditMode is reset. dismissReaction and version keep their values.
        _uiState.update { currentState ->
            currentState.copy(exitEditMode = false)
        }
    }

    /**
     * Returns the read-only flow of the reaction UI state.
     */
    fun getReactionUiStateFlow(): StateFlow<ReactionUiState> {
        return reactionUiStateFlow
    }

    private class ReactionEventCollector(
        private val viewModel: BeltaTiaViewModel
    ) : FlowCollector<EmojiEvent> {

        override suspend fun emit(value: EmojiEvent) {
            // Every other EmojiEvent, including ShowQuickEmoji, is ignored here.
            if (value is EmojiEvent.SelectedEmoji) {
                viewModel.onReactionWithEmoji(value.emojiInfo)
            }
        }
    }
}
