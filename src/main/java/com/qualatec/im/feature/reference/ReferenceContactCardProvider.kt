/*
 * Renders quoted messages whose quoted content is an official-account card. The card body is
 * inflated into the shared reference layout, and the name and avatar stored in the card are shown
 * straight away. The holder's OfficialAccountViewHolder then fetches the account details, and the
 * card is drawn again when they arrive. Two item-view tags track state: the one keyed by
 * rc_msg_tv_reference_name holds the last bound UiMessage, so repeat binds of the same message are
 * skipped, and the untagged slot holds the card on screen, so results that come back late for a
 * recycled holder are dropped.
 */
package com.qualatec.im.feature.reference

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
import com.bumptech.glide.Glide
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ReferenceMessage

class ReferenceContactCardProvider : ReferenceMessageItemProvider() {

    /**
     * Inflates the reference frame and then attaches the contact-card layout inside its content
     * container, so that the card views looked up later already exist.
     */
    override fun createViewHolder2(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.rc_item_reference_message, parent, false)
        val holder = OfficialAccountViewHolder(parent.context, inflatedView)
        val contentLayout = holder.itemView.findViewById<LinearLayout>(R.id.fl_reference_content)
        LayoutInflater.from(contentLayout.context).inflate(R.layout.kit_item_reference_contacter, contentLayout, true)
        return holder
    }

    override fun onViewDetached(holder: ViewHolder?) {
        super.onViewDetached(holder)
        if (holder == null) return
        // Cancels or releases any pending lookup and clears the bound-message marker, so a
        // reattached holder loads its card again instead of being skipped.
        OfficialAccountViewHolder.from(holder)?.release()
        holder.itemView.setTag(R.id.rc_msg_tv_reference_name, null)
    }

    override fun checkContentSupport(messageContent: MessageContent): Boolean {
        // The cast runs only after the base check has passed, because of the short-circuiting &&.
        return super.checkContentSupport(messageContent) &&
            (messageContent as ReferenceMessage).referenceContent is OfficialCardMessage
    }

    override fun bindClusterContent(
        holder: ViewHolder,
        parentView: View,
        referenceMessage: ReferenceMessage,
        uiMessage: UiMessage,
        position: Int,
        adapter: BaseAdapter<UiMessage>,
    ) {
        super.bindClusterContent(holder, parentView, referenceMessage, uiMessage, position, adapter)
        // Skip rebinding when this holder already shows the same message
        if (holder.itemView.getTag(R.id.rc_msg_tv_reference_name) != null &&
            holder.itemView.getTag(R.id.rc_msg_tv_reference_name) === uiMessage
        ) {
            return
        }
        // The message is recorded before loading starts, so a later bind of the same UiMessage
        // object returns early.
        holder.itemView.setTag(R.id.rc_msg_tv_reference_name, uiMessage)
        loadOfficialAccount(holder, referenceMessage, uiMessage, adapter)
    }

    fun loadOfficialAccount(
        holder: ViewHolder,
        referenceMessage: ReferenceMessage,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage>,
    ) {
        val card = referenceMessage.referenceContent as OfficialCardMessage
        val imageView = holder.getView<ImageView>(R.id.rc_contact_img)
        val isSend = uiMessage.message.messageDirection == Message.MessageDirection.SEND
        // The literal string "null" is cleared to empty before rendering, so it is not passed to
        // Glide as an image address.
        if (card.imgUrl == "null") card.imgUrl = ""
        renderContactCard(holder, imageView, card.name, card.imgUrl, isSend, uiMessage, adapter)

        val broadcastId = card.id
        val profileOid = MessageExtraUtils.deserializeExtraModel(card.extra).getProfileOid()
        // Uses a fixed profile id when the card's extra data has none.
        val fetchProfileOid = if (profileOid.isNullOrEmpty()) "RAUC9MVR" else profileOid
        // The tag is set before the early return, so a pending callback from an earlier card fails
        // the id comparison even when this card has no id.
        holder.itemView.setTag(card)
        // A card without a broadcast id keeps its own name and image, and no lookup is started.
        if (broadcastId.isNullOrEmpty()) return

        // Only non-empty fetched values overwrite the card's fields, so the card's own data stays
        // when the account lacks a name or avatar.
        OfficialAccountViewHolder.from(holder)?.bind(broadcastId, fetchProfileOid) { officialAccount ->
            if (!officialAccount.name.isNullOrEmpty()) {
                card.name = officialAccount.name
            }
            if (officialAccount.avatar.isNotEmpty()) {
                card.imgUrl = officialAccount.avatar
            }
            // The holder may have been rebound to another card while loading
            val currentCard = holder.itemView.getTag() as? OfficialCardMessage
            if (currentCard?.id == card.id) {
                renderContactCard(holder, imageView, card.name, card.imgUrl, isSend, uiMessage, adapter)
            }
        }
    }

    fun renderContactCard(
        holder: ViewHolder,
        imageView: ImageView,
        name: String,
        logo: String,
        isSend: Boolean,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage>,
    ) {
        // The name goes through the base helper with the contact-card emoji type, and the avatar
        // loads with the default header placeholder shown until the image arrives.
        bindReferenceTextWithMedia(
            holder,
            R.id.rc_contact_name,
            isSend,
            ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD,
            name,
            uiMessage,
            adapter,
        )
        Glide.with(imageView)
            .load(logo)
            .placeholder(R.drawable.ic_detault_header_place_holder)
            .into(imageView)
    }

}
