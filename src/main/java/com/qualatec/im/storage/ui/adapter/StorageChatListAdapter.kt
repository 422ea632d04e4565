/*
 * Lists storage entries per conversation, each with avatar, name, organisation label and total
 * size, and opens the message list of the tapped conversation. With isSearch set, it enlarges the
 * avatar to 40 dp, colours the match ranges stored in each entry's highlight and finishes the host
 * activity after a tap. When an entry has no name yet, it fetches the title for official-account
 * and broadcast-list conversations and writes it back onto the shared conversation and usage
 * objects. A tag on the row view guards those async callbacks, so they only repaint a row that
 * still shows the same conversation.
 */
package com.qualatec.im.storage.ui.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPx
import ext.inflate
import app.broadcast.BroadcastItemReq
import app.chat.util.loadConversationAvatar
import app.model.OfficialAccountItemReq
import app.util5.ContextResUtils
import app.util5.FileSizeFormatter
import util.ResourceUtils
import com.qualatec.im.main.R
import com.qualatec.im.storage.StorageUsageManager.ConversationUsage
import com.qualatec.im.storage.ui.activity.StorageMessageListActivity
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation

@StabilityInferred(parameters = 0)
class StorageChatListAdapter(
    val isSearch :Boolean = false
) : RecyclerView.Adapter<StorageChatListAdapter.StorageChatListViewHolder>() {

    /**
     * The adapter's own copy of the entries, replaced as a whole by setData.
     */
    val items: MutableList<ConversationUsage> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageChatListViewHolder {
        return StorageChatListViewHolder(
            parent.inflate(R.layout.item_storage_chat)
        )
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StorageChatListViewHolder, position: Int) {
        val conversationUsage = items[position]
        val conversation = conversationUsage.conversation
        // Only search mode resizes the avatar; otherwise it keeps the size given by the layout.
        if (isSearch) {
            holder.avatar.layoutParams.apply {
                width = 40.dpToPx()
                height = 40.dpToPx()
            }
        }
        conversation.loadConversationAvatar(holder.avatar)
        // An empty name means the title is not loaded yet: the row is blanked and a fetch starts,
        // and the callback fills the name in later if the row still matches.
        if (conversationUsage.conversationName.isEmpty()) {
            holder.nameView.text = ""
            loadConversationInfo(conversationUsage, holder)
        } else {
            // Clearing the tag makes any fetch still running for a conversation this recycled row
            // showed before skip its repaint.
            holder.rootView.tag = null
            setHighlightedName(holder.nameView, conversationUsage, conversationUsage.conversationName)
        }
        // Encrypted conversation types get a leading icon and a separate text colour; the else
        // branch resets both because holders are recycled between rows.
        if (conversation.conversationType == Conversation.ConversationType.E2EE
            || conversation.conversationType == Conversation.ConversationType.ENCRYPTED
        ) {
            val drawable: Drawable? = ContextResUtils.getDrawable(
                holder.nameView.context,
                if (conversation.conversationType == Conversation.ConversationType.E2EE)
                    R.drawable.secret_conversation_provider_icon
                else
                    R.mipmap.rc_secret_chat_title_drawable
            )
            drawable?.run {
                // setCompoundDrawables uses the drawable's bounds as given, so they must be set
                // first or the icon draws at zero size.
                setBounds(0, 0, minimumWidth, minimumHeight)
                holder.nameView.compoundDrawablePadding = 2.dpToPx()
                holder.nameView.setCompoundDrawables(drawable, null, null, null)
            }
            holder.nameView.setTextColor(
                ContextResUtils.getColor(
                    holder.nameView.context,
                    R.color.color_24BF71
                )
            )
        } else {
            holder.nameView.setCompoundDrawables(null, null, null, null)
            holder.nameView.setTextColor(
                ContextResUtils.getColor(
                    holder.nameView.context,
                    R.color.color_1a1a1a_night_e6ffffff
                )
            )
        }
        // Shows "@" followed by the organisation name, or by a private-tag string from resources
        // when the name is null or empty.
        holder.orgNameView.text =
            "@${conversationUsage.orgName.takeUnless { it.isNullOrEmpty() } ?: holder.rootView.resources.getString(
                R.string.rc_im_conversation_private_tag)}"
        holder.totalSizeView.text = FileSizeFormatter.formatSizeBinary(conversationUsage.totalSize)
        holder.rootView.setOnClickListener {
            // The title passed on joins the conversation title and the same organisation label
            // with "@".
            StorageMessageListActivity.start(
                holder.rootView.context,
                "${conversation.conversationTitle}@${conversationUsage.orgName.takeUnless { it.isNullOrEmpty() } ?: holder.rootView.resources.getString(
                    R.string.rc_im_conversation_private_tag)}",
                conversation.channelId,
                conversation.targetId,
                conversation.conversationType
            )
            // In search mode, the search screen closes after starting the message list, so it does
            // not stay underneath it.
            if (isSearch) {
                (holder.rootView.context as? Activity)?.finish()
            }
        }
    }

    /**
     * Colours the stored match ranges in search mode when there are any; otherwise sets the plain
     * name.
     */
    fun setHighlightedName(
        tvName: TextView,
        conversationUsage: ConversationUsage,
        conversationName: String
    ) {
        if (isSearch && !conversationUsage.highlight.isNullOrEmpty()) {
            val spannableString = SpannableStringBuilder(conversationName)
            conversationUsage.highlight?.forEach { matchResult ->
                if (matchResult.range.first >= 0 && matchResult.range.last < conversationName.length) {
                    // MatchResult.range is inclusive, so range.last + 1 is the exclusive end the
                    // span needs: a match at 3..5 colours characters 3, 4 and 5. Ranges that fall
                    // outside the name passed in are skipped.
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextResUtils.getColor(tvName.context, R.color.color_7565D0_night_0A84FF)),
                        matchResult.range.first,
                        matchResult.range.last + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvName.text = spannableString
        } else {
            tvName.text = conversationName
        }
    }

    /**
     * Only official-account and broadcast-list conversations are fetched; other types keep the
     * empty name. The result is stored on the conversation and usage objects even when the row has
     * moved on, so the next bind shows it without a new fetch.
     */
    fun loadConversationInfo(
        conversationUsage: ConversationUsage,
        holder: StorageChatListViewHolder,
    ){
        val conversation = conversationUsage.conversation
        // The tag lets the callbacks tell whether the holder still shows this conversation
        val tag = "${conversation.channelId}${conversation.targetId}"
        holder.rootView.tag = tag
        if (conversation.conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            ImManagerProvider.getTopicManager().fetchBroadcast(
                OfficialAccountItemReq(
                    conversation.channelId,
                    conversation.targetId
                )
            ).addCallback { result ->
                if (result.state == 1) {
                    // Only a result whose state is 1 and whose value is non-null changes anything;
                    // every other result is ignored.
                    result.getValue()?.let { value ->
                        conversation.conversationTitle = value.name
                        conversationUsage.conversationName = conversation.conversationTitle
                        conversation.portraitUrl = value.avatar
                        // Repaints only if the holder was not rebound meanwhile, since each rebind
                        // sets a different tag or null.
                        if (holder.rootView.tag == tag) {
                            setHighlightedName(holder.nameView, conversationUsage, conversation.conversationTitle)
                            conversation.loadConversationAvatar(holder.avatar)
                        }
                    }
                }
            }
        } else if (conversation.conversationType == Conversation.ConversationType.BROADCAST_LIST) {
            ImManagerProvider.getConversationManager()
                .getBroadcast(BroadcastItemReq(conversation.channelId, conversation.targetId))
                .addCallback { result ->
                    if (result.state == 1) {
                        // A broadcast list with no name gets a default title formatted with its
                        // user count; for example, a list of 3 users uses that resource string
                        // with 3.
                        result.getValue()?.let { value ->
                            conversation.conversationTitle =
                                value.getInfo().name.takeUnless { it.isNullOrEmpty() } ?: ResourceUtils.getFormattedString(
                                    R.string.beem_conversation_broadcast_default_name,
                                    value.getUsers().size
                                )
                            conversationUsage.conversationName = conversation.conversationTitle
                            if (holder.rootView.tag == tag) {
                                setHighlightedName(holder.nameView, conversationUsage, conversation.conversationTitle)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list (such as searchResults being
     * cleared) don't affect the rows until the next call; notifyDataSetChanged rebinds every row.
     */
    fun setData(list: List<ConversationUsage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's four views once per holder, so binding doesn't repeat findViewById.
     */
    class StorageChatListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val avatar: ImageView = itemView.findViewById(R.id.imgAvatar)
        val nameView: TextView = itemView.findViewById(R.id.tvName)
        val orgNameView: TextView = itemView.findViewById(R.id.tvOrgName)
        val totalSizeView: TextView = itemView.findViewById(R.id.tvTotalSize)
    }
}
