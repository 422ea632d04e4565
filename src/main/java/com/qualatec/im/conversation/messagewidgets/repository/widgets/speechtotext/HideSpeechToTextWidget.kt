/*
 * Hides a message's speech-to-text result, replacing the availability and execution of
 * HideTranslationWidget. It is offered for text, reference and both voice content types outside
 * ENCRYPTED conversations, and only while the extra's speech-to-text flag is set. execute clears
 * the speech-to-text and translation flags in the deserialized extra model and writes the
 * serialized model back to the message. It also clears the UiMessage's transcript and translation
 * fields and stores the new extra through RongCoreClient.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext

import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.HideTranslationWidget
import com.qualatec.im.util.SpeechToTextUtils
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.HQVoiceMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.state3.MessageState
import app.state3.SuccessMessage

class HideSpeechToTextWidget : HideTranslationWidget() {

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        if (uiMessage.message.content is TextMessage
            || uiMessage.message.content is ReferenceMessage
            || uiMessage.message.content is HQVoiceMessage || uiMessage.message.content is VoiceMessage
        ) {
            // ENCRYPTED is matched by comparing the enum's value field.
            if (uiMessage.message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
                return false
            }
            val isShowTranslation = SpeechToTextUtils.isShowSpeechToText2(uiMessage.message.extra)
            return isShowTranslation
        }
        return false
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // This expects at least one selected message, and only the first one is changed.
        val message = selectedMessages[0]
        val speechTranslateExtraModel = MessageExtraUtils.deserializeExtraModel(message.message.extra)
        speechTranslateExtraModel!!.isShowSpeechToText = false
        // The translation flag is cleared as well, so hiding the transcript also hides any
        // translated content.
        speechTranslateExtraModel.isShowTranslateContent = false
        message.message.extra = MessageExtraUtils.serializeExtraModel(speechTranslateExtraModel)
        // The in-memory UiMessage fields are reset along with the persisted extra: the transcript
        // becomes empty and the translation becomes null.
        message.speechToTextContent = ""
        message.translateString = null
        // The rewritten extra is handed to RongCoreClient under the message id, with null as the third
        // argument.
        RongCoreClient.getInstance().setMessageExtra(message.message.messageId, message.message.extra, null)
        return flowOf(SuccessMessage(true, -1))
    }
}
