package partialchange

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

/**
 * Link preview of the typed text: loaded, loading or hidden.
 */
sealed class LinkPreviewChange : PartialChange {
    data class Loaded(val text: String?, val url: String?, val title: String?) : LinkPreviewChange()
    object Loading : LinkPreviewChange()
    object Hide : LinkPreviewChange()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
