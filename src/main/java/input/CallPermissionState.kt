package input

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * Outcome of the camera click: camera and microphone permissions, or a call in progress.
 */
sealed class CallPermissionState : PartialChange {
    /** An RTC room is active: the camera cannot be opened. */
    object InRoom : CallPermissionState()
    object PermissionGranted : CallPermissionState()
    object PermissionDenied : CallPermissionState()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
