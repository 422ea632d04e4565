/*
 * Shares a media message through the system share chooser, using the first usable source. That is
 * a local or decrypted file when it exists and is not empty, otherwise a video already in the
 * proxy cache, and otherwise a download dialog. shareMessage works out the URI and shareUri sends
 * it, converting any non-content URI into a FileProvider URI first.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.actionbar.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.chat.util2.ShareImageHelper
import app.encryption.EncryptionManager
import app.hook.SafeInvoker
import app.util.UriUtils
import app.util5.AppContext
import app.util5.MediaUtils
import util.ResourceUtils
import util.ToastUtils
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.utils.VideoProxyCache
import com.danikula.videocache.HttpProxyCacheServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import message.ui.ShareDownloadDialog
import java.io.File

class MessageShareHelper(private val activity: Activity) {

    fun shareUri(uri: Uri) {
        val uriStr = uri.toString()
        var shareUri = uri
        // A non-content URI, such as a file URI or a bare path, is resolved to a real path and
        // wrapped with the app's ".provider" FileProvider authority, because receiving apps can
        // open a content URI but not a raw path.
        if (!uriStr.startsWith("content://")) {
            val path = MediaUtils.getRealPathFromUri(activity, uri)
            val file = File(path)
            shareUri = FileProvider.getUriForFile(
                AppContext.getInstance().application,
                AppContext.getInstance().application.packageName + ".provider",
                file,
            )
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_STREAM, shareUri)
        // The extra carries the URI string as it was before conversion.
        intent.putExtra("BEEM_SHARE_LOCAL_PATH", uriStr)
        intent.type = "*/*"

        // Any exception from starting the chooser is reported as having no app to share with.
        try {
            SafeInvoker.safeStartActivity(activity, Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            ToastUtils.showToastText(ResourceUtils.getStringRes(R.string.beem_share_no_app))
        }
    }

    fun shareMessage(uiMessage: UiMessage) {
        // Only media content can be shared; anything else ends with a toast.
        if (uiMessage.message.content !is MediaMessageContent) {
            ToastUtils.showToastText(ResourceUtils.getStringRes(R.string.not_support_types))
            return
        }
        val messageContent = uiMessage.message.content as MediaMessageContent
        var uri = messageContent.localPath

        if (uiMessage.message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
            // Sent encrypted media uses localMediaFilePath from the extra when it is not empty and
            // keeps localPath otherwise, while received encrypted media uses the decrypted URI.
            if (uiMessage.message.messageDirection == Message.MessageDirection.SEND) {
                val model = MessageExtraUtils.fromJson(uiMessage.message.extra)
                if (model != null && !TextUtils.isEmpty(model.localMediaFilePath)) {
                    uri = Uri.parse(model.localMediaFilePath)
                }
            } else {
                uri = EncryptionManager.getInstance().getMediaUri(uiMessage.message)
            }
            if (uiMessage.message.content is ImageMessage &&
                !uri.toString().startsWith("file:///") &&
                !uri.toString().startsWith("content://")
            ) {
                val file = File(uri.toString())
                uri = FileProvider.getUriForFile(
                    AppContext.getInstance().application,
                    AppContext.getInstance().application.packageName + ".provider",
                    file,
                )
            }
        }

        // Sharing from a local file requires the URI to exist and the file to be longer than zero
        // bytes, which rules out empty or half-written files.
        if (UriUtils.exists(AppContext.getInstance().application, uri) &&
            MediaUtils.getFileLength(AppContext.getInstance().application, uri) > 0
        ) {
            // When a prepared share file is returned its path replaces the URI, and shareUri
            // converts that path into a content URI.
            val imageFile = ShareImageHelper.prepareShareFile(uiMessage.message)
            if (imageFile != null) {
                val path = imageFile.absolutePath
                uri = Uri.parse(path)
            }
            shareUri(uri)
            return
        }
        if (messageContent is SightMessage) {
            val server: HttpProxyCacheServer = VideoProxyCache.getInstance().getProxy(activity)
            // An uncached video falls through to the download dialog instead of being shared from
            // the network.
            if (server.isCached(messageContent.mediaUrl.toString(), messageContent.name)) {
                val url = server.getProxyUrl(messageContent.mediaUrl.toString(), messageContent.name)
                uri = Uri.parse(url)
                shareUri(uri)
                return
            }
        }
        // The dialog is the last resort when there is no local file and no cached video.
        val download = ShareDownloadDialog(activity, uiMessage, uiMessage.message)
        download.show()
    }
}
