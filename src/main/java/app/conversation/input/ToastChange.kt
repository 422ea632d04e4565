/*
 * Carries a toast message without changing the UI state.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ToastChange : PartialChange {

    data class ShowToast(val message: String) : ToastChange()

    /**
     * Returns oldState itself, so reducing this change does nothing.
     */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return oldState
    }

}
