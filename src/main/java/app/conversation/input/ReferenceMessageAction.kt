/*
 * Reducers for the reply-preview area of the text input panel: showing a message to reply to,
 * restoring one from a draft, closing it, or leaving the state as it is. Each case except NoChange
 * returns a new ExtensionUiState through copy. The text panel is copied only when it exists, so a
 * null panel stays null.
 */
package app.conversation.input

import app.choice.Marker2
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import io.rong.imlib.model.Message

sealed class ReferenceMessageAction : PartialChange {

    /**
     * 展示要回复的消息, 给用户编辑
     */
    data class ShowReferenceMessageView(val message: Message, val style: Marker2) : ReferenceMessageAction()

    /**
     * 收起要回复的消息
     */
    data class CloseReferenceMessageView(val style: Marker2) : ReferenceMessageAction()

    /**
     * 把消息草稿回显
     */
    data class ShowReferenceMessageDraft(val message: Message, val style: Marker2) : ReferenceMessageAction()

    object NoChange : ReferenceMessageAction()

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        /**
         * ShowReferenceMessageView and ShowReferenceMessageDraft set the same three fields the
         * same way; only the action type differs. Closing clears referenceMessage but still
         * applies its own background style.
         */
        return when (this) {

            is ShowReferenceMessageView -> oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                            isShowReferenceView = true,
                            referenceMessage = this.message,
                            inputPanelContainerBgStyle = this.style
                    )
            )

            is ShowReferenceMessageDraft -> oldState.copy(
                textInputPanel = oldState.textInputPanel?.copy(
                    isShowReferenceView = true,
                    referenceMessage = this.message,
                    inputPanelContainerBgStyle = this.style
                )
            )

            is CloseReferenceMessageView -> oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                            isShowReferenceView = false,
                            referenceMessage = null,
                            inputPanelContainerBgStyle = this.style
                    )
            )

            is NoChange -> {
                // Returns the same instance rather than a copy.
                oldState
            }
        }
    }
}
