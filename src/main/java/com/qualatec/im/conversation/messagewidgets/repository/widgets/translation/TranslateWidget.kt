/*
 * Provides the translate action for a message, runs the translation through Translator and stores
 * successful results in the message extra. isAvailable reaches canTranslate, which first rejects
 * messages that VerCodeChecker flags, clusters, encrypted conversations, failed or pending sends
 * and messages that already carry a translation. It then checks the content itself. execute
 * extracts the text with extractTextForTranslation. Empty text is answered at once with the
 * cannot-translate string, and anything else goes to translateAsync, whose callbackFlow hands the
 * Translator callback to onTranslationResult. A real translation is written by storeTranslation
 * into the same extra fields that HideTranslationWidget clears and CopyTranslationWidget reads.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets.translation

import tracking.DeleteTracker
import android.text.TextUtils
import app.chat.util2.MessageUtils
import app.chat.util2.StickerUtils
import app.markdown.MarkdownRenderer
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import app.util5.AppContext
import app.util5.NetworkUtils
import util.ResourceUtils
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.ReplyButtonMessage
import io.rong.message.ReplyListMessage
import io.rong.message.ReplyMessage
import io.rong.message.SightMessage
import io.rong.message.TemplateMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import speech.Translator

open class TranslateWidget : MessageWidget {
    /**
     * This only persists the translation; the caller has already set translateString on the
     * UiMessage before reaching here.
     */
    private fun applyTranslation(message: UiMessage, s: String) {
        // Just store in message extra
        storeTranslation(message, s)
    }

    private suspend fun canTranslate(message: UiMessage): Boolean {
        // 秘信消息不支持翻译
        if (VerCodeChecker.isVerCodeMessage(message)) {
            return false
        }
        if (((message is MessageCluster) || (message.message.conversationType == Conversation.ConversationType.ENCRYPTED) || MessageUtils.isSendFailedOrPending(
                message
            ))
        ) {
            return false
        }
        // A message that already has a translation is not offered again, unless that translation
        // is the cannot-translate string, which lets a retry through; the second getTranslatedText
        // call hits the cached translateString.
        if ((!TextUtils.isEmpty(getTranslatedText(message)) && !TextUtils.equals(
                getTranslatedText(message),
                ResourceUtils.getStringRes(R.string.baselib_can_not_translate)
            ))
        ) {
            return false
        } else {
            val content = message.message.content
            // Text and reference messages are judged by the isFullEmoji flag in the content's own
            // extra, not the message extra read elsewhere; all other types go to isTranslatable.
            if ((content is TextMessage) || (content is ReferenceMessage)) {
                val model = MessageExtraUtils.deserializeExtraModel(content.extra)
                return !model.isFullEmoji
            }
            // The !! throws if the message has no content.
            return isTranslatable(content!!)
        }
    }

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        return canTranslate(uiMessage)
    }

    override fun getIconRes(): Int {
        return R.drawable.common_business_ic_title_edit_ranslate
    }

    override fun getTitleRes(): Int {
        return R.string.rc_dialog_item_message_translate
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        if (selectedMessages.isEmpty() || selectedMessages.size > 1) {
            return flowOf(ErrorMessage(-1))
        } else if (!NetworkUtils.isNetworkAvailable()) {
            DeleteTracker.track(
                false,
                selectedMessages[0],
                "translate",
                selectedMessages[0].module,
                true,
                true,
                ResourceUtils.getStringRes(R.string.baselib_common_network_unavailable)
            )

            return flowOf(
                ErrorMessage(R.string.baselib_common_network_unavailable)
            )
        } else {
            val content = selectedMessages[0].message.content
            // The !! throws on null content; the text returned is already markdown-rendered,
            // stripped of mentions and trimmed.
            var waitForTranslateContent = extractTextForTranslation(content!!)

            // Empty text, for example a message made only of "@u1" with u1 mentioned, sets
            // translateString to the cannot-translate string in memory only; nothing is written to
            // the extra, and success is still reported.
            if (waitForTranslateContent.length == 0) {
                //无需翻译
                selectedMessages[0].translateString =  (AppContext.getInstance().getApplication().getString(R.string.baselib_can_not_translate))

                DeleteTracker.track(
                    false,
                    selectedMessages[0],
                    "translate",
                    selectedMessages[0].module,
                    true,
                    true,
                    ResourceUtils.getStringRes(R.string.baselib_can_not_translate)
                )

                return flowOf(
                        SuccessMessage(true, -1)
                    )
            } else {
                return translateAsync(selectedMessages[0], waitForTranslateContent)
            }
        }
    }

    /**
     * The flow is cold, so the Translator request keyed by messageId is issued only when the
     * returned flow is collected.
     */
    fun translateAsync(
        uiMessage: UiMessage,
        waitForTranslateContent: String
    ): Flow<MessageState> {
        // callbackFlow bridges Translator's callback into the returned Flow; onTranslationResult
        // sends on this producer scope with trySend.
        return callbackFlow {
            Translator.getInstance().translate(
                AppContext.getInstance().getApplication(),
                uiMessage.message.messageId, waitForTranslateContent
            ) { success, s1, playTipAnimation, translateLog ->
                this@TranslateWidget.onTranslationResult(
                    uiMessage,
                    this,
                    success,
                    s1,
                    playTipAnimation,
                    translateLog
                )
            }
            // The callback never closes the channel, so awaitClose keeps the flow open until its
            // collector cancels, and cancel() then cancels this producer scope.
            awaitClose { cancel() }
        }
    }

    private fun onTranslationResult(
        message: UiMessage,
        producerScope: ProducerScope<MessageState>,
        success: Boolean, s: String?, playTipAnimation: Boolean, translateLog: Boolean
    ) {
        // There are three outcomes: success with the cannot-translate string keeps it only in
        // translateString, success with other text is also persisted, and any failure is reported
        // as the network-unavailable error.
        if (success) {
            message.translateString = (s)

            // The result is compared with the localized string from the application context, so a
            // match needs Translator to return exactly that resource text.
            if (s == AppContext.getInstance().getApplication().getString(R.string.baselib_can_not_translate)) {
                DeleteTracker.track(
                    false, message, "translate", message.module, false, false,
                    ResourceUtils.getStringRes(R.string.baselib_can_not_translate)
                )
                producerScope.trySend(
                    SuccessMessage(true, -1)
                )
            } else {
                // The !! throws if Translator reports success with a null text, since null never
                // equals the cannot-translate string.
                applyTranslation(message, s!!)
                // Successful translations are tracked under the fixed module "talk_list" rather
                // than message.module.
                DeleteTracker.track(
                    true,
                    message,
                    "translate",
                    "talk_list",
                    false,
                    true,
                    ""
                )
                producerScope.trySend(
                        SuccessMessage(true, -1)
                    )
            }
        } else {
            DeleteTracker.track(
                false, message, "translate", message.module, true, true,
                ResourceUtils.getStringRes(R.string.baselib_common_network_unavailable)
            )

            producerScope.trySend(
                    ErrorMessage(R.string.baselib_common_network_unavailable)
                )
        }
    }


    /**
     * Get previously translated text from the message or its extra
     */
    fun getTranslatedText(uiMessage: UiMessage): String? {
        // An in-memory translateString takes precedence over the extra.
        if (!TextUtils.isEmpty(uiMessage.translateString)) {
            return uiMessage.translateString
        }
        val model = MessageExtraUtils.deserializeExtraModel(uiMessage.message.extra)
        val translateContent = model.getTranslateContent()
        // A stored translation is copied into translateString, so later calls return it without
        // deserializing; a hidden or empty translation yields the empty string, never null.
        if (model.isShowTranslateContent && !TextUtils.isEmpty(translateContent)) {
            uiMessage.translateString = translateContent
            return translateContent
        }
        return ""
    }

    /**
     * 提取内容进行翻译
     */
    fun extractTextForTranslation(selectedMessageContent: MessageContent): String {
        // The extra comes from the content, not from message.message.extra; its mediaCommentInfo
        // supplies the text for images and sights, and its mdVer selects the markdown rendering.
        val model: ExtraModel = MessageExtraUtils.deserializeExtraModel(
            selectedMessageContent.extra
        )
        var waitForTranslateContent: String? = null
        // Content types without a branch, voice messages among them, leave the text null, and the
        // method then returns the empty string.
        when (selectedMessageContent) {
            is TextMessage -> {
                waitForTranslateContent =
                    selectedMessageContent.content
            }

            is ReferenceMessage -> {
                waitForTranslateContent =
                    selectedMessageContent.editSendText
            }

            is ImageMessage, is SightMessage -> {
                waitForTranslateContent =
                    model.mediaCommentInfo
            }

            is TemplateMessage -> {
                val message: TemplateMessage = selectedMessageContent
                waitForTranslateContent = message.template?.getSpliceContent("\n")
            }

            is ReplyButtonMessage -> {
                val message: ReplyButtonMessage = selectedMessageContent
                waitForTranslateContent = message.interactive?.getSpliceContent("\n")
            }

            is ReplyListMessage -> {
                val message: ReplyListMessage = selectedMessageContent
                waitForTranslateContent = message.interactive?.getSpliceContent("\n")
            }

            is ReplyMessage -> {
                waitForTranslateContent = selectedMessageContent.summary
            }
        }

        // Markdown is rendered before mentions are removed, so the removal works on the rendered
        // text.
        if (!waitForTranslateContent.isNullOrEmpty()) {
            val mdVer = model.mdVer
            waitForTranslateContent = MarkdownRenderer
                .renderToString(waitForTranslateContent, mdVer)
        }

        // 去除@
        var mentionDisplayContent = waitForTranslateContent
        if (selectedMessageContent.mentionedInfo != null
            && selectedMessageContent.mentionedInfo.mentionedUserIdList != null
        ) {
            // Each mentioned id becomes the regex "@" + id, and every match of it is removed.
            for (userId in selectedMessageContent.mentionedInfo.mentionedUserIdList) {
                if (mentionDisplayContent != null) {
                    mentionDisplayContent =
                        mentionDisplayContent.replace(("@" + userId).toRegex(), "")
                }
            }
        }

        // For "@u1 hi @All" with u1 mentioned, removing "@u1" gives " hi @All", removing "@All"
        // gives " hi ", and trim returns "hi".
        return if (mentionDisplayContent != null)
            mentionDisplayContent.replace("@All", "")
                .trim()
        else
            ""
    }

    //检查消息是否可翻译
    fun isTranslatable(messageContent: MessageContent): Boolean {
        // The text starts empty, so TextMessage, ReferenceMessage and voice content all come out
        // false here; canTranslate settles text and reference messages before calling this.
        var waitForTranslateContent: String? = ""
        if (messageContent is TemplateMessage) {
            val message = messageContent
            // A null template or interactive counts as empty text instead of throwing.
            waitForTranslateContent = message.template.let { if (it != null) it.getSpliceContent("\n") else "" }
        } else if (messageContent is ReplyButtonMessage) {
            val message = messageContent
            waitForTranslateContent = message.interactive.let { if (it != null) it.getSpliceContent("\n") else "" }
        } else if (messageContent is ReplyListMessage) {
            val message = messageContent
            waitForTranslateContent = message.interactive.let { if (it != null) it.getSpliceContent("\n") else "" }
        } else if (messageContent is ReplyMessage) {
            waitForTranslateContent = messageContent.summary
        } else if (messageContent is ImageMessage || messageContent is SightMessage) {
            val model = MessageExtraUtils.deserializeExtraModel(messageContent.extra)
            waitForTranslateContent = model.mediaCommentInfo
        }
        // Empty text is rejected, as is text made only of emoji.
        return if (waitForTranslateContent.isNullOrEmpty() || StickerUtils.isEmojiOnly(
                waitForTranslateContent
            )
        ) false else true
    }

    /**
     * Sets the shown flag and the text together, writes the reserialized extra back onto the
     * message, then stores it with no callback; HideTranslationWidget reverses exactly these
     * fields.
     */
    fun storeTranslation(uiMessage: UiMessage, translateResult: String?) {
        val model = MessageExtraUtils.deserializeExtraModel(uiMessage.message.extra)
        model.isShowTranslateContent = true
        model.translateContent = translateResult
        uiMessage.message.extra = MessageExtraUtils.serializeExtraModel(model)
        RongCoreClient.getInstance().setMessageExtra(
            uiMessage.message.messageId, uiMessage.message.extra, null
        )
    }

    override fun priority(): Int {
        return 6
    }
}
