/*
 * Copies a message's speech-to-text transcript to the clipboard, replacing the availability and
 * execution of CopyTranslationWidget. The action shows for text, reference and both voice content
 * types when the extra marks the transcript as shown, but never for verification-code messages or
 * ENCRYPTED conversations. execute re-reads that flag and the transcript from SpeechToTextUtils,
 * then writes the text through the system ClipboardManager.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.hook.SafeInvoker
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import app.util5.AppContext
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.CopyTranslationWidget
import com.qualatec.im.util.SpeechToTextUtils
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.message.HQVoiceMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CopySpeechToTextWidget : CopyTranslationWidget() {
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        if (VerCodeChecker.isVerCodeMessage(uiMessage)) {
            return false
        }
        if (uiMessage.message.conversationType == Conversation.ConversationType.ENCRYPTED) {
            return false
        }
        // The content-type test and the extra flag must both hold.
        return (uiMessage.message.content is TextMessage
                || uiMessage.message.content is ReferenceMessage
                || uiMessage.message.content is HQVoiceMessage || uiMessage.message.content is VoiceMessage)
                && SpeechToTextUtils.isShowSpeechToText2(uiMessage.message.extra)
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // This accepts exactly one selected message; zero or several give ErrorMessage(-1).
        if (selectedMessages.isNotEmpty() && selectedMessages.size <= 1) {
            val message = selectedMessages[0].message
            val copyString: String? = SpeechToTextUtils.getSpeechToTextContent(selectedMessages[0])
            // A null or empty transcript, or a flag that is no longer set, also ends in
            // ErrorMessage(-1).
            if (!TextUtils.isEmpty(copyString) && SpeechToTextUtils.isShowSpeechToText2(message.extra)) {
                // The clipboard service is obtained from the application context, and success
                // reports the copy_string text.
                val manager = SafeInvoker.safeGetSystemService(AppContext.getInstance().application, Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setText(copyString)
                return flowOf(SuccessMessage(R.string.copy_string))
            } else {
                return flowOf(ErrorMessage(-1))
            }
        } else {
            return flowOf(ErrorMessage(-1))
        }
    }
}
