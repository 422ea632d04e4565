package partialchange

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * Resets the media (recording/playback) status of the input bar.
 */
sealed class MediaStatusChange : PartialChange {
    object Reset : MediaStatusChange()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
