/*
 * Extension functions on chat messages for locating, sizing, opening and deleting their local
 * media files. getLocalUri chooses where the file location comes from by encryption, direction and
 * media kind, and the size, preview and delete helpers all go through it. Deleting a file also
 * clears the download fields in the message extra, the matching cache row and the content's
 * localPath.
 */
package app.chat.util

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import ext.orFalse
import app.chat.util2.FileOpener
import app.db.converter.WorkDatabaseManager
import app.encryption.EncryptionManager
import app.imagedownload.VideoMessageDownloadManager
import router.ConversationRouter
import app.util5.AppContext
import app.util5.MediaUtils
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.BeemShareFileMessage
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage

/**
 * Returns true only when a file was deleted; a null URI, a failed delete or any throwable along
 * the way, including one from the later database or client updates, returns false.
 */
fun Message.deleteLocalMedia(): Boolean {
    return try {
        val uri = getLocalUri()
        // toFile accepts only a file-scheme URI; any other scheme throws and ends in the catch.
        var rst = (uri?.toFile()?.delete()).orFalse()
        if (rst) {
            // The extra is rewritten only when it parses into a model.
            val model = MessageExtraUtils.fromJson(extra)
            if (model != null) {
                model.autoDownloadState = 0
                model.autoDownloadProgress = 0
                model.localMediaFilePath = null
                RongCoreClient.getInstance().setMessageExtra(messageId, MessageExtraUtils.serializeExtraModel(model), null)
                // uri is non-null here because the delete returned true; its cache row is keyed by the file path.
                WorkDatabaseManager.getInstance().cacheFileDao.deleteByLocalPath(uri!!.toFile().absolutePath)
            }
            (content as? MediaMessageContent)?.let {
                // Clearing localPath and saving the content means the content no longer points at
                // the removed file.
                it.localPath = null
                RongCoreClient.getInstance().updateMessageContent(messageId, it, "");
            }
        }
        rst
    } catch (_: Throwable) {
        false
    }
}

/**
 * A null message, or content that is neither a file nor a shared-file message, gives an empty
 * name.
 */
fun Message?.getFileName(): String {
    var name = ""
    if (this == null) {
        return name
    }
    if (content is FileMessage) {
        name = (content as FileMessage).name
    } else if (content is BeemShareFileMessage) {
        name = (content as BeemShareFileMessage).name
    }
    return name
}


fun Message.isReceived(): Boolean = messageDirection == Message.MessageDirection.RECEIVE

fun Message.isSentByMe(): Boolean =
    messageDirection == Message.MessageDirection.SEND && hasValidSentStatus()

/**
 * Passes for any status whose numeric value lies between those of SENT and READ inclusive, so it
 * relies on the enum's value ordering.
 */
fun Message.hasValidSentStatus(): Boolean =
    sentStatus.value in Message.SentStatus.SENT.value..Message.SentStatus.READ.value

fun Message.getFileSize(): Long {
    // Outgoing messages without a valid sent status report 0 without touching storage; all others
    // ask MediaUtils for the length at the local URI, which may be null.
    return if (!isSentByMe() && !isReceived()) {
        0
    } else MediaUtils.getFileLength(AppContext.getInstance().application, getLocalUri())
}

fun Message.previewMedia(context: Context, previewSource: Int) {
    // File and shared-file messages open through FileOpener; all other content goes to the media
    // preview with previewSource passed along.
    if (content is FileMessage || content is BeemShareFileMessage) {
        FileOpener.openFile(context, getFileName(), getLocalUri())
    } else {
        ConversationRouter.openMediaPreview(context, null, this, previewSource, null)
    }
}

fun Message.getLocalUri(): Uri? {
    if (content !is MediaMessageContent) {
        return null
    }
    var uri: Uri? = null
    // Encrypted conversations never read content.localPath: received media comes from
    // EncryptionManager and sent media from the path stored in the extra.
    if (conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
        // 当前是加密的场景先从加密路径里面取一下路径
        if (messageDirection == Message.MessageDirection.RECEIVE) {
            uri = EncryptionManager.getInstance().getMediaUri(this)
        } else {
            uri = MessageExtraUtils.fromJson(this.extra)?.localMediaFilePath?.let {
                Uri.parse(it)
            }
        }
    } else {
        var mediaContent = content as MediaMessageContent
        // Video messages try content localPath, then the download cache keyed by media URL and
        // name, then the path in the extra; other media use localPath alone.
        if (mediaContent is SightMessage) {
            // 需要根据当前的状态来判断
            var tempUri = mediaContent.localPath
            if (tempUri == null) {
                tempUri = VideoMessageDownloadManager.getInstance().getCachedUri(mediaContent.mediaUrl, mediaContent.name)
                if (tempUri == null) {
                    uri = MessageExtraUtils.fromJson(this.extra)?.localMediaFilePath?.let {
                        Uri.parse(it)
                    }
                } else {
                    uri = tempUri
                }
            } else {
                uri = tempUri
            }
        } else {
            uri = mediaContent.localPath
        }
    }
    return uri
}
