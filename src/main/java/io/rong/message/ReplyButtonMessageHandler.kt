/*
 * Resolves the header thumbnail of a decoded ReplyButtonMessage into a Uri stored on the content.
 * decodeSpecificMessage picks the thumbnail source by header kind, then looks for a file already
 * saved under the media directory and named after the message id or sent time. An existing file
 * wins, an http string is used as a remote Uri, and any other string is Base64-decoded and written
 * to that file. analyseExtra supplies the thumbnail for document headers from their JSON extra.
 */
package io.rong.message

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.util.UriUtils
import io.rong.imlib.NativeClient
import io.rong.imlib.model.InteractiveHeaderDocument
import io.rong.imlib.model.InteractiveHeaderImage
import io.rong.imlib.model.InteractiveHeaderVideo
import io.rong.imlib.model.Message
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class ReplyButtonMessageHandler(context: Context?) :
    MessageHandler<ReplyButtonMessage>(context) {
    override fun encodeSpecificMessage(message: io.rong.imlib.model.Message?) {
    }

    /**
     * Works only on content.interactive.header; a message with no interactive data, or a header
     * that is none of the three kinds below, leaves headerThumbnail null and returns at the check
     * below.
     */
    override fun decodeSpecificMessage(
        message: io.rong.imlib.model.Message,
        content: ReplyButtonMessage
    ) {
        val header: io.rong.imlib.model.InteractiveHeader? = content.interactive?.header
        var headerThumbnail: String? = null // 封面图片链接或者base64
        when (header) {
            is InteractiveHeaderImage -> {
                headerThumbnail = header.image?.content
            }

            is InteractiveHeaderVideo -> {
                headerThumbnail = header.video?.content
            }

            is InteractiveHeaderDocument -> {
                // 从 document 的 extra 字段中取出缩略图数据
                val extra = header.document?.extra
                // A document header yields the pdfThumbnailStr value of its extra JSON, or an
                // empty string when that is missing or unreadable, so this branch never leaves the
                // value null.
                headerThumbnail = analyseExtra(extra)
            }
        }


        if (headerThumbnail == null) return

        var sentReceivedTime: String = "" + message.messageId
        // Example: messageId 42 gives the file name "42"; messageId 0 with sentTime 123456 gives
        // "123456".
        if (message.messageId == 0) { // 消息id为0时，使用时间戳作为文件名
            sentReceivedTime = "" + message.sentTime
        }

        val dirFile: Uri = NativeClient.getInstance().obtainMediaFileSavedUri()
        // The path is the Uri's string with the name appended directly, so the same message maps
        // to the same file on every decode.
        val thumbFile = File("" + dirFile + sentReceivedTime)
        // A file saved by an earlier decode is reused, so the Base64 data is decoded and written
        // at most once per file name.
        if (thumbFile.exists()) {
            content.replyButtonHeaderThumbnailUri = Uri.fromFile(thumbFile)
        } else {
            // An empty thumbnail, as from a document without pdfThumbnailStr, sets no Uri.
            if (!TextUtils.isEmpty(headerThumbnail)) {
                if (headerThumbnail.startsWith("http")) {
                    content.replyButtonHeaderThumbnailUri = Uri.parse(headerThumbnail)
                } else {
                    try {
                        // Input that is not valid Base64 throws IllegalArgumentException, caught
                        // below, and leaves the Uri unset.
                        val decode: ByteArray? = Base64.decode(headerThumbnail, Base64.NO_WRAP)
                        val savedFile = UriUtils.saveBytes(decode, "" + dirFile, "" + sentReceivedTime)
                        // An already set Uri is kept, and a failed or missing save leaves it as it
                        // was.
                        if (content.replyButtonHeaderThumbnailUri == null && savedFile != null && savedFile.exists()) {
                            content.replyButtonHeaderThumbnailUri = Uri.fromFile(savedFile)
                        }
                    } catch (e: IllegalArgumentException) {
                        // base64 不合法或不是 base64
                    }
                    message.content = content
                }
            }
        }
    }

    /**
     * Null, empty or malformed extra, or JSON without the key, all give an empty string, since
     * optString returns "" for an absent key.
     */
    private fun analyseExtra(extra: String?): String {
        var value = "" // 目前只获取 pdf 缩略图
        if (!extra.isNullOrEmpty()) {
            try {
                val obj = JSONObject(extra)
                value = obj.optString("pdfThumbnailStr")
            } catch (e: JSONException) {
                // extra 不是合法的 JSON
            }
        }
        return value
    }

    private fun isImageFile(data: ByteArray?): Boolean {
        if (data == null || data.isEmpty()) {
            return false
        }

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        return options.outWidth != -1
    }

    companion object {
        const val TAG = "RlyBtnMsgHdl"
    }
}
