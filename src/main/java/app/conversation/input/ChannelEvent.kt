package app.conversation.input

import app.choice.Choice
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * Changes that the conversation's channel state (block, group membership, organisation, secret
 * chat) makes to the input bar. A change that carries a Choice sets it as the bar's bannedType; one
 * that also carries a tip sets that string as bannedReasonResId (null or -1: no tip).
 */
sealed class ChannelEvent : PartialChange {

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return oldState
    }

    /** Removing the peer from the block list failed; the input bar stays as it is. */
    object BlockStatusEvent : ChannelEvent()

    /** A request failed with this error code; the input bar stays as it is. */
    data class Error(val code: Int) : ChannelEvent()

    /** The peer is no longer blocked: the input bar is no longer banned (a waiting secret chat keeps its state). */
    object Unblocked : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            if (oldState.bannedType == Choice.Always) {
                return oldState
            }
            return oldState.copy(bannedType = Choice.No)
        }
    }

    /** The peer is blocked: the bar shows the block tip. */
    data class ShowTip(val choice: Choice, val resId: Int?) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice, bannedReasonResId = resId)
        }
    }

    /** The user is in the group again. */
    data class ChoiceDialog(val choice: Choice) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice)
        }
    }

    /** The user is no longer in the group: the bar shows that tip. */
    data class SkipTip(val choice: Choice, val resId: Int?) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice, bannedReasonResId = resId)
        }
    }

    /** The user is in the conversation's organisation. */
    data class HideOrgDialog(val choice: Choice) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice)
        }
    }

    /** The user has left the conversation's organisation. */
    data class ShowOrgDialog(val choice: Choice) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice)
        }
    }

    /** Changes of a chat with a robot. */
    sealed class RobotChat : ChannelEvent()

    /** A robot chat starts. */
    data class ShowChoice(val choice: Choice) : RobotChat() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice)
        }
    }

    /** The secret chat is closed or refused (status 2 or 3). */
    data class HideChoice(val choice: Choice, val resId: Int) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice, bannedReasonResId = resId)
        }
    }

    /** The secret chat waits in this session state (the string that tells it). */
    data class ChoiceState(val choice: Choice, val sessionState: Int) : ChannelEvent() {
        override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
            return oldState.copy(bannedType = choice, bannedReasonResId = sessionState)
        }
    }
}
