/*
 * Works out a header thumbnail when a template message is decoded. The source string is the image
 * or video header's content, or the "pdfThumbnailStr" field of a document header's JSON extra, and
 * the result goes into replyButtonHeaderThumbnailUri. A file already in the media save directory,
 * named after messageId, is reused first. Otherwise a string starting with "http" becomes a remote
 * URI, and any other string is Base64-decoded and saved to that file. Encoding is a no-op.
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

class TemplateMessageHandler(
    context: Context
) : MessageHandler<TemplateMessage>(context) {

    companion object {
        const val TAG = "TemplateMsgHdl"
    }

    override fun decodeSpecificMessage(message: Message, content: TemplateMessage) {
        var image: String? = null
        if (content.template?.header is InteractiveHeaderImage) {
            image = (content.template?.header as InteractiveHeaderImage).image?.content

        } else if (content.template?.header is InteractiveHeaderVideo) {
            image = (content.template?.header as InteractiveHeaderVideo).video?.content

        } else if (content.template?.header is InteractiveHeaderDocument) {
            val extra = (content.template?.header as InteractiveHeaderDocument).document?.extra
            image = analyseExtra(extra)
        }



        // Stops when no header supplied a string; an empty string from analyseExtra passes here
        // but is skipped by the isEmpty check below.
        image?: return
        var fileName = "${message.messageId}"

        // With an id of 0, every such message would share one file name, so sentTime names the
        // file instead.
        if (message.messageId == 0) {
            fileName = "${message.sentTime}"
        }
        val cachePath = NativeClient.getInstance().obtainMediaFileSavedUri()
        val cacheFile = File("$cachePath$fileName")
        // A file saved by an earlier decode is reused, which skips the Base64 decode and write.
        if (cacheFile.exists()) {
            content.replyButtonHeaderThumbnailUri = Uri.fromFile(cacheFile)
            return
        }
        if (!TextUtils.isEmpty(image)) {
            if (image!!.startsWith(("http"))) {
                content.replyButtonHeaderThumbnailUri = Uri.parse(image)
            } else {
                try {
                    // Invalid Base64 throws IllegalArgumentException, which is swallowed, so the
                    // URI stays unset.
                    val thumData = Base64.decode(image, Base64.NO_WRAP)
                    val f = UriUtils.saveBytes(thumData, cachePath.toString(), "$fileName")
                    if (content.replyButtonHeaderThumbnailUri == null && f?.exists() == true) {
                        content.replyButtonHeaderThumbnailUri = Uri.fromFile(f)
                    }
                } catch (e: IllegalArgumentException) {
                }
                message.content = content
            }
        }
    }


    /**
     * 解析扩展
     */
    private fun analyseExtra(extra: String?): String {
        // Returns "" for null or empty input, malformed JSON, or a missing key, because optString
        // yields "" when the key is absent.
        var pdfStr = ""
        if (!extra.isNullOrEmpty()){
            try {
                val extraJson = JSONObject(extra)
                pdfStr = extraJson.optString("pdfThumbnailStr")
            } catch (e: JSONException) {
            }
        }
        return pdfStr

    }


    private fun isImageFile(data: ByteArray?): Boolean {
        if (data == null || data.isEmpty()) {
            return false
        }
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, and outWidth stays -1 when the bytes are not a decodable
        // image.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        return options.outWidth != -1
    }

    override fun encodeSpecificMessage(message: Message?) {

    }
}
