/*
 * Decides whether a message counts as sent and whether its media file exists on the device, then
 * sets a UiMessage's download state. refreshDownloadState reads the message's extra data and can
 * replace the given uri with the stored local path. It marks the message SUCCESS when the file has
 * content, and otherwise copies the stored auto-download state and, optionally, the progress.
 */
package com.qualatec.im.util

import android.net.Uri
import app.util5.AppContext
import app.util5.MediaUtils
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import io.rong.imlib.model.Message

object MediaDownloadHelper2 {
    fun isMessageSent(message: io.rong.imlib.model.Message): Boolean {

        val sentStatus: Message.SentStatus = message.sentStatus

        // SENT, READ and RECEIVED all count as sent; every other status returns false.
        return (Message.SentStatus.SENT === sentStatus
                || Message.SentStatus.READ === sentStatus
                || Message.SentStatus.RECEIVED === sentStatus);


    }

    /**
     * 本地是否有 文件
     */
    fun hasLocalMedia(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        val fileSize: Long =
            MediaUtils.getFileLength(AppContext.getInstance().application, uri)
        // A zero-length file counts as absent, so a partly created empty file is not treated as
        // downloaded.
        return fileSize > 0
    }
    /**
     * 更新download 状态
     */
    fun refreshDownloadState(
        uiMessage: UiMessage,
        uri: Uri?,
        updateProgress: Boolean,
        uriFromExtraModel: Boolean
    ) {
        val extraModel: ExtraModel =
            MessageExtraUtils.deserializeExtraModel(uiMessage.message.extra)
        var resourceUri = uri
        // The stored path wins only when the flag is set and a path exists; otherwise the passed
        // uri, even if null, is checked.
        if (uriFromExtraModel && extraModel.localMediaFilePath != null) {
            resourceUri = Uri.parse(extraModel.localMediaFilePath)
        }
        if (MediaDownloadHelper2.hasLocalMedia(resourceUri)) {
            // 本地已有文件
            uiMessage.state = State.SUCCESS
        } else {
            uiMessage.state = extraModel.autoDownloadState
            // When updateProgress is false, the UiMessage keeps its previous progress value.
            if (updateProgress) {
                uiMessage.progress = extraModel.autoDownloadProgress
            }
        }
    }
}
