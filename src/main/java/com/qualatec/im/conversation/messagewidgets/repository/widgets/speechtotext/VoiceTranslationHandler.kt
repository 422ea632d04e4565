/*
 * Offers translation of a voice message's speech-to-text transcript, building on TranslateWidget's
 * translateAsync. isAvailable requires a successful transcript, no usable translation yet, HQ or
 * standard voice content, a non-encrypted conversation, and content whose extra is not marked
 * full-emoji. execute strips mention tokens from the transcript. If nothing remains, it stores a
 * can't-translate string as the translation and reports success; otherwise it passes the cleaned
 * text to translateAsync.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext

import app.util5.AppContext
import util.ResourceUtils
import com.qualatec.im.conversation.R as ConversationR
import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.TranslateWidget
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.util.SpeechToTextUtils
import com.qualatec.im.util.TranslationUtils
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.message.HQVoiceMessage
import io.rong.message.VoiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage

class VoiceTranslationHandler : TranslateWidget() {
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return !(VerCodeChecker.isVerCodeMessage(uiMessage)
                || !SpeechToTextUtils.isSpeechToTextSuccess(uiMessage)
                || TranslationUtils.getTranslateText(uiMessage).let {
                    // An existing translation hides the action unless it equals the
                    // can't-translate text, so a message that could not be translated before can
                    // be tried again.
                    !it.isNullOrEmpty() && it != ResourceUtils.getStringRes(R.string.baselib_can_not_translate)
                }
                || ((uiMessage.message.content !is HQVoiceMessage
                        && uiMessage.message.content !is VoiceMessage)
                        || uiMessage.message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value
                        || MessageExtraUtils.deserializeExtraModel(uiMessage.message.content.extra).isFullEmoji))
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Only HQVoiceMessage and VoiceMessage are executed here; any other selection emits ErrorMessage(-1).
        if (selectedMessages.size != 1 || (selectedMessages[0].message.content !is HQVoiceMessage && selectedMessages[0].message.content !is VoiceMessage)) return flowOf(ErrorMessage(-1))
        val speechToTextContent = removeMentions(selectedMessages[0])
        // The check is isEmpty, not isBlank. With mentioned ids [u1], "@u1@All" becomes "" and
        // takes this branch, but "@u1 @All" leaves " " and still goes to translateAsync.
        return if (speechToTextContent.isEmpty()) {
            selectedMessages[0].translateString =
                AppContext.getInstance().application.getString(ConversationR.string.baselib_can_not_translate)
            // This returns straight from execute with success, because the can't-translate text
            // stands in as the translation result.
            return flowOf(SuccessMessage(true, -1))
        } else {
            translateAsync(selectedMessages[0], speechToTextContent)
        }
    }

    private fun removeMentions(uiMessage: UiMessage): String {
        var speechToTextContent: String = SpeechToTextUtils.getSpeechToTextContent(uiMessage)
        val mentionedInfo: MentionedInfo? = uiMessage.message.content.mentionedInfo
        mentionedInfo?.mentionedUserIdList?.forEach {
            // Each user id is joined to "@" and used as a regex pattern, and every match is
            // removed.
            speechToTextContent = speechToTextContent.replace("@$it".toRegex(), "")
        }
        // "@All" is stripped even when the content carries no mentionedInfo.
        speechToTextContent = speechToTextContent.replace("@All".toRegex(), "")
        return speechToTextContent
    }
}
