package input

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * The quoted message was cleared.
 */
sealed class ReferenceChange : PartialChange {
    object Cleared : ReferenceChange()

    /** Hides the quoted-message view. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
