/*
 * Turns a parsed draft into a state update that loads the draft text into the text input panel and
 * flags that panel for reset.
 */
package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.feature.mention.MentionBlock

/**
 *  输入面板草稿的 Partial
 *
 */
sealed class DraftChange : PartialChange {

    /**
     *  @property content 输入面板中输入草稿的文本
     *  @property mentionList 草稿中的 @ 块
     */
    data class ParseDraft(val content: String, val mentionList: List<MentionBlock>) :
        DraftChange()

    /**
     * needReset is set together with draftContent. A null textInputPanel stays null, so no draft
     * is applied.
     */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        is ParseDraft -> oldState.copy(
            textInputPanel = oldState.textInputPanel?.copy(
                needReset = true,
                draftContent = this.content,
            )
        )
    }

}
