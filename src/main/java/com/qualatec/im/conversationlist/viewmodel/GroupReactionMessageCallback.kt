/*
 * Turns the result of looking up the message a group reaction points at into the conversation's
 * preview text. On success it builds a summary of that message. If the current user reacted, it
 * composes the preview here. Otherwise it passes the summary, the optional prefix and the shared
 * builder to GroupReactionUserCallback, which finishes once the reactor's user info arrives. A
 * lookup error, a missing message or a recalled message runs the failure callback and still posts
 * the conversation to ReactionContentBuilder.reactionLiveData.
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
import clientholder.ServiceRegistry
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.ConversationReactionExtra
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import navigation.ChatNavigator

/**
 * The builder is created by ReactionContentBuilder for this one request and is appended to in
 * place. preSpan is an optional prefix placed before the reaction text.
 */
class GroupReactionMessageCallback constructor(
    val onBuildReactionContentFailed: () -> Unit,
    val uiConversation: BaseUiConversation,
    val context: Context,
    val extraModel: ConversationReactionExtra,
    val builder: SpannableStringBuilder,
    val preSpan: SpannableString?
): IRongCoreCallback.ResultCallback<Message>() {
    override fun onError(e: IRongCoreEnum.CoreErrorCode) {
        // The failure callback runs first, so observers of the posted conversation see whatever
        // that callback changed.
        onBuildReactionContentFailed.invoke()
        ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
    }

    override fun onSuccess(message: Message?) {
       // A recall notification has no original content left to quote, so it is handled like a
       // missing message.
       if (message == null || message.content is RecallNotificationMessage) {
           onBuildReactionContentFailed.invoke()
           ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
           return
        }
        // This summary becomes the quoted part of the preview, and is either used here or passed
        // on to the user-info callback.
        val summary = ChatNavigator.getInstance().buildSummary(
            context,
            message.content,
            message,
            false
        )
        // extraModel.targetId is compared with the logged-in user's id. TextUtils.equals also
        // counts two nulls as equal.
        if (!TextUtils.equals(extraModel.targetId, UserCacheInfoManager.getInstance().currentUserId)) { //不是我回复的
            val userInfoManager = ServiceRegistry.userInfoManager ?: return
            // The preview is finished asynchronously by GroupReactionUserCallback, so this branch
            // posts nothing itself.
            userInfoManager.getUserInfo(
                extraModel.targetId,
                GroupReactionUserCallback(
                    context = context,
                    extraModel = extraModel,
                    builder = builder,
                    uiConversation = uiConversation,
                    preSpan = preSpan,
                    contentSpan = summary,
                    onBuildReactionContentFailed = onBuildReactionContentFailed
                )
            )
        } else { // 我自己回复的
            // The "you reacted" template takes only the reaction content, so no user lookup is
            // needed.
            val contentMsg =
                String.format(context.getString(R.string.beem_conversation_you_reaction), extraModel.reationContent)
            val contentFront = SpannableString(contentMsg)
            val contentBack = SpannableString("\"")
            // The pieces are appended in order: prefix, reaction text, message summary, then a
            // closing quote mark.
            preSpan?.let {
                builder.append(ConversationSummaryUtils.cloneSpannable(preSpan))
            }
            builder.append(ConversationSummaryUtils.cloneSpannable(contentFront))
            builder.append(ConversationSummaryUtils.cloneSpannable(summary))
            builder.append(contentBack)
            uiConversation.mConversationContent = builder
            // The sender is cleared, so the preview shows only the composed reaction text.
            uiConversation.setConversationContentSender(null)
            ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
        }
    }
}
