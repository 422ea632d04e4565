/*
 * Decides whether a message row allows the slide-to-reply gesture and handles two related actions:
 * opening the group read-receipt detail screen and posting a message for quick reference.
 * isIntercept checks a sequence of conditions against the message, the conversation mode, member
 * status and app services. It returns NoSlide on the first condition that holds and FullSlide only
 * when none does. The ConversationListener overrides only call the interface defaults.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import service.AppServiceHolder
import app.chat.util2.MessageUtils
import cluster.MessageCluster
import com.qualatec.im.conversation.SlideType
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.messagewidgets.service.MessageWidgetService
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.im.message.BeemShareGifMessage
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.im.message.StickerMessage
import com.qualatec.protocol.im.message.contact.ContactMessage
import com.qualatec.protocol.im.message.contact.NewContactMessage
import com.qualatec.protocol.im.message.contact.OfficialCardMessage
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage
import com.qualatec.protocol.im.message.poll.BeemPollMessage
import com.qualatec.protocol.router.RouterUtils
import chat.listener.ConversationListener
import mode.ConversationMode
import app.conversation.state.CurrentConversation
import app.editmode.ModeManager
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.ReplyButtonMessage
import io.rong.message.ReplyListMessage
import io.rong.message.ReplyMessage
import io.rong.message.RichContentMessage
import io.rong.message.SightMessage
import io.rong.message.TemplateMessage
import io.rong.message.TextMessage

class ItemTouchViewModel(application: Application) : AndroidViewModel(application), ConversationListener {


    /**
     * 判断消息类型是否满足左滑回复条件
     *
     * @param message 待判断的消息
     * @return true=符合, false=不符合
     *
     */
    private fun isEnableMessageType(message: Message): Boolean {

        val messageContent = message.content

        // The listed types and their subclasses return true, since is matches subtypes; any other
        // content, including null, reaches else and returns false.
        return when(messageContent) {
            is TextMessage, is ImageMessage, is FileMessage, is BeemShareFileMessage
                -> true

            is RichContentMessage
                -> true

            is ReferenceMessage
                -> true

            is SightMessage, is HQVoiceMessage
                -> true

            is BeemPollMessage, is ContactMessage, is NewContactMessage, is LocationMessage
                -> true

            is MeetingInviteMessage,
            is GIFMessage, is BeemShareGifMessage,
            is StickerMessage
                -> true

            is ReplyMessage, is ReplyButtonMessage, is ReplyListMessage,is TemplateMessage,
            is BeemDocsFileMessage, is OfficialCardMessage
                -> true

            else
                -> false
        }
    }

    /**
     * Any status other than FAILED, SENDING or CANCELED counts as sent, so it also covers statuses
     * not named here.
     */
    private fun isSentSuccess(uiMessage: UiMessage): Boolean {
        return uiMessage.message.sentStatus != Message.SentStatus.FAILED
                && uiMessage.message.sentStatus != Message.SentStatus.SENDING
                && uiMessage.message.sentStatus != Message.SentStatus.CANCELED
    }

    /**
     * 判断是否需要拦截手势的响应
     *
     * @param uiMessage 所操作的UiMessage对象
     * @return Slide解锁类型：
     *  NoSlide 禁止左滑
     *  FullSlide 解锁完整的左滑功能
     */
    fun isIntercept(uiMessage: UiMessage): SlideType {
        // Every branch except else returns NoSlide, so reordering branches changes only which
        // check runs first, not the result; clusters are rejected before any message field is
        // read.
        return when {
            uiMessage is MessageCluster -> SlideType.NoSlide

            // 阅后即焚消息
            MessageUtils.isSnapMessage(uiMessage.message) -> SlideType.NoSlide

            // verCode
            VerCodeChecker.isVerCodeMessage(uiMessage) -> SlideType.NoSlide

            // 加密会话
            uiMessage.message.conversationType == Conversation.ConversationType.ENCRYPTED -> SlideType.NoSlide

            // 编辑模式
            ModeManager.currentMode == ConversationMode.EDIT -> SlideType.NoSlide

            // 判断消息是否发送成功
            !isSentSuccess(uiMessage) -> SlideType.NoSlide

            // For group chats this branch returns NoSlide unless
            // MemberStatusStore.isMemberBlocked() returns true.
            uiMessage.message.conversationType == Conversation.ConversationType.GROUP
                    && !MemberStatusStore.isMemberBlocked() -> SlideType.NoSlide

            // 私聊，被拉黑
            uiMessage.message.conversationType == Conversation.ConversationType.PRIVATE
                    && MemberStatusStore.isBlockActive() -> SlideType.NoSlide

            // Sliding is disabled for every message whenever the shared app service reports that
            // it is not enabled.
            !AppServiceHolder.getInstance().isEnabled -> SlideType.NoSlide

            // 消息类型不在完整左滑范围内
            !isEnableMessageType(uiMessage.message) -> SlideType.NoSlide

            // Applies to all conversation types: when isOfficialAccountActive() returns false, no
            // message reaches FullSlide.
            !CurrentConversation.isOfficialAccountActive() -> SlideType.NoSlide

            else -> SlideType.FullSlide
        }
    }

    override fun onConversationCreated(intent: Intent?) {
        super<ConversationListener>.onConversationCreated(intent)
    }

    override fun onConversationDestroy() {
        super<ConversationListener>.onConversationDestroy()
    }

    override fun onLastConversationEnd() {
        super<ConversationListener>.onLastConversationEnd()
    }

    override fun onNewConversationStart(intent: Intent?) {
        super<ConversationListener>.onNewConversationStart(intent)
    }

    /**
     * 打开消息详情
     */
    fun openMessageInfo(activity: Activity, uiMessage: UiMessage) {
        // The receiving screen must read the message as a Parcelable under the key "message".
        val bundle = Bundle()
        bundle.putParcelable("message", uiMessage.message)
        RouterUtils.routerActivity(activity, "/restructure/conversation/group_read_receipt_detail", bundle)
    }

    /**
     * Returns without effect for a null message or when no fallback widget exists; otherwise it
     * posts only if that widget accepts the message.
     */
    suspend fun openQuickReference(uiMessage: UiMessage?) {

        if (uiMessage == null) {
            return
        }

        val fallbackWidget = MessageWidgetService.getFirstFallbackWidget() ?: return

        if (fallbackWidget.isAvailable(uiMessage)) {
            // Subscribers on the "key_reference_message" LiveDataBus channel receive the raw
            // Message, not the UiMessage.
            RunnableDispatch.dispatchRunnable {
                // post uiMessage
                bus.LiveDataBus.get().with("key_reference_message").post(uiMessage.message)
            }
        }
    }
}
