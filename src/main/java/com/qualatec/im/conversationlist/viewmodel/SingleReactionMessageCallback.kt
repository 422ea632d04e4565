/*
 * Turns the looked-up reacted-to message of a one-to-one or encrypted conversation into its
 * preview text. After a successful lookup it picks a template by whether the current user reacted.
 * It appends that text, the message summary and a closing quote into the builder from
 * ReactionContentBuilder, refreshes the time and read-receipt status, and posts the conversation
 * to reactionLiveData. An error, a missing message or a recalled one runs the failure callback and
 * posts the conversation.
 */
package com.qualatec.im.conversationlist.viewmodel

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.model.BaseUiConversation
import com.qualatec.im.util.ConversationSummaryUtils
import app.util5.KeyValueStore
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.ConversationReactionExtra
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import navigation.ChatNavigator

class SingleReactionMessageCallback constructor(
    private val onBuildReactionContentFailed: () -> Unit,
    private val uiConversation: BaseUiConversation,
    private val context: Context,
    private val extraModel: ConversationReactionExtra,
    private val builder: SpannableStringBuilder
) : IRongCoreCallback.ResultCallback<Message>() {
    override fun onError(e: IRongCoreEnum.CoreErrorCode) {
        onBuildReactionContentFailed.invoke()
        ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
    }

    override fun onSuccess(message: Message?) {
        // A recall notification has nothing left to quote, so it is treated like a missing
        // message.
        if (message == null || message.content is RecallNotificationMessage) {
            onBuildReactionContentFailed.invoke()
            ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
            return
        }
        val summary = ChatNavigator.getInstance().buildSummary(
            context,
            message.content,
            message,
            false
        )

        // Both branches below assign contentFront, so it is always set before it is appended.
        lateinit var contentFront: SpannableString
        // Both templates take only the reaction content and include no user name, so unlike the
        // group path no user lookup is needed.
        if (!TextUtils.equals(extraModel.targetId, UserCacheInfoManager.getInstance().currentUserId)) { //不是我回复的
            contentFront = SpannableString(
                String.format(context.getString(R.string.beem_conversation_reaction_1v1),
                extraModel.reationContent))
        } else { // 我自己回复的
            contentFront = SpannableString(
                String.format(context.getString(R.string.beem_conversation_you_reaction),
                extraModel.reationContent))
        }
        val contentBack = SpannableString("\"")

        // No prefix span is added here, unlike the group path.
        builder.apply {
            append(ConversationSummaryUtils.cloneSpannable(contentFront))
            append(ConversationSummaryUtils.cloneSpannable(summary))
            append(contentBack)
        }

        uiConversation.apply {
            setConversationTime()
            // The read-receipt status is read from the "privacy_config_cache" store under
            // "read_receipt_status", with 1 used when no value is stored.
            readReceiptStatus = KeyValueStore.getInstance(
                "privacy_config_cache")
                .getIntOrDefault("read_receipt_status",
                    1)
            // The content is replaced by the builder only after the time and status updates above.
            mConversationContent = builder
        }
        ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
    }
}
