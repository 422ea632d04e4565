/*
 * Offers a "share" action for file, image, video (SightMessage) and GIF messages, and hands the
 * chosen message's media to the system share chooser. isAvailable hides the action for E2EE
 * conversations, snap, verification-code, clustered, failed or pending, and protected messages.
 * execute resolves a URI for the first selected message through resolveShareUri and shares it if
 * isLocalFile accepts it. Otherwise, for videos only, it falls back to a copy held by
 * VideoProxyCache. shareUri turns non-content URIs into FileProvider content URIs under the app's
 * ".provider" authority and starts the chooser, reporting the outcome as a one-item Flow.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.chat.util2.MessageUtils
import app.encryption.EncryptionManager
import app.hook.SafeInvoker
import app.state3.ErrorMessage
import app.state3.MessageState
import app.state3.SuccessMessage
import app.util.UriUtils
import app.util5.AppContext
import app.util5.MediaUtils
import cluster.MessageCluster
import com.qualatec.im.conversation.R
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.utils.VideoProxyCache
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Shares a media message through the system chooser
 */
class ShareWidget : MessageWidget {

    override fun priority() = 9

    /**
     * The exclusions run first and any one of them returns false; only then does the content type
     * decide.
     */
    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {
        if (uiMessage.message.conversationType == Conversation.ConversationType.E2EE) {
            return false
        }
        if (MessageUtils.isSnapMessage(uiMessage.message)) {
            return false
        }
        if (VerCodeChecker.isVerCodeMessage(uiMessage)) {
            return false
        }
        if (uiMessage is MessageCluster || MessageUtils.isSendFailedOrPending(uiMessage)) {
            return false
        }
        if (MessageUtils.isMessageProtected(uiMessage)) {
            return false
        }
        return when (uiMessage.message.content) {
            is FileMessage,
            is ImageMessage,
            is SightMessage, // video message
            is GIFMessage -> true

            else -> {
                false
            }
        }
    }

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_share

    override fun getTitleRes(): Int = R.string.rc_dialog_item_message_share

    /**
     * Only the first selected message is shared, and an empty selection yields ErrorMessage(-1).
     */
    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        if (selectedMessages.isEmpty()) {
            return flowOf(ErrorMessage(-1))
        }

        val uiMessage = selectedMessages[0]
        val message = uiMessage.message
        val uri = resolveShareUri(uiMessage)
        // The resolved URI is shared directly when it exists or reports a size above zero.
        if (isLocalFile(uri)) {
            return shareUri(uri!!)
        }
        // A video whose resolved URI fails that check can still be shared if the proxy cache holds
        // it, looked up by media URL and name; the proxy URL is then shared instead.
        if (message.content is SightMessage) {
            val sightMessage = message.content as SightMessage
            val videoProxyCache = VideoProxyCache.getInstance()
            val proxy = videoProxyCache.getProxy(AppContext.getInstance().application)
            if (proxy.isCached(sightMessage.mediaUrl.toString(), sightMessage.name)) {
                val firstMediaUri = Uri.parse(proxy.getProxyUrl(sightMessage.mediaUrl.toString(), sightMessage.name))
                return shareUri(firstMediaUri)
            }
        }
        // Any other media whose URI fails the check, such as an image with no usable local copy,
        // ends here with ErrorMessage(-1).
        return flowOf(ErrorMessage(-1))
    }

    /**
     * Non-media content yields null; otherwise localPath is the default. In ENCRYPTED
     * conversations, sent messages prefer a non-empty localMediaFilePath from the extra, and
     * received ones take EncryptionManager's media URI.
     */
    private fun resolveShareUri(uiMessage: UiMessage): Uri? {
        if (uiMessage.message.content !is MediaMessageContent) {
            return null
        }
        val content = uiMessage.message.content as MediaMessageContent?
        var firstMediaUri = content!!.localPath
        if (uiMessage.message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
            if (uiMessage.message.messageDirection == Message.MessageDirection.SEND) {
                val extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.message.extra)
                if (!TextUtils.isEmpty(extraModel!!.localMediaFilePath)) {
                    firstMediaUri = Uri.parse(extraModel.localMediaFilePath)
                }
            } else {
                firstMediaUri = EncryptionManager.getInstance().getMediaUri(uiMessage.message)
            }

            if (uiMessage.message.content is ImageMessage && !firstMediaUri.toString().startsWith("file:///")
                && !firstMediaUri.toString().startsWith("content://")
            ) {
                val tempFile = File(firstMediaUri.toString())
                firstMediaUri = FileProvider.getUriForFile(
                    AppContext.getInstance().application,
                    AppContext.getInstance().application.packageName + ".provider", tempFile)
            }
        }
        return firstMediaUri
    }

    /**
     * Check if the file is local
     */
    fun isLocalFile(uri: Uri?): Boolean {
        val context = AppContext.getInstance().application
        return UriUtils.exists(context, uri) || UriUtils.getFileSize(context, uri) > 0
    }

    /**
     * The chooser is started when this is called, not when the returned Flow is collected.
     */
    fun shareUri(firstMediaUri: Uri): Flow<MessageState> {
        val localPath = firstMediaUri.toString()
        var shareUri = firstMediaUri
        // Content URIs pass through unchanged; anything else is mapped to a real path and then
        // wrapped by FileProvider so other apps can read it.
        if (!firstMediaUri.toString().startsWith("content://")) {
            val path = MediaUtils.getRealPathFromUri(AppContext.getInstance().application, shareUri)
            val tempFile = File(path)
            shareUri = FileProvider.getUriForFile(AppContext.getInstance().application, AppContext.getInstance().application.packageName + ".provider", tempFile)
        }
        val shareIt = Intent(Intent.ACTION_SEND)
        shareIt.putExtra(Intent.EXTRA_STREAM, shareUri)

        // The original uri string travels alongside the shareable content uri
        val BEEM_SHARE_LOCAL_PATH = "BEEM_SHARE_LOCAL_PATH"
        // localPath holds the URI string as it was passed in, before any FileProvider conversion.
        shareIt.putExtra(BEEM_SHARE_LOCAL_PATH, localPath)
        shareIt.setType("*/*")
        val chooser = Intent.createChooser(shareIt, "")
        // NEW_TASK is needed because the chooser is started from the application context rather
        // than from an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only a thrown exception maps to the no-app error; otherwise the result is
        // SuccessMessage(-1).
        try {
            SafeInvoker.safeStartActivity(AppContext.getInstance().application, chooser)
        } catch (e: Exception) {
            return flowOf(ErrorMessage(R.string.beem_share_no_app))
        }
        return flowOf(SuccessMessage(-1))
    }
}
