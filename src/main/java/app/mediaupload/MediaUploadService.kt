/*
 * Checks an outgoing media message, resolves its local file and hands it to MediaUploader with
 * uploadKey and the current user id. Every rejection runs the same steps in order: set
 * uploadStatus to an ErrorAction with the code, notify the optional MediaUploadListener, notify
 * the message's own uploadMediaCallback, then log. On the success path no listener is called here,
 * because results reach uploadMediaCallback through the uploader. The GIF size and sight duration
 * limits are read from NaviConfigProvider on every call.
 */
package app.mediaupload

import android.content.Context
import android.net.Uri
import app.config.NaviConfigProvider
import app.util.Logger
import app.util.UriUtils
import common.outcome.ErrorAction
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.NativeClient
import io.rong.imlib.NativeObject
import io.rong.imlib.sendmessagemanager.bean.SendMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import stat.EventReporter
import upload2.MediaUploader

class MediaUploadService(
    private val context: Context,
    val nativeObject: NativeObject
) {

    /**
     * Passed unchanged to MediaUploader.uploadMedia, so it must be set before uploadMedia is
     * called.
     */
    var uploadKey: String = ""

    var tempDir = ""

    /**
     * Optional: when null, errors still reach the message's uploadMediaCallback.
     */
    var callback: MediaUploadListener? = null

    fun uploadMedia(message: SendMessage) {
        Logger.verbose("SendInOrder_Upload", "MediaUploadService uploadMedia: uploadMediaCallback = " + message.uploadMediaCallback)
        // Without a per-message callback there is nowhere to deliver the outcome, so the message
        // is dropped without any status change.
        if (message.uploadMediaCallback == null) {
            return
        }
        // A null conversation type, a null or empty targetId, or null content fails with
        // PARAMETER_ERROR before any file is touched.
        if (message.message.conversationType == null || message.message.targetId.isNullOrEmpty() || message.message.content == null) {
            val errorCode = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR
            message.uploadStatus = ErrorAction(errorCode.value)
            callback?.onUploadError(message)
            message.uploadMediaCallback?.onError(errorCode.value)
            Logger.verbose("SendInOrder_Upload", "MediaUploadService uploadMedia: error " + errorCode.value)
            return
        }

        // Resolve the local file of the media content, rejecting oversized GIFs and overlong sight videos
        val localPath: Uri? = when (message.message.content) {
            is ImageMessage -> {
                (message.message.content as ImageMessage).localUri
            }
            is GIFMessage -> {
                val content = message.message.content
                // The limit is in kilobytes while gifDataSize is in bytes. For example, with a
                // limit of 2048, sizes up to 2097152 bytes pass and 2097153 is rejected.
                val maxSize = getMaxGifSizeKb(context)
                if ((content as GIFMessage).gifDataSize > maxSize * 1024L) {
                    val errorCode = IRongCoreEnum.CoreErrorCode.RC_GIF_MSG_SIZE_LIMIT_EXCEED
                    message.uploadStatus = ErrorAction(errorCode.value)
                    callback?.onUploadError(message)
                    message.uploadMediaCallback?.onError(errorCode.value)
                    Logger.verbose("SendInOrder_Upload", "MediaUploadService uploadMedia:GIFMessage error " + errorCode.value)
                    return
                }
                (message.message.content as GIFMessage).localPath
            }
            else -> {
                // Sight messages are recognised by object name rather than by type, then cast to
                // SightMessage so their duration in seconds can be checked.
                if (message.message.objectName != null && message.message.objectName == "RC:SightMsg") {
                    val maxDuration = getMaxSightDurationSec(context)
                    if ((message.message.content as SightMessage).duration > maxDuration) {
                        val errorCode = IRongCoreEnum.CoreErrorCode.RC_SIGHT_MSG_DURATION_LIMIT_EXCEED
                        message.uploadStatus = ErrorAction(errorCode.value)
                        callback?.onUploadError(message)
                        message.uploadMediaCallback?.onError(errorCode.value)
                        Logger.verbose("SendInOrder_Upload", "MediaUploadService uploadMedia:RC:SightMsg error " + errorCode.value)
                        return
                    }
                    (message.message.content as MediaMessageContent).localPath
                } else if (message.message.content is HQVoiceMessage) {
                    (message.message.content as MediaMessageContent).localPath
                } else if (message.message.objectName != null && "RC:CombineMsg" == message.message.objectName) {
                    (message.message.content as MediaMessageContent).localPath
                } else if (message.message.content is MediaMessageContent) {
                    (message.message.content as MediaMessageContent).localPath
                } else {
                    // Non-media content yields a null path, which is still passed to getFileInfo
                    // below.
                    null
                }
            }
        }

        val messageEntry = UriUtils.getFileInfo(context, localPath)

        // The upload starts only when file info is found with a positive timestamp; any other
        // result is reported as RC_MEDIA_EXCEPTION.
        if (messageEntry != null && messageEntry.timestamp > 0) {
            // Records the send event with the message id and file name before the upload begins.
            EventReporter.write(
                4,
                1,
                EventReporter.AnalyticsEvent.L_SEND_MEDIA_MESSAGE_T.tag,
                "msg_id|file_name",
                message.message.messageId,
                (message.message.content as MediaMessageContent).name
            )
            Logger.verbose("SendInOrder_Upload", "MediaUploadService begin upload... localPath: " + localPath + ",name = " + (message.message.content as MediaMessageContent).name)
            // The uploader receives the message's uploadMediaCallback directly, so success and
            // failure of the transfer are reported there and not to callback.
            MediaUploader.getInstance().uploadMedia(
                nativeObject,
                message.message,
                localPath,
                uploadKey,
                NativeClient.getInstance().getCurrentUserId(),
                message.uploadMediaCallback
            )
        } else {
            val errorCode = IRongCoreEnum.CoreErrorCode.RC_MEDIA_EXCEPTION
            message.uploadStatus = ErrorAction(errorCode.value)
            callback?.onUploadError(message)
            message.uploadMediaCallback?.onError(errorCode.value)
            Logger.verbose("SendInOrder_Upload", "MediaUploadService uploadMedia:fileInfo error " + errorCode.value)
        }
    }

    /**
     * The value is in seconds and is compared with SightMessage.duration.
     */
    fun getMaxSightDurationSec(context: Context): Int {
        return NaviConfigProvider.getVideoTimesLimit()
    }

    /**
     * The value is in kilobytes, and uploadMedia multiplies it by 1024 before comparing.
     */
    fun getMaxGifSizeKb(context: Context): Int {
        return NaviConfigProvider.getGifSizeLimit()
    }

    companion object
}
