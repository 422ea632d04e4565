/*
 * Models an official account row in the conversation list around the Conversation held in mCore.
 * onConversationUpdate swaps in the new Conversation but keeps any nonempty title and portrait
 * from the previous one. It then notifies OfficialAccountConversationHandler and rebuilds the
 * summary. The summary shows a colored draft tag plus the draft text, or else the latest message
 * summary, and each rebuild also refreshes readReceiptStatus from a privacy cache.
 */
package com.qualatec.im.conversationlist.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.broadcast2.Broadcast
import app.util5.KeyValueStore
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.viewmodel.OfficialAccountConversationHandler
import com.qualatec.im.db.model.Group
import com.qualatec.im.db.model.User
import com.qualatec.im.util.ConversationSummaryUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.typingmessage.TypingStatus
import navigation.ChatNavigator

/**
 * Official Account Model
 *
 */

class OfficialAccountConversation : BaseUiConversation {

    var accountInfo: Broadcast? = null

    constructor() : super()

    /**
     * mContext must be assigned first, because onConversationUpdate ends in
     * buildConversationContent, which dereferences it with !!.
     */
    constructor(context: Context, conversation: Conversation) : this() {
        this.mContext = context
        onConversationUpdate(conversation)
    }

    override fun buildConversationContent() {
        val spannableStringBuilder = SpannableStringBuilder()
        if (!TextUtils.isEmpty(mCore!!.draft)) {
            val tag = mContext!!.getString(R.string.rc_conversation_summary_content_draft)
            val spannableDraftString = SpannableString(tag)
            val color = mContext!!.resources.getColor(R.color.rc_warning_color)
            spannableDraftString.setSpan(ForegroundColorSpan(color), 0, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spannableDraftString).append(mCore!!.draft)
        } else {
            val content = ChatNavigator.getInstance().buildSummary(mContext, mCore!!.latestMessage, mCore)
            spannableStringBuilder.append(ConversationSummaryUtils.cloneSpannable(content))
        }
        setConversationTime()
        mConversationContent = spannableStringBuilder
        // The value is re-read on every rebuild, so a changed privacy setting appears on the next
        // update; it defaults to 1 when the key is absent.
        readReceiptStatus = KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("read_receipt_status", 1)
    }

    override fun onConversationUpdate(conversation: Conversation) {

        // Previously known values override the incoming ones: if the old title is "A" and the new
        // conversation says "B", the row keeps "A". Empty or missing old values let the incoming
        // ones through.
        if (!TextUtils.isEmpty(mCore?.conversationTitle)) {
            conversation.conversationTitle = mCore?.conversationTitle
        }
        if (!TextUtils.isEmpty(mCore?.portraitUrl)) {
            conversation.portraitUrl = mCore?.portraitUrl
        }
        mCore = conversation

        OfficialAccountConversationHandler.onNewConversation(this)
        buildConversationContent()
    }

    override fun onTypingStatusUpdate(typingStatusSet: Collection<TypingStatus>?) {
    }

    override fun onUserInfoUpdate(userInfo: User?) {
    }

    override fun onGroupInfoUpdate(groupInfo: Group?) {
    }

    companion object {
        const val TAG = "OfficialAccountConversation"
    }
}
