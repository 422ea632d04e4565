/*
 * Models a broadcast conversation row in the conversation list, taking its title, portrait and
 * summary text from the wrapped Conversation held in mCore. Every update, whether from the
 * constructor or a later onConversationUpdate call, replaces mCore and carries the earlier title
 * over. It then sets a fixed broadcast portrait, registers this object with
 * BroadcastConversationHandler and rebuilds the summary. Typing, user and group updates are
 * ignored.
 */
package com.qualatec.im.conversationlist.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import util.ResourceUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.viewmodel.BroadcastConversationHandler
import com.qualatec.im.db.model.Group
import com.qualatec.im.db.model.User
import com.qualatec.im.util.ConversationSummaryUtils
import com.qualatec.protocol.utils.DensityUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.typingmessage.TypingStatus
import navigation.ChatNavigator
import app.util5.AppContext

class BroadcastConversation : BaseUiConversation {
    constructor() : super()

    /**
     * mContext must be set before onConversationUpdate runs, since buildConversationContent
     * dereferences it with !! to load strings and colors.
     */
    constructor(context: Context, conversation: Conversation) : this() {
        this.mContext = context
        onConversationUpdate(conversation)
    }

    override fun buildConversationContent() {
        val spannableStringBuilder = SpannableStringBuilder()
        // A nonempty draft takes precedence over the latest message: a draft "hi" renders as the
        // draft tag in warning color followed by plain "hi".
        if (!TextUtils.isEmpty(mCore!!.draft)) {
            val tag = mContext!!.getString(R.string.rc_conversation_summary_content_draft)
            val spannableDraftString = SpannableString(tag)
            val color = mContext!!.resources.getColor(R.color.rc_warning_color)
            // The span covers only the tag, from 0 to tag.length, so the appended draft text stays
            // uncolored.
            spannableDraftString.setSpan(ForegroundColorSpan(color), 0, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spannableDraftString).append(mCore!!.draft)
        } else {
            val content = ChatNavigator.getInstance().buildSummary(mContext, mCore!!.latestMessage, mCore)
            spannableStringBuilder.append(ConversationSummaryUtils.cloneSpannable(content))
        }
        setConversationTime()
        mConversationContent = spannableStringBuilder
    }

    override fun onConversationUpdate(conversation: Conversation) {
        var conversationTitle: String? = null

        // The title is read from the old mCore before it is replaced; on the first call mCore is
        // null, so the title starts empty and the default name is used.
        if (mCore != null) {
            conversationTitle = mCore!!.conversationTitle
        }
        mCore = conversation
        // Keep the previously known title; fall back to the default broadcast name
        var title = conversationTitle
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getFormattedString(R.string.beem_conversation_broadcast_default_name, 0)
        }
        mCore!!.conversationTitle = title
        // The portrait is reset to the bundled broadcast drawable on each update, overwriting any
        // portraitUrl the incoming conversation carried.
        val beemImageUri = DensityUtils.getDrawableUri(AppContext.getInstance().application, R.drawable.beem_broadcast_conversation_portrait)
        mCore!!.portraitUrl = beemImageUri.toString()
        // Registration happens on every update and before the summary is rebuilt.
        BroadcastConversationHandler.addConversation(this)
        buildConversationContent()
    }

    override fun onTypingStatusUpdate(typingStatusSet: Collection<TypingStatus>?) {
        
    }

    override fun onUserInfoUpdate(userInfo: User?) {
        
    }

    override fun onGroupInfoUpdate(groupInfo: Group?) {
        
    }

    companion object {
        const val TAG = "BroadcastConversation"
    }
}
