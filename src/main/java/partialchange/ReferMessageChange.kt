package partialchange

import app.conversation.input.PartialChange
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import io.rong.imlib.model.Message

/**
 * A message was set as the one to refer to.
 */
sealed class ReferMessageChange : PartialChange {
    data class AddRefer(val msg: Message) : ReferMessageChange()

    /** Carries a one-shot editor event (see ExtensionViewModel.mapActionEvents); the UI state is unchanged. */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = oldState
}
