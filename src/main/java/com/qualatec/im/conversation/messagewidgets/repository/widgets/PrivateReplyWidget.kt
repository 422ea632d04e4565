/*
 * Decides whether a private-reply action is offered on a group message, and exposes it with an
 * icon, a title and a sort weight. isAvailable runs on Dispatchers.Default. It combines sender
 * membership (organisation member, default organisation channel or normal external contact) with
 * conversation-type, current-user and snap checks, and then delegates the content checks to
 * isPrivateReplyable. That method requires a settled send state, reply support from IMInfoManager
 * and one of a fixed set of content types. It routes stickers through isStickerFileReady, which
 * also needs the sticker's local file to exist.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import android.text.TextUtils
import app.chat.util2.MessageUtils
import app.common.ExternalOrgMarks
import app.state3.MessageState
import app.state3.SuccessMessage
import cluster.MessageCluster
import com.qualatec.baselib.common.Consts
import com.qualatec.im.conversation.R
import com.qualatec.im.db.model.type.ExternalContactStatusType
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.im.message.BeemShareGifMessage
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.im.message.StickerMessage
import com.qualatec.protocol.im.message.contact.ContactMessage
import com.qualatec.protocol.im.message.contact.NewContactMessage
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage
import com.qualatec.protocol.im.message.poll.BeemPollMessage
import com.qualatec.protocol.userinfo.GetUserStatusUtils
import app.im.IMInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.RichContentMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivateReplyWidget (

) : MessageWidget {

    /**
     * Runs the checks on Dispatchers.Default, so the GetUserStatusUtils and ExternalOrgMarks
     * lookups happen off the caller's dispatcher.
     */
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean = withContext(Dispatchers.Default) {
        if (VerCodeChecker.isVerCodeMessage(uiMessage)){
            return@withContext false
        }
        // The compared id comes from the attached user info rather than senderUserId; a missing
        // userInfo yields an empty string.
        val contactId = uiMessage.userInfo?.userId ?: ""
        val channelId = uiMessage.message.channelId
        val userId = uiMessage.message.senderUserId
        // A message in the default organisation channel counts as coming from an organisation
        // member, whatever isOrgMember returns.
        val isDefaultOrg = Consts.DefaultOrgCode == channelId
        val isOrg: Boolean = GetUserStatusUtils.isOrgMember(
            channelId,
            userId
        ) || isDefaultOrg
        // External contact whose status is at most TYPE_UPDATE
        val info = ExternalOrgMarks.getExternalOriginOrgMarkInfo(channelId, userId)
        // A null info, or one flagged isLocalCheckNoData, never counts as a normal external
        // contact.
        val isNormalExternalContact =
            (info != null && !info.isLocalCheckNoData && info.status <= ExternalContactStatusType.TYPE_UPDATE.value)
        // Qualifies only for group messages where the attached user id differs from RongIMClient.getInstance().getCurrentUserId()
        // and the message is not a snap message.
        val result =
            (isNormalExternalContact || isOrg) &&
                    uiMessage.message.conversationType == Conversation.ConversationType.GROUP &&
                    (contactId != RongIMClient.getInstance().getCurrentUserId()) && !MessageUtils.isSnapMessage(uiMessage.message) &&
                    isPrivateReplyable(uiMessage)
        // Because the conditions are joined with &&, isPrivateReplyable runs only after the
        // membership, group, current-user and snap checks pass.
        result

    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_private_replay

    override fun getTitleRes(): Int = R.string.rc_dialog_item_message_private_reply

    /**
     * The flow is cold, so SuccessMessage(-1) is emitted only when a collector starts it, and
     * nothing else happens.
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        return flow {
            emit(SuccessMessage(-1))
        }
    }

    fun isPrivateReplyable(uiMessage: UiMessage): Boolean {
        // Clusters, and messages that MessageUtils reports as failed or pending, are rejected
        // before any content check.
        if ((uiMessage is MessageCluster) || MessageUtils.isSendFailedOrPending(uiMessage)) {
            return false
        }
        val message = uiMessage.message
        // Any status other than FAILED, SENDING and CANCELED counts as sent, including the
        // statuses of incoming messages.
        val isSendSuccess =
            message.sentStatus != Message.SentStatus.FAILED && message.sentStatus != Message.SentStatus.SENDING && message.sentStatus != Message.SentStatus.CANCELED
        // isChat is true only for ENCRYPTED conversations, and a true value blocks the reply in
        // both return paths.
        val isChat =
            message.conversationType == Conversation.ConversationType.ENCRYPTED
        // Reply support is read from IMInfoManager on every call, so a change to that setting
        // applies to the next check.
        val isEnableReferenceMsg = IMInfoManager.getInstance().isReplyEnabled()
        // Content must be one of these types; a StickerMessage always passes here, so stickers are
        // decided by isStickerFileReady.
        val isInstanceOf =
            message.content is TextMessage
                    || message.content is ImageMessage
                    || message.content is FileMessage
                    || message.content is BeemShareFileMessage
                    || message.content is RichContentMessage
                    || message.content is ReferenceMessage
                    || message.content is SightMessage
                    || message.content is HQVoiceMessage
                    || message.content is BeemPollMessage
                    || message.content is ContactMessage
                    || message.content is NewContactMessage
                    || message.content is LocationMessage
                    || message.content is MeetingInviteMessage
                    || message.content is GIFMessage
                    || message.content is BeemShareGifMessage
                    || message.content is StickerMessage
                    || message.content is BeemDocsFileMessage
        // Stickers need every flag the other types need plus an existing local file; for example,
        // a sent, reply-enabled sticker whose file was deleted is not replyable.
        return if (message.content is StickerMessage) {
            isStickerFileReady(
                message,
                isSendSuccess,
                isEnableReferenceMsg,
                isInstanceOf,
                isChat
            )
        } else isSendSuccess && isEnableReferenceMsg && isInstanceOf && !isChat
    }

    /**
     * Takes the flags already computed by isPrivateReplyable and ANDs them with a local-file
     * existence check; the content must be a StickerMessage, because the cast throws otherwise.
     */
    fun isStickerFileReady(
        message: Message,
        isSendSuccess: Boolean,
        isEnableReferenceMsg: Boolean,
        isInstanceOf: Boolean,
        isChat: Boolean,
    ): Boolean {
        var isLocalFileExist: Boolean
        val stickerMessage: StickerMessage = message.content as StickerMessage
        // A null or empty localPath means there is no file, so the method returns false.
        if (stickerMessage.localPath == null || TextUtils.isEmpty(stickerMessage.localPath.toString())) {
            isLocalFileExist = false
        } else {
            var filePath = stickerMessage.localPath.toString()
            if (filePath.startsWith("file://")) {
                filePath = filePath.substring(7, filePath.length)
            }
            val file = File(filePath)
            isLocalFileExist = file.exists()
        }
        return isSendSuccess && isEnableReferenceMsg && isInstanceOf && !isChat && isLocalFileExist
    }

    /**
     * Sort weight 10, between the forward (3) and more (14) widgets.
     */
    override fun priority(): Int = 10
}
