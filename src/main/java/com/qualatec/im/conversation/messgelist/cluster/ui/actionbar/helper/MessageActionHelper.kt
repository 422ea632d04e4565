/*
 * Carries out the actions on selected messages in a message list: deleting after a confirmation
 * dialog, saving media to the gallery or a downloads folder, opening a private chat with the
 * sender, and forwarding. Each entry point is called on its own and uses the activity passed to
 * the constructor. showDeleteDialog asks isDeletableForEveryone about every selected message to
 * decide whether the delete-for-everyone item appears. saveMedia resolves a local URI with
 * resolveMediaUri and hands it to saveFile before its own gallery branch. Results are reported as
 * toasts posted to the UI thread, and nothing is kept between calls except the activity.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.actionbar.helper

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.im.conversation.R
import com.qualatec.im.db.model.User
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.forward.model.ForwardParams
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import com.qualatec.widget.model.MaterialDialogItem
import io.rong.imlib.MessageTag
import io.rong.imlib.location.message.RealTimeLocationStartMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UnknownMessage
import io.rong.imlib.publicservice.message.PublicServiceMultiRichContentMessage
import io.rong.imlib.publicservice.message.PublicServiceRichContentMessage
import io.rong.imlib.RongIMClient
import io.rong.message.FileMessage
import io.rong.message.HandshakeMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.NotificationMessage
import io.rong.message.SightMessage
import java.io.File
import app.AppContextHolder
import stack.ActivityStack
import config.RecallConfig
import clientholder.ServiceRegistry
import app.forward.MeetingForwarder
import app.chat.util2.FileSaver
import app.encryption.EncryptionManager
import app.imagedownload.VideoMessageDownloadManager
import app.util5.AppContext
import app.util5.MediaUtils
import util.ResourceUtils
import app.util5.TaskExecutor
import util.ToastUtils
import dialogs.DialogBuilder
import delete.click.DeleteClickActions

class MessageActionHelper(val activity: AppCompatActivity) {

    fun showDeleteDialog(selectedMessageList: List<UiMessage>, onMessagesDeleted: (List<UiMessage>) -> Unit) {
        // The flag starts true and is ANDed with every message, so one message that cannot be
        // recalled hides the for-everyone option for the whole selection; an empty list leaves it
        // true.
        var canBeDeleted = true
        for (uiMessage in selectedMessageList) {
            canBeDeleted = canBeDeleted && isDeletableForEveryone(uiMessage.message)
        }
        val items = mutableListOf<MaterialDialogItem>()
        if (canBeDeleted) {
            items.add(
                MaterialDialogItem(activity.getString(R.string.kit_delete_message_for_everyone))
                    .setOnItemClick { dialog, _, _ ->
                        DeleteClickActions.removeMessages(activity, selectedMessageList, true)
                        // The callback runs after the removal call and receives the same list, so
                        // the caller can update its own selection state.
                        onMessagesDeleted(selectedMessageList)
                        dialog.dismiss()
                    },
            )
        }
        items.add(
            MaterialDialogItem(activity.getString(R.string.kit_delete_message_for_me))
                .setOnItemClick { dialog, _, _ ->
                    DeleteClickActions.removeMessages(activity, selectedMessageList, false)
                    onMessagesDeleted(selectedMessageList)
                    dialog.dismiss()
                },
        )
        items.add(
            MaterialDialogItem(activity.getString(R.string.baselib_cancel))
                .setOnItemClick(DismissDialogListener),
        )
        // With the for-everyone item there are three items and they stack vertically; without it
        // only "for me" and cancel remain, so two items sit side by side.
        val orientation = if (items.size < 3) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        DialogBuilder.create(0)
            .setTitle(
                activity.getString(R.string.beem_conversation_ask_delete_message_tips),
                16.0f,
                R.color.common_widget_color_1A1A1A_night_FFFFFF,
            )
            .setOrientation(orientation)
            .setItems(items)
            .build()
            .show(activity.supportFragmentManager, "delete Message type")
    }

    fun saveMedia(uiMessage: UiMessage) {
        val message = uiMessage.message
        // The cast throws unless the content is MediaMessageContent, so callers must only pass
        // media messages.
        val messageContent = message.content as MediaMessageContent
        val localUri = resolveMediaUri(uiMessage, message, messageContent)

        // saveFile acts only on FileMessage content, so for images and videos this call does
        // nothing and the branch below does the work.
        saveFile(message, messageContent, localUri)

        if (message.content is ImageMessage || message.content is SightMessage) {
            val type = if (message.content is ImageMessage) "image" else "video"
            // A missing local copy ends with a failure toast and no attempt to write to the
            // gallery.
            if (localUri == null) {
                TaskExecutor.getInstance().runOnUiThread {
                    ToastUtils.showToast(R.string.baselib_failed_to_save)
                }
                return
            }
            // The URI is turned back into a filesystem path because the gallery save takes a File,
            // with the type "image" or "video" chosen from the content class.
            val imgRealPath = MediaUtils.getRealPathFromUri(AppContext.getInstance().application, localUri)
            val file = File(imgRealPath)
            val isSaved = FileSaver.saveToGallery(AppContext.getInstance().application, file, type)
            TaskExecutor.getInstance().runOnUiThread {
                ToastUtils.showToast(if (isSaved) R.string.baselib_save_gallery_success else R.string.baselib_failed_to_save)
            }
        }
    }

    /**
     * Picks the local copy of the media by where it can live. Received encrypted media comes from
     * EncryptionManager, and sent encrypted media from localMediaFilePath in the JSON extra.
     * Unencrypted media uses the content's localPath, falling back to the video download cache for
     * SightMessage. Null means no local copy was found. The uiMessage argument is used only
     * through its message.
     */
    fun resolveMediaUri(uiMessage: UiMessage, message: Message, messageContent: MediaMessageContent): Uri? {
        var localUri: Uri? = null
        if (message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
            if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                localUri = EncryptionManager.getInstance().getMediaUri(uiMessage.message)
            } else {
                val extra = MessageExtraUtils.fromJson(message.extra)
                if (extra != null && extra.localMediaFilePath != null) {
                    localUri = Uri.parse(extra.localMediaFilePath)
                }
            }
        } else {
            localUri = messageContent.localPath
            if (localUri == null && messageContent is SightMessage) {
                localUri = VideoMessageDownloadManager.getInstance()
                    .getCachedUri(messageContent.mediaUrl, messageContent.name)
            }
        }
        return localUri
    }

    fun openPrivateChat(uiMessage: UiMessage?) {
        uiMessage ?: return
        val message = uiMessage.message
        // Messages without a target id are ignored before any navigation state is touched.
        if (message == null || message.targetId == null) return
        val bundle = BeemRouterUtils.getFilterNormalActivity()
        // The activity stack is given the main activity as its root first, so the new conversation
        // opens on top of it.
        ActivityStack.getInstance().setRootAndFilter(
            BeemRouterUtils.getClassByPath("/main_app/main_activity"),
            bundle,
        )
        val alias = uiMessage.userInfo.alias
        val userName = uiMessage.userInfo.name
        val userInfoManager = ServiceRegistry.userInfoManager
        // When userInfoManager is null the safe call skips the lookup and no conversation is
        // started. Both callbacks open the same private conversation with the sender, using the
        // alias when it is not empty and the name otherwise; only onSuccess can mark the sender as
        // a stranger.
        userInfoManager?.getUserInfo(
            message.senderUserId,
            object : AbstractDataCallBack<User>() {
                override fun onError() {
                    super.onError()
                    IMCenter.getInstance().startConversation(
                        AppContext.getInstance().application,
                        Conversation.ConversationType.PRIVATE,
                        message.senderUserId,
                        message.channelId,
                        if (TextUtils.isEmpty(alias)) userName else alias,
                        0,
                        false,
                        message.uId,
                        false,
                    )
                }

                override fun onSuccess(userInfo: User?, dataFrom: IContactDataCallBack.DataFrom) {
                    IMCenter.getInstance().startConversation(
                        AppContext.getInstance().application,
                        Conversation.ConversationType.PRIVATE,
                        message.senderUserId,
                        message.channelId,
                        if (TextUtils.isEmpty(alias)) userName else alias,
                        0,
                        false,
                        message.uId,
                        userInfo?.isStranger ?: false,
                    )
                }
            },
        )
    }

    fun saveFile(message: Message, messageContent: MediaMessageContent, localUri: Uri?) {
        // Only file messages are handled here; any other content returns without a toast.
        if (message.content is FileMessage) {
            if (localUri == null) {
                TaskExecutor.getInstance().runOnUiThread {
                    ToastUtils.showToastText(AppContextHolder.getContext().getString(R.string.kit_save_fail_try_later))
                }
                return
            }
            // Files go under a Beem subfolder of the public Downloads directory, keeping the
            // message's original file name.
            val fileDownloadPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/Beem",
            ).absolutePath
            // A one-element array acts as a mutable flag that the failure callback can clear. It
            // is read right after saveToDirectory returns, so it reflects only a failure reported
            // before that point.
            val isSuccess = BooleanArray(1) { true }
            FileSaver.saveToDirectory(AppContext.getInstance().application, localUri, fileDownloadPath, messageContent.name) {
                isSuccess[0] = false
            }
            TaskExecutor.getInstance().runOnUiThread {
                // This local shadows the message parameter and holds a string resource id, not a
                // Message.
                val message = if (isSuccess[0]) R.string.kit_save_success else R.string.kit_save_fail_try_later
                ToastUtils.showToast(message)
            }
        }
    }

    fun forwardMessages(uiMessageList: List<UiMessage?>) {
        // Null entries are dropped before filtering, and a selection in which nothing can be
        // forwarded returns without opening any screen.
        val messages = uiMessageList.filterNotNull().mapTo(ArrayList<Message>()) { it.message }
        val forwardable = MeetingForwarder.filterForwardableMessages(activity, messages, 0)
        if (forwardable.isEmpty()) return
        val bundle = Bundle()
        // The forward screen receives its parameters as one Parcelable under the key "params",
        // which the target route must read back under the same key.
        bundle.putParcelable(
            "params",
            ForwardParams.Builder()
                .setForwardType(0)
                .setMessages(ArrayList(forwardable))
                .setCanSwitchChoiceType(true)
                .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
                .build(),
        )
        RouterUtils.routerActivity(activity, "/beem_conversation/forward/forward_new", bundle)
    }

    /**
     * True only for a message that has been sent, is within the recall window, and belongs to a
     * conversation that is neither system nor chatroom. Its sender id must also equal
     * RongIMClient.getInstance().getCurrentUserId().
     */
    fun isDeletableForEveryone(message: Message): Boolean {
        // Notification, handshake, public-service, location-start and unknown content, cancelled
        // messages and every encrypted conversation are ruled out before any time check.
        if (message.content is NotificationMessage ||
            message.content is HandshakeMessage ||
            message.content is PublicServiceRichContentMessage ||
            message.content is RealTimeLocationStartMessage ||
            message.content is UnknownMessage ||
            message.content is PublicServiceMultiRichContentMessage ||
            message.sentStatus == Message.SentStatus.CANCELED ||
            (message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value)
        ) {
            return false
        }
        // The content type is read from its MessageTag annotation, so messages tagged "RC:VSTMsg"
        // are never offered for recall.
        if ("RC:VSTMsg" == message.content.javaClass.getAnnotation(MessageTag::class.java).value) {
            return false
        }
        // Subtracting the server offset puts nowTime on the same clock as sentTime, so the age
        // check does not depend on the device clock being correct.
        val deltaTime = RongIMClient.getInstance().getDeltaTime()
        // Local time corrected by the server time offset
        val nowTime = System.currentTimeMillis() - deltaTime
        // Messages still sending or that failed count as unsent and cannot be recalled.
        val isSentStatus = message.sentStatus != Message.SentStatus.SENDING && message.sentStatus != Message.SentStatus.FAILED
        // These defaults keep the result false when reading the config throws, because recall then
        // stays disabled.
        var recallInterval = -1
        var recallEnable = false
        try {
            recallEnable = RecallConfig.enabled
            recallInterval = RecallConfig.interval
            // A recall window configured on the server, in minutes, replaces the local one
            if (GlobalConfigCache.getInstance().globalConfigCache != null &&
                GlobalConfigCache.getInstance().globalConfigCache.recallMinute != -1L
            ) {
                // The server value is in minutes and becomes seconds here. For example,
                // recallMinute 2 gives 120 seconds, which the check below compares as 120000 ms.
                recallInterval = (GlobalConfigCache.getInstance().globalConfigCache.recallMinute * 60).toInt()
            }
        } catch (e: Resources.NotFoundException) {
            Logger.get().e("MediaPreview", "rc_message_recall_interval not configure in rc_config.xml")
            e.printStackTrace()
        }
        // The age is compared in milliseconds. For example, with a 120-second window, a message
        // sent 100000 ms ago passes (100000 <= 120000), while one sent 130000 ms ago does not.
        if (isSentStatus &&
            recallEnable &&
            nowTime - message.sentTime <= recallInterval * 1000
        ) {
            if (message.senderUserId == RongIMClient.getInstance().getCurrentUserId() &&
                message.conversationType != Conversation.ConversationType.SYSTEM &&
                message.conversationType != Conversation.ConversationType.CHATROOM
            ) {
                return true
            }
        }
        return false
    }
}
