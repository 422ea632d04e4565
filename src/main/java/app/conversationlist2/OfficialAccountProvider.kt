/*
 * Binds conversation-list rows for official-account conversations. bindView hides the all-staff
 * tag, sets the title through bindTitle and styles the content text through bindContentStyle. For
 * a deactivated account (accountInfo type 2) it then clears the status area and resets the content
 * container margin. For any other account it calls bindSentStatus, which picks the read-receipt or
 * send-state indicator and the container's start margin. Both bindContentStyle and bindSentStatus
 * set msg_state_barrier visibility, so the call order matters: for active accounts, bindSentStatus
 * runs last and its choice is the one that stays.
 */
package app.conversationlist2

import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ext.dpToPx
import app.util5.BitmapUtils
import util.ResourceUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.model.BaseUiConversation
import com.qualatec.im.conversationlist.model.OfficialAccountConversation
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import service.AppServiceHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message.SentStatus
import io.rong.imlib.RongIMClient
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import app.span.VerticalImageSpan

class OfficialAccountProvider : ConversationProvider() {
    companion object {}

    /**
     * Only an OfficialAccountConversation is bound; anything else, including null, is logged as an
     * error and the row is left untouched. Inside the bound branch the holder is force-unwrapped,
     * so a null holder throws there.
     */
    override fun bindView(
        holder: ViewHolder?,
        uiConversation: BaseUiConversation?,
        position: Int,
        adapter: BaseAdapter<BaseUiConversation>?
    ) {
        if (uiConversation is OfficialAccountConversation){
            // Hidden on every bind of this row type, whatever state the view held before.
            holder!!.setVisibleOrGone(R.id.tv_all_staff_tag, false)
            bindTitle(uiConversation, holder)
            bindContentStyle(uiConversation, holder)
            // Type 2 is a deactivated account
            if (uiConversation.accountInfo?.type == 2) {
                // Deactivated accounts clear the read-receipt state and skip bindSentStatus, so
                // the content container's start margin is reset to the default here.
                bindReadReceipt(holder, false, -1, false)
                val contentContainerLinearLayout =
                    holder.getView(R.id.rc_conversation_content_container_layout) as LinearLayout
                val params = contentContainerLinearLayout.layoutParams
                        as ConstraintLayout.LayoutParams
                params.marginStart = holder.context.resources.getDimension(R.dimen.baselib_8dp).toInt()
                contentContainerLinearLayout.layoutParams = params
                // Returning here keeps bindSentStatus from showing a status icon or setting a zero
                // margin for a deactivated account.
                return
            }
            // For active accounts this runs after bindContentStyle has made the barrier visible,
            // and it may hide the barrier again depending on the send status.
            bindSentStatus(uiConversation, holder)
        }else{
            Logger.get().e("OfficialAccountConversationProvider", "bindViewHolder. uiConversation is null or not OfficialAccountConversation!")
        }
    }

    /**
     * The item is force-unwrapped, so a null item throws instead of returning false; the constant
     * on the left of == avoids calling equals on the item's value.
     */
    override fun matches(item: BaseUiConversation?): Boolean {
        return Conversation.ConversationType.OFFICIAL_ACCOUNT == item!!.mCore.conversationType
    }

