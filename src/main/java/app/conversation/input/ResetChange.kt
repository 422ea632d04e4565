/*
 * Replaces the whole extension UI state with its default.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ResetChange : PartialChange {

    object Reset : ResetChange()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return when (this) {
            // Ignores oldState entirely, which discards every pending flag.
            Reset -> ExtensionUiState.DEFAULT
        }
    }
}
