/*
 * Reducer that applies one search configuration to the conversation UI state in a single copy.
 */
package app.conversation.input

import android.view.View
import app.choice.Choice
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class SearchUiAction : PartialChange {

    data class SearchUiState(
        val isShowSearch: Boolean,
        val view: View?,
        val isShowInputPanel: Boolean,
        val bannedType: Choice,
        val bannedTextResId: Int?
    ) : SearchUiAction()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return when (this) {
            is SearchUiState -> {
                // isShowSearch sets both softKeyboardVisible and editTextReadable to the same
                // value. The view and the ban fields replace the old values outright, even when
                // they are null.
                oldState.copy(
                    showInputPanel = this.isShowInputPanel,
                    softKeyboardVisible = this.isShowSearch,
                    editTextReadable = this.isShowSearch,
                    inputViewConfig = this.view,
                    bannedType = this.bannedType,
                    bannedTextResId = this.bannedTextResId
                )
            }
        }
    }
}
