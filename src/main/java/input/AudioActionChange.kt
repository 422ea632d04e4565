package input

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import intent.ExtensionAction

/**
 * Audio playback actions of the extension area.
 */
sealed class AudioActionChange : PartialChange {
    data class PlayAudio(val action: ExtensionAction.ExtensionActionType.PlayAudioAction) : AudioActionChange()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
