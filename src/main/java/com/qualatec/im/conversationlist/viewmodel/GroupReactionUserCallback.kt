/*
 * Completes a group-reaction preview once the reactor's user info has loaded. It formats a "name
 * reacted" text, preferring the user's local name. Into the builder handed over by
 * GroupReactionMessageCallback it appends the optional prefix, that text, the message summary and
 * a closing quote. It then sets the result as the conversation content, clears the sender and
 * posts the conversation to reactionLiveData. On error it runs the failure callback and posts the
 * conversation unchanged.
 */
package com.qualatec.im.conversationlist.viewmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.model.BaseUiConversation
import com.qualatec.im.db.model.User
import com.qualatec.im.util.ConversationSummaryUtils
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import io.rong.imlib.model.ConversationReactionExtra

class GroupReactionUserCallback constructor(
    val context: Context,
    val extraModel: ConversationReactionExtra,
    val builder: SpannableStringBuilder,
    val uiConversation: BaseUiConversation,
    val preSpan: SpannableString?,
    val contentSpan: Spannable,
    val onBuildReactionContentFailed: () -> Unit
)
    :AbstractContactDataCallBack<User?>(){
    override fun onError() {
        // The base class's error handling runs before this class's failure path.
        super.onError()
        onBuildReactionContentFailed.invoke()
        ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
    }

    override fun onSuccess(user: User?, dataFrom: IContactDataCallBack.DataFrom?) {
        // A null user ends here without calling the failure callback or posting anything.
        user ?: return
        val contentMsg = String.format(
            context.getString(R.string.beem_conversation_reaction_group),
            if (!TextUtils.isEmpty(user.localName)) user.localName else user.name,
            extraModel.reationContent
        )
        val contentFront = SpannableString(contentMsg)
        val contentBack = SpannableString("\"")
        // The order matches the group path for the current user: prefix, reaction text, summary,
        // then the closing quote.
        preSpan?.let {
            builder.append(ConversationSummaryUtils.cloneSpannable(preSpan))
        }
        builder.append(ConversationSummaryUtils.cloneSpannable(contentFront))
        builder.append(ConversationSummaryUtils.cloneSpannable(contentSpan))
        builder.append(contentBack)
        uiConversation.mConversationContent = builder
        // The sender is cleared so the composed text stands alone as the preview.
        uiConversation.setConversationContentSender(null)
        ReactionContentBuilder.reactionLiveData.postValue(uiConversation)
    }
}
