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
                // Idle blocks the icon from showing on its own, asks for the empty line to be
                // checked again, and expands the press-record panel.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        rejectAutoShowIcon = true,
                        recheckEmptyLine = true
                    ),
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                        collapsed = false
                    )
                )
            }
            // Focus changes do not alter the state here.
            is EditTextFocus -> oldState
            is BlankText -> {
                // With the reference already showing, only re-allow the auto icon and collapse the
                // record panel; focus and reference flags stay as they were.
                if (this.isReferenceShowing) {
                    oldState.copy(
                        textInputPanel = oldState.textInputPanel?.copy(
                            rejectAutoShowIcon = false
                        ),
                        pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(collapsed = true)
                    )
                } else {
                    // Otherwise also focus the edit text and show the reference, so both panels
                    // change in one step.
                    oldState.copy(
                        textInputPanel = oldState.textInputPanel?.copy(
                            editTextFocused = true,
                            referenceShowing = true,
                            rejectAutoShowIcon = false,
                            recheckEmptyLine = true
                        ),
                        pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(collapsed = true)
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