    /**
     * Each branch resets the background, text size, padding and layout params, so a reused view
     * does not carry styling over from the other state.
     */
    fun bindContentStyle(uiConversation: OfficialAccountConversation, holder: ViewHolder) {
        // Deactivated state: 8sp text with 4dp side padding inside a wrap_content view, so the tag
        // background fits the text.
        if (uiConversation.accountInfo?.type == 2) {
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false)
            bindReadReceipt(holder, false, -1, false)
            holder.setVisibleOrGone(R.id.msg_state_barrier, false)
            holder.setTextWithColorAndBackground(
                R.id.rc_conversation_content,
                R.string.beem_official_account_deactivated,
                R.drawable.officical_account_deactivated_tag_bg,
                R.color.color_ff616a73
            )

            val contentTextView = holder.getView(R.id.rc_conversation_content) as TextView
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
            contentTextView.setPadding(
                4.dpToPx(),
                0,
                4.dpToPx(),
                0
            )
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(0, 0, 0, 0)
            contentTextView.layoutParams = params
        } else {
            // Active state: background resource 0 removes the tag background, and the text returns
            // to 14sp at full width with no padding.
            holder.setVisibleOrGone(R.id.msg_state_barrier, true)

            val contentTextView =
                holder.getView(R.id.rc_conversation_content) as TextView
            contentTextView.setBackgroundResource(0)
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            contentTextView.setPadding(0, 0, 0, 0)
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(0, 0, 0, 0)
            contentTextView.layoutParams = params
        }
    }

    fun bindTitle(
        uiConversation: OfficialAccountConversation,
        holder: ViewHolder
    ) {
        val uiCore = uiConversation.getCore()
        val conversationTitle = uiCore.conversationTitle
        // Certified accounts get a badge after the title
        if (uiConversation.accountInfo?.count == 1) {
            // The badge bitmap is decoded from resources on each bind and scaled to an 18dp
            // square.
            var bitmap = BitmapFactory.decodeResource(
                holder.context.resources,
                R.drawable.ic_official_account_certified
            )
            bitmap = BitmapUtils.scaleBitmap(bitmap, 18.dpToPx(), 18.dpToPx())
            // The trailing space is the character the image span replaces. Example: for the title
            // "News" (length 4), the span covers index 4 to 5, which is that space.
            val sb = SpannableStringBuilder("$conversationTitle ")
            // The 4dp offset moves between the two leading numeric arguments depending on
            // ResourceUtils.isRtlLayout(); the other of the two is 0.
            val span = VerticalImageSpan(
                holder.context, bitmap,
                if (ResourceUtils.isRtlLayout()) 0 else 4.dpToPx(),
                if (ResourceUtils.isRtlLayout()) 4.dpToPx() else 0,
                0, DynamicDrawableSpan.ALIGN_CENTER
            )
            sb.setSpan(
                span,
                conversationTitle.length,
                conversationTitle.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.setCharSequence(R.id.rc_conversation_title, sb)
        } else {
            // Without a certified badge the title is set as plain text, which also replaces any
            // span left from an earlier bind.
            holder.setText3(R.id.rc_conversation_title, conversationTitle)
        }
    }

    /**
     * The do/while(false) block works as a breakable scope. Every path ends at the single margin
     * assignment below the loop. startMargin starts at 8dp and drops to 0 on each path that shows
     * the barrier and an indicator.
     */
    fun bindSentStatus(
        uiConversation: OfficialAccountConversation,
        holder: ViewHolder
    ) {
        Logger.get()
            .d(
                "OfficialAccountConversationProvider",
                "!!! uiConversation.mCore.getSentStatus() = " + uiConversation.mCore.sentStatus
            )
        val contentContainerLinearLayout =
            holder.getView(R.id.rc_conversation_content_container_layout) as LinearLayout
        val params = contentContainerLinearLayout.layoutParams
                as ConstraintLayout.LayoutParams
        var startMargin = holder.context.resources.getDimension(R.dimen.baselib_8dp).toInt()
        do {
            // With read receipts disabled for official accounts, all status views are hidden and
            // the margin stays 8dp.
            if (!AppServiceHolder.getInstance()
                    .isReadReceiptEnabled(Conversation.ConversationType.OFFICIAL_ACCOUNT)
            ) {
                holder.setVisibleOrGone(R.id.msg_state_barrier, false)
                holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false)
                holder.setVisibleOrGone(R.id.rc_read_receipt_default, false)
                break
            }
            val latestId = uiConversation.mCore.latestMessageId
            val conversationUser = uiConversation.mCore.targetId
            val senderUser = uiConversation.mCore.senderUserId
            // True only when the latest message was sent by the current user.
            val inSendBox =
                uiConversation.mCore.senderUserId == RongIMClient.getInstance().getCurrentUserId()
            val readRecStatus = uiConversation.readReceiptStatus
            // A status is shown only when the sender matches RongIMClient.getInstance().getCurrentUserId(), the status is one of
            // those listed, the latest message is not a recall or information notification, and
            // there is no typing and no draft.
            val isReadReceiptMessage = inSendBox &&
                    (uiConversation.mCore.sentStatus.value == SentStatus.READ.value
                            || uiConversation.mCore.sentStatus.value == SentStatus.RECEIVED.value
                            || uiConversation.mCore.sentStatus.value == SentStatus.SENT.value
                            || uiConversation.mCore.sentStatus.value == SentStatus.SENDING.value
                            || uiConversation.mCore.sentStatus.value == SentStatus.CANCELED.value
                            || uiConversation.mCore.sentStatus.value == SentStatus.FAILED.value
                            ) && !(uiConversation.mCore.latestMessage is RecallNotificationMessage
                            || uiConversation.mCore.latestMessage is InformationNotificationMessage)
                    && !uiConversation.mIsTying && TextUtils.isEmpty(uiConversation.mCore.draft)
            if (isReadReceiptMessage) {
                // True when the conversation target id equals the sender id. In that case the
                // READ, RECEIVED and SENT branches show no icon.
                val singleSend = conversationUser == senderUser
                holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false)
                // READ, RECEIVED and SENT share one pattern: an icon appears only when
                // readRecStatus is 1 and singleSend is false. Example: status SENT, readRecStatus
                // 1, target "a", sender "me" gives kit_ic_unread, a visible barrier and margin 0.
                // With readRecStatus 0 the barrier is hidden and the margin stays 8dp.
                if (uiConversation.mCore.sentStatus.value == SentStatus.READ.value) {
                    if (readRecStatus == 1 && !singleSend) {
                        holder.setVisibleOrGone(R.id.msg_state_barrier, true)
                        startMargin = 0
                        bindReadReceipt(holder, true, R.mipmap.kit_ic_read, false)
                    } else {
                        holder.setVisibleOrGone(R.id.msg_state_barrier, false)
                        bindReadReceipt(holder, false, -1, false)
                    }
                } else if (uiConversation.mCore.sentStatus.value == SentStatus.RECEIVED.value) {
                    if (readRecStatus == 1 && !singleSend) {
                        holder.setVisibleOrGone(R.id.msg_state_barrier, true)
                        startMargin = 0
                        bindReadReceipt(holder, true, R.mipmap.kit_ic_deliver_unread, false)
                    } else {
                        holder.setVisibleOrGone(R.id.msg_state_barrier, false)
                        bindReadReceipt(holder, false, -1, false)
                    }
                } else if (uiConversation.mCore.sentStatus.value == SentStatus.SENT.value) {
                    if (readRecStatus == 1 && !singleSend) { // 消息发送成功
                        holder.setVisibleOrGone(R.id.msg_state_barrier, true)
                        startMargin = 0
                        bindReadReceipt(holder, true, R.mipmap.kit_ic_unread, false)
                    } else {
                        holder.setVisibleOrGone(R.id.msg_state_barrier, false)
                        bindReadReceipt(holder, false, -1, false)
                    }
                } else if (uiConversation.mCore.sentStatus.value == SentStatus.SENDING.value || canResend(latestId)) {
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true)
                    startMargin = 0
                    bindReadReceipt(holder, true, -1, true)
                } else {
                    // Reached by CANCELED or FAILED when canResend is false; these show the
                    // exception drawable.
                    holder.setVisibleOrGone(R.id.msg_state_barrier, true)
                    startMargin = 0
                    bindReadReceipt(
                        holder,
                        true,
                        R.drawable.beem_conversation_send_state_exception,
                        false
                    )
                }
                // Leaves the block so the hiding steps below do not undo the indicator just bound.
                break
            }

            // Reached when read receipts are enabled but the latest message doesn't qualify, for
            // example one sent by another user, a recall notice, typing, or a draft.
            holder.setVisibleOrGone(R.id.msg_state_barrier, false)
            holder.setVisibleOrGone(R.id.rc_read_receipt_progress, false)
            holder.setVisibleOrGone(R.id.rc_read_receipt_default, false)

        } while (false)
        // The margin is written once here, so every branch only needs to set startMargin.
        params.marginStart = startMargin
        contentContainerLinearLayout.layoutParams = params
    }
}
