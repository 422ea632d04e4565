/*
 * Sends picked images and videos as chat messages, either to one conversation through sendMedias
 * or to several through sendToConversations, which sendMediasInBackground can run on an executor.
 * Each item is classified by MIME type: images go through sendImage, videos through sendVideo, and
 * items that are neither are skipped. Both helpers choose a mention-aware send call when
 * MentionManager builds mention data from the item's comment. Long videos without a
 * burn-after-reading setting leave the message path and are sent as files on their own thread.
 */
package com.qualatec.im.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.annotation.WorkerThread

import com.qualatec.im.conversation.plugin.FilePlugin
import media.MediaTypes
import app.util5.AppContext
import app.util5.TaskExecutor

import com.qualatec.baselib.model.ConversationInfo
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.conversation.mention.MessageMentionData
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.manager.SendMediaManager
import com.qualatec.imkit.manager.SightMessageSender
import com.qualatec.imkit.picture.entity.LocalMedia

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object MediaSender {

    /**
     * 发送多媒体消息到多个指定会话
     *
     * 功能说明：
     * - 遍历所有选中的会话，为每个会话发送相同的多媒体消息
     * - 图片发送为图片消息，视频发送为视频消息
     * - 自动处理@功能和媒体评论信息
     *
     * @param selectedConversations 选中的会话列表
     * @param medias 要发送的媒体文件列表（图片或视频）
     */
    fun sendToConversations(selectedConversations: List<Conversation>, medias: List<LocalMedia>) {
        // A new ConversationInfo is built for each conversation from its type, target id and
        // channel id. Each conversation needs a non-null title, because a null title throws at the
        // !! below and ends the remaining sends.
        for (conversation in selectedConversations) {
            val conversationTitle = conversation.conversationTitle
            val conversationInfo = ConversationInfo()
            conversationInfo.conversationType = conversation.conversationType
            conversationInfo.targetId = conversation.targetId
            conversationInfo.channelId = conversation.channelId
            medias.forEach {
                val mimeType = it.mimeType
                // Mention data is built from the comment, but the comment itself is sent as
                // stored; sendMedias, by contrast, first rewrites it with applyMentions.
                val mentionedMessage = MentionManager.buildMentionedMessage(it.comment)
                if (MediaTypes.isImage(mimeType)) {
                    // No reply reference is attached when sending to several conversations.
                    sendImage(mentionedMessage, it, conversationTitle!!, conversationInfo, null)
                } else if (MediaTypes.isVideo(mimeType)) {
                    sendVideo(
                        AppContext.getInstance().application,
                        mentionedMessage,
                        it,
                        conversationTitle!!,
                        conversationInfo, null
                    )
                }

            }
        }
    }

    private fun sendImage(
        mentionMessageInfo: MessageMentionData?,
        item: LocalMedia,
        conversationTitle: String,
        conversationInfo: ConversationInfo,
        referMessage: Message?
    ) {
        // A null mention result selects the plain image send. Otherwise the media comment info,
        // mention info and extra mention map are forwarded with the image.
        if(mentionMessageInfo == null) {
            SendMediaManager.getInstance().sendLocalImageMessage(
                conversationTitle, conversationInfo.conversationType,
                conversationInfo.targetId,
                conversationInfo.channelId, item, item.isOriginal, item.comment, referMessage
            )
        }else{
            SendMediaManager.getInstance().sendLocalImageMessageWithMention(
                conversationTitle, conversationInfo.conversationType,
                conversationInfo.targetId,
                conversationInfo.channelId, item, item.isOriginal, item.comment, mentionMessageInfo.mediaCommentInfo, mentionMessageInfo.mentionInfo, mentionMessageInfo.extraMentionMap ,referMessage
            )
        }
    }

    // 如果是定向阅后即焚则长视频也可以发送
    @WorkerThread
    fun sendMedias(
        context: Context,
        mediaList: List<LocalMedia>?,
        targetName: String,
        conversationInfo: ConversationInfo,
        referMessage: Message?
    ) {
        // A null or empty list sends nothing.
        if (!mediaList.isNullOrEmpty()) {
            mediaList.forEach {
                val mimeType = it.mimeType

                // 获取@信息
                val mentionMessageInfo = MentionManager.buildMentionedMessage(it.comment)
                // Mention data is built from the original comment first, and only then is the
                // comment replaced with applyMentions' result. This changes the caller's
                // LocalMedia object.
                val temp = MentionManager.applyMentions(it.comment)
                it.comment = temp
                if (MediaTypes.isImage(mimeType)) {
                    sendImage(mentionMessageInfo, it, targetName, conversationInfo, referMessage)
                } else if (MediaTypes.isVideo(mimeType)) {
                    sendVideo(context, mentionMessageInfo, it, targetName, conversationInfo, referMessage)
                }
            }
        }
    }

    /**
     * Returns immediately while the sends run on TaskExecutor; the arguments are passed in the
     * reverse order from the one sendToConversations takes.
     */
    fun sendMediasInBackground(medias: List<LocalMedia>, conversations: List<Conversation>) {
        TaskExecutor.getInstance().execute {
            sendToConversations(conversations, medias)
        }
    }

    private fun sendVideo(
        context: Context,
        mentionMessageInfo: MessageMentionData?,
        item: LocalMedia,
        targetName: String,
        conversationInfo: ConversationInfo,
        referMessage: Message?
    ) {
        val videoPath = Uri.parse(if (item.isEdit) item.editPath else item.path)
        val videoUri = if (TextUtils.isEmpty(videoPath.scheme)) Uri.parse("file://" + (if (item.isEdit) item.editPath else item.path)) else videoPath
        // A zero duration becomes 10, which divides to 0 below and so takes the sight-message
        // path.
        if(item.duration == 0L) {
            item.duration = 10
        }
        // 设置了阅后即焚或者视频时长不超过5分钟时，直接走原本发送消息逻辑
        if ((item.snapInfo != null && item.snapInfo.countdown >= 0) || (item.duration / 1000) <= 300L) {
            // This branch is reached when snapInfo has a countdown of 0 or more, whatever the
            // length, or when duration/1000 is at most 300. Integer division means 300999 still
            // qualifies while 301000 does not.
            if (mentionMessageInfo == null) {
                SightMessageSender.getInstance().sendSightMessage(
                    IMCenter.getInstance().context,
                    targetName,
                    conversationInfo.conversationType,
                    conversationInfo.targetId,
                    conversationInfo.channelId,
                    videoUri,
                    item.duration,
                    item.comment,
                    referMessage,
                    item.snapInfo
                )
            } else {
                SightMessageSender.getInstance().sendSightMessageWithMentions(
                    IMCenter.getInstance().context,
                    targetName,
                    conversationInfo.conversationType,
                    conversationInfo.targetId,
                    conversationInfo.channelId,
                    videoUri,
                    item.duration,
                    item.comment,
                    mentionMessageInfo.mediaCommentInfo,
                    mentionMessageInfo.mentionInfo,
                    mentionMessageInfo.extraMentionMap,
                    referMessage,
                    item.snapInfo
                )
            }
        } else {
            //启用子线程发送长视频
            val gg = FilePlugin.SendFileThread(
                targetName,
                conversationInfo.conversationType,
                conversationInfo.targetId,
                conversationInfo.channelId,
                videoUri,
                context
            )
            // The file thread receives only the target and the video URI, so the comment,
            // mentions, reply reference and snap setting are not carried on this path; the thread
            // is started without being waited on.
            gg.name = "GalleryBoardThread"
            gg.start()
        }
    }
}
