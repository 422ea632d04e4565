package app.conversationlist2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.qualatec.im.conversation.R
import com.qualatec.im.conversationlist.model.BaseUiConversation
import com.qualatec.imkit.resend.ResendManager
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import message.MessageProvider
import service.AppServiceHolder

/**
 * Base of the conversation-list row providers. It inflates the row, binds what every row shows
 * (title, portrait, content, time, unread count, do-not-disturb, pin, selection) and then hands the row
 * to the subclass's [bindView], which sets the tags and the send state (and may set its own title: a robot row keeps this one).
 */
abstract class ConversationProvider : MessageProvider<BaseUiConversation> {

    /**
     * Whether this provider draws the given row.
     */
    abstract fun matches(item: BaseUiConversation?): Boolean

    /**
     * Binds the parts of the row that depend on the conversation type. Runs after the common
     * parts, so it may override them (an avatar, the content style).
     */
    abstract fun bindView(
        holder: ViewHolder?,
        uiConversation: BaseUiConversation?,
        position: Int,
        adapter: BaseAdapter<BaseUiConversation>?
    )

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.inflate2(parent.context, parent, R.layout.rc_conversationlist_item)
    }

    override fun canHandle(message: BaseUiConversation?): Boolean = matches(message)

    override fun bindLifecycleOwner(lifecycleOwner: ViewModelStoreOwner?) {
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        model: BaseUiConversation,
        position: Int,
        adapter: BaseAdapter<BaseUiConversation>?
    ) {
        val core = model.mCore
        val portrait = holder.getView<ImageView>(R.id.rc_conversation_portrait)
        AppServiceHolder.getInstance().imageLoader.loadConversationAvatar(
            holder.context, core.conversationType, core.portraitUrl, portrait
        )
        holder.setText3(R.id.rc_conversation_title, core.conversationTitle)
        holder.setCharSequence(R.id.rc_conversation_content, model.conversationContent)
        holder.setText3(R.id.rc_conversation_date, model.conversationTime)

        val unread = core.unreadMessageCount
        holder.setVisibleOrGone(R.id.rc_conversation_unread_count, unread > 0)
        if (unread > 0) {
            holder.setText3(
                R.id.rc_conversation_unread_count,
                if (unread > MAX_UNREAD_SHOWN) "$MAX_UNREAD_SHOWN+" else unread.toString()
            )
        }
        holder.setVisibleOrGone(
            R.id.rc_conversation_no_disturb,
            core.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        )
        holder.setVisibleOrGone(R.id.iv_pin_to_top, core.isTop)
        holder.setVisibleOrGone(R.id.iv_conversation_disappear_time, model.isDisappearingConversation)

        val orgName = model.orgShortName
        holder.setVisibleOrGone(R.id.tv_conversation_org_name, !TextUtils.isEmpty(orgName))
        if (!TextUtils.isEmpty(orgName)) {
            holder.setText3(R.id.tv_conversation_org_name, orgName)
        }

        // In edit mode the selection mark replaces the unread count.
        holder.setVisibleOrGone(R.id.iv_conversation_selected, model.isEditMode)
        if (model.isEditMode) {
            holder.setSelected2(R.id.iv_conversation_selected, model.isSelected)
            holder.setVisibleOrGone(R.id.rc_conversation_unread_count, false)
        }

        bindView(holder, model, position, adapter)
    }

    override fun onViewAttached(holder: ViewHolder?) {
    }

    override fun onViewDetached(holder: ViewHolder?) {
        val sending = holder?.getView<LottieAnimationView>(R.id.rc_read_receipt_default)
        if (sending != null && sending.isAnimating) {
            sending.pauseAnimation()
        }
    }

    /**
     * A row shows a send state only for a latest message of the current user that is not a recall
     * or information notice, while nobody is typing and no draft is pending.
     */
    open fun showsReadReceipt(uiConversation: BaseUiConversation): Boolean {
        val core = uiConversation.mCore
        val latest = core.latestMessage
        return TextUtils.equals(core.senderUserId, RongIMClient.getInstance().getCurrentUserId()) &&
                !(latest is RecallNotificationMessage || latest is InformationNotificationMessage) &&
                !uiConversation.mIsTying && TextUtils.isEmpty(core.draft)
    }

    /**
     * Whether the latest message is waiting in the resend queue; such a message shows as sending,
     * not as failed.
     */
    open fun canResend(messageId: Int): Boolean = ResendManager.getInstance().isResending(messageId)

    /**
     * Shows or hides the send-state icon. With sending set it plays the looping sending
     * animation; otherwise it shows iconRes (-1: none).
     */
    open fun bindReadReceipt(holder: ViewHolder, show: Boolean, iconRes: Int, sending: Boolean) {
        val stateView = holder.getView<LottieAnimationView>(R.id.rc_read_receipt_default) ?: return
        if (!show) {
            stateView.cancelAnimation()
            stateView.visibility = View.GONE
            return
        }
        stateView.visibility = View.VISIBLE
        if (sending) {
            if (stateView.isAnimating) return
            stateView.setAnimation(R.raw.animation_loading)
            stateView.repeatCount = LottieDrawable.INFINITE
            stateView.playAnimation()
        } else {
            stateView.cancelAnimation()
            if (iconRes == -1) {
                stateView.setImageDrawable(null)
            } else {
                stateView.setImageResource(iconRes)
            }
        }
    }

    companion object {
        /**
         * Unread counts above this show as "99+".
         */
        private const val MAX_UNREAD_SHOWN = 99
    }
}
