/*
 * Decides whether an image message should be downloaded automatically, and records its download
 * status in the message's extra field. Both methods turn the extra string into a model and compare
 * its mediaAutoDownloadStatus integer with MediaAutoDownloadStatusType values. The setter writes a
 * new value back through IMCenter.setMessageExtra, which reports its result through a callback.
 * Once the stored status equals AUTO_DOWNLOAD_MEDIA or MANUAL_DOWNLOAD_MEDIA, the setter leaves it
 * unchanged.
 */
package app.imagedownload

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager
import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.consts.MediaAutoDownloadStatusType
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.model.Message
import io.rong.imlib.RongIMClient
import io.rong.message.ImageMessage

object ImageMessageDownloadStatus {
    private const val TAG = "ImageMessageDownloadStatusUtil"

    /**
     * 是否是需要自动下载的图片消息
     */
    fun isAutoDownloadImageMessage(message: Message?): Boolean {
        if (message == null) return false
        val extraModel = MessageExtraUtils.deserializeExtraModel(message.extra)
        val extraStatus = extraModel.mediaAutoDownloadStatus
        // A message already marked for auto download returns true without checking the current
        // network setting.
        if (extraStatus == MediaAutoDownloadStatusType.AUTO_DOWNLOAD_MEDIA.value) {
            return true
        }
        val isSupportAutoDownload = AutoDownloadMediaNetWorkManager.getInstance()
            .autoDownloadMedia("PICTURE")
        Logger.get().d(
            TAG,
            "isAutoDownloadImageMessage isSupportAutoDownload = $isSupportAutoDownload , msgId = ${message.messageId} , extra.status = $extraStatus"
        )
        // Otherwise the result is true only when the network manager allows automatic picture
        // downloads and the stored status is below the AUTO_DOWNLOAD_MEDIA value.
        return isSupportAutoDownload && extraStatus < MediaAutoDownloadStatusType.AUTO_DOWNLOAD_MEDIA.value
    }

    /**
     * 更新extra，标记图片消息状态
     */
    fun setImageMessageDownloadStatus(message: Message?, statusType: MediaAutoDownloadStatusType) {
        if (message == null) return
        // Messages whose content is not an image are left untouched.
        if (message.content !is ImageMessage) return
        val extraModel = MessageExtraUtils.deserializeExtraModel(message.extra)
        val extraStatus = extraModel.mediaAutoDownloadStatus
        Logger.get().d(
            TAG,
            "setImageMessageDownloadStatus msgId = ${message.messageId} , statusType = ${statusType.value} , extra.status = $extraStatus"
        )
        // The write goes ahead only when the stored status is 0 or differs from the requested one,
        // so repeating the same non-zero status makes no call.
        if (extraStatus == 0 || extraStatus != statusType.value) {
            // The auto and manual statuses are final: once stored, neither is replaced.
            if (extraStatus != MediaAutoDownloadStatusType.AUTO_DOWNLOAD_MEDIA.value && extraStatus != MediaAutoDownloadStatusType.MANUAL_DOWNLOAD_MEDIA.value) {
                extraModel.mediaAutoDownloadStatus = statusType.value
                val extra = MessageExtraUtils.serializeExtraModel(extraModel)
                // The result only reaches the log callbacks below, so callers are not told whether
                // the write succeeded.
                IMCenter.getInstance()
                    .setMessageExtra(message, extra, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(success: Boolean) {
                            Logger.get().d(
                                TAG,
                                "setMessageExtra onSuccess , msgId = " + message.messageId
                            )
                        }

                        override fun onError(errorInfo: RongIMClient.ErrorCode?) {
                            Logger.get()
                                .d(
                                    TAG,
                                    "setMessageExtra onError , msgId = " + message.messageId + ", e=" + errorInfo?.code
                                )
                        }
                    })
            }
        }
    }
}
