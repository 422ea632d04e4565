/*
 * Maps a request to show the group member list onto a container style change in the text input
 * panel.
 */
package app.conversation.input

import app.choice.Marker2
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class GroupMentionChange : PartialChange {

    /**
     *  点击按钮弹出群友列表
     */
    data class ShowGroupMentionList(val style: Marker2) : GroupMentionChange()

    /**
     * Writes the same field as InputPanelContainerStyle, and is skipped when textInputPanel is
     * null.
     */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        is ShowGroupMentionList -> oldState.copy(
            textInputPanel = oldState.textInputPanel?.copy(
                needChangeContainerStyle = style
            )
        )
    }

}
