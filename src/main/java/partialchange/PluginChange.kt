package partialchange

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * Plugin entries of the extension area.
 */
sealed class PluginChange : PartialChange {
    /** Shows the plugin entry (the encryption hint). */
    object Show : PluginChange()
    data class Update(val value: Int) : PluginChange()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
