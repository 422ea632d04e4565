/*
 * Maps forwarded messages into LocalMedia entries for the picker and copies edit state from one
 * LocalMedia to another. The conversion makes one new LocalMedia per input message, keeps the
 * input order and mutates no inputs.
 */
package media.picker

import android.text.TextUtils
import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.protocol.forward.model.WhatsAppMessage
import media.MediaType

/**
 * 媒体领域的转换工具。
 */
object MediaConverter {
    /**
     * 将 WhatsAppMessage 列表转换为 LocalMedia 列表。
     * @param whatsAppMessageList 转发消息列表
     * @return 本地媒体列表
     */
    fun convertMessages(whatsAppMessageList: List<WhatsAppMessage>): ArrayList<LocalMedia> {
        val localMediaList = ArrayList<LocalMedia>()
        for (whatsAppMessage in whatsAppMessageList) {
            val localMedia = LocalMedia()
            // The id is the message's hashCode widened to Long, so two messages with equal hash
            // codes get the same id.
            localMedia.id = whatsAppMessage.hashCode().toLong()
            // Uses the local path when it is set and falls back to the message URI otherwise.
            localMedia.setPath(
                (if (whatsAppMessage.getLocalPath() != null) whatsAppMessage.getLocalPath() else whatsAppMessage.getMessageUri()).toString()
            )
            // Only the exact type "IMAGE_MESSAGE" becomes JPEG. Every other type, including null,
            // becomes MP4.
            localMedia.setMimeType(if (TextUtils.equals("IMAGE_MESSAGE", whatsAppMessage.getMessageType())) MediaType.JPEG.toString() else MediaType.MP4.toString())
            localMedia.setDuration(whatsAppMessage.getDuration())
            localMedia.setSize(whatsAppMessage.getSize())
            localMediaList.add(localMedia)
        }
        return localMediaList
    }

    /**
     * 复制编辑相关状态。
     * @param originMedia 旧媒体对象
     * @param needUpdateMedia 待更新媒体对象
     */
    fun copyEditState(originMedia: LocalMedia?, needUpdateMedia: LocalMedia?) {
        // If either argument is null the call does nothing.
        if (originMedia == null || needUpdateMedia == null) {
            return
        }
        // Only the edit flag, edit path, comment and snap info are copied. All other fields of
        // needUpdateMedia stay as they were.
        needUpdateMedia.setEdit(originMedia.getIsEdit())
        needUpdateMedia.setEditPath(originMedia.getEditPath())
        needUpdateMedia.setComment(originMedia.getComment())
        needUpdateMedia.setSnapInfo(originMedia.getSnapInfo())
    }
}
