package partialchange

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import input.ExtensionActionChange

/**
 * Editing state of the input bar, forwarded to the view as editor events.
 */
sealed class InputEvent : ExtensionActionChange {
    /** The input bar started editing. */
    object Start : InputEvent()
    object Stop : InputEvent()
    object Cancel : InputEvent()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
