/*
 * Renders an official-account card quoted inside a reference message. createContentViewHolder
 * builds an OfficialAccountViewHolder and inflates the contact layout into the reference content
 * area. bindContent calls the base binding, then draws the card from the message's own name and
 * image and, when the card has an id, asks the view holder for profile data and redraws when it
 * arrives. The item view's tag records which card the view shows, so a late result is dropped
 * after reuse. onViewDetached calls release on the view holder.
 */
package com.qualatec.im.veldator.provider.reference

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.viewholder.OfficialAccountViewHolder
import com.qualatec.im.util.ConversationSummaryUtils
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.contact.OfficialCardMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ReferenceMessage

/**
 *  收藏消息中引用的公众号卡片消息
 */
class ReferenceOfficialCardProvider : ReferenceMessageItemProvider() {
    fun bindReferenceContent(holder: ViewHolder, reference: ReferenceMessage, message: UiMessage) {
        // The cast relies on isSupportedContent having accepted only references whose content is
        // an OfficialCardMessage.
        val officialCard = reference.referenceContent as OfficialCardMessage
        val svContact = holder.getView<ImageView>(R.id.rc_contact_img)
        // The tag marks the card this view currently displays; the profile callback compares
        // against it.
        holder.itemView.tag = officialCard
        val isSender = message.message.messageDirection == Message.MessageDirection.SEND
        // A literal "null" image URL is replaced by an empty string, and the change is written
        // onto the message content itself.
        if (TextUtils.equals(officialCard.imgUrl, "null")) {
            officialCard.imgUrl = ""
        }
        bindCardViews(holder, isSender, officialCard, svContact)

        val pid = officialCard.id
        // The profile id comes from the card's extra, with a fixed literal used when the extra has
        // none.
        val profileOid = MessageExtraUtils.deserializeExtraModel(officialCard.extra).profileOid ?: "RAUC9MVR"
        // Without a card id, only the locally stored name and image are shown and no profile
        // lookup starts.
        if (pid == null || pid.isEmpty()) return

        holder.itemView.tag = officialCard
        val viewHolder = OfficialAccountViewHolder.from(holder)
        // The callback writes fetched name and avatar onto the message content, so later binds of
        // this message show them too. Empty fetched values keep the old ones. If from returns
        // null, no lookup happens.
        viewHolder?.bind(pid, profileOid) { data ->
            if (!data.name.isNullOrEmpty()) {
                officialCard.name = data.name
            }
            if (data.avatar.isNotEmpty()) {
                officialCard.imgUrl = data.avatar
            }
            // 视图可能已被复用，只在仍显示同一张卡片时刷新
            val tagData = holder.itemView.tag
            if (tagData is OfficialCardMessage) {
                // Matching is by id, so a different message object with the same card id still
                // accepts the update.
                if (tagData.id == officialCard.id) {
                    bindCardViews(holder, isSender, officialCard, svContact)
                }
            }
        }
    }

    override fun isSupportedContent(content: MessageContent): Boolean {
        // The base check runs first, so the cast happens only for content the base provider
        // accepts.
        return super.isSupportedContent(content) && (content as ReferenceMessage).referenceContent is OfficialCardMessage
    }

    /**
     * Shared by the first bind and the post-lookup refresh so both draw the card identically.
     */
    private fun bindCardViews(holder: ViewHolder, isSender: Boolean, officialCard: OfficialCardMessage, svContact: ImageView) {
        bindReferenceNameWithImage(holder, R.id.rc_contact_name, isSender, ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD, officialCard.name)
        loadImage(svContact, officialCard.imgUrl, false, R.drawable.ic_detault_header_place_holder)
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.rc_item_reference_message, parent, false)
        // The holder is created as an OfficialAccountViewHolder, the type passed to
        // OfficialAccountViewHolder.from in bindReferenceContent and onViewDetached.
        val viewHolder: ViewHolder = OfficialAccountViewHolder(parent.context, itemView)

        val flCustomContent = viewHolder.rootView.findViewById<LinearLayout>(R.id.fl_reference_content)
        // The contact layout is attached inside fl_reference_content, inside the generic reference
        // item layout.
        LayoutInflater.from(flCustomContent.context).inflate(R.layout.kit_item_reference_contacter, flCustomContent, true)
        return viewHolder
    }

    override fun bindContent(holder: ViewHolder, parentView: View, data: ReferenceMessage, message: UiMessage, position: Int, adapter: BaseAdapter<UiMessage>) {
        // Base binding runs first, then the card-specific views are filled.
        super.bindContent(holder, parentView, data, message, position, adapter)
        bindReferenceContent(holder, data, message)
    }

    override fun onViewDetached(holder: ViewHolder?) {
        super.onViewDetached(holder)
        // A null holder has nothing to release.
        if (holder == null) return
        OfficialAccountViewHolder.from(holder)?.release()
    }
}
