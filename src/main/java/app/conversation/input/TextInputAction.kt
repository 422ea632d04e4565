package app.conversation.input

import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.feature.mention.MentionBlock

/**
 * Each action maps the old ExtensionUiState to a new one; a null panel stays null, because each
 * copy goes through ?.
 */
sealed class TextInputAction : PartialChange {

    object IdleAction : TextInputAction()

    data class EditTextFocus(val isFocus: Boolean) : TextInputAction()

    data class BlankText(val isReferenceShowing: Boolean) : TextInputAction()

    data class GroupMention(val content: String, val mentionBlocks: List<MentionBlock>) : TextInputAction()

    data class UpdateIconGravity(val textContent: String) : TextInputAction()

    data class EmojiChanged(
        val isEmojiVisible: Boolean,
        val isMicAnimationVisible: Boolean
    ) : TextInputAction()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        return when (this) {
            is IdleAction -> {
                // Text to send: the send button shows in place of the record button, and the
                // empty line is checked again.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        isShowSendTextBtn = true,
                        recheckEmptyLine = true
                    ),
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                        isShowRecordBtn = false
                    )
                )
            }
            // Focus changes do not alter the state here.
            is EditTextFocus -> oldState
            is BlankText -> {
                // No text: the record button shows in place of the send button; with the reference
                // already showing, focus and reference flags stay as they were.
                if (this.isReferenceShowing) {
                    oldState.copy(
                        textInputPanel = oldState.textInputPanel?.copy(
                            isShowSendTextBtn = false
                        ),
                        pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(isShowRecordBtn = true)
                    )
                } else {
                    // Otherwise also focus the edit text and show the reference, so both panels
                    // change in one step.
                    oldState.copy(
                        textInputPanel = oldState.textInputPanel?.copy(
                            editTextFocused = true,
                            referenceShowing = true,
                            isShowSendTextBtn = false,
                            recheckEmptyLine = true
                        ),
                        pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(isShowRecordBtn = true)
                    )
                }
            }
            // Mention changes do not alter the state here.
            is GroupMention -> oldState
            is UpdateIconGravity -> {
                // The text is stored with the flag so the icon gravity is worked out from this
                // exact content.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        updateIconGravity = true,
                        textContent = this.textContent
                    )
                )
            }
            is EmojiChanged -> {
                // Emoji and mic animation visibility are always set together from the one action.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        emojiVisible = this.isEmojiVisible,
                        micAnimationVisible = this.isMicAnimationVisible
                    )
                )
            }
        }
    }
}
