/*
 * Offers a save action for received file, image and video messages whose media is present locally,
 * and copies that media out when run. isAvailable resolves a local Uri for each content type and
 * requires hasLocalFile to pass. execute takes the source Uri from resolveSaveUri, where encrypted
 * conversations go through EncryptionManager. It then sends files to saveFile, which writes to a
 * Downloads subfolder, and images or videos to saveMedia, which writes to the gallery. Each save
 * path returns a callbackFlow that emits a single result state and stays open until the collector
 * cancels it.
 */
package com.qualatec.im.conversation.messagewidgets.repository.widgets

import android.net.Uri
import android.os.Environment
import app.chat.util2.FileSaver
import app.chat.util2.MessageUtils
import app.encryption.EncryptionManager
import app.imagedownload.VideoMessageDownloadManager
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
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.channels.awaitClose

class SaveMessageWidget : MessageWidget {

    override fun getIconRes(): Int = R.drawable.common_business_ic_title_edit_save

    override fun getTitleRes(): Int = R.string.rc_dialog_item_message_save

    override fun priority(): Int = 5

    override suspend fun isAvailable(uiMessage: UiMessage): Boolean {

        // Verification-code messages can never be saved.
        if (VerCodeChecker.isVerCodeMessage(uiMessage)) {
            return false
        }

        // Only single, non-snap messages received from others qualify. Messages this user sent
        // return false even if their file exists locally.
        if (uiMessage !is MessageCluster && !MessageUtils.isSnapMessage(uiMessage.message)
            && uiMessage.message.messageDirection != Message.MessageDirection.SEND
        ) {
            // Videos are checked through the download manager's cached copy, keyed by mediaUrl and
            // name. Content types not listed resolve to null, which hasLocalFile rejects.
            val localPath: Uri? = when (val content = uiMessage.message.content) {
                is FileMessage -> content.localPath
                is ImageMessage -> content.localPath
                is SightMessage -> VideoMessageDownloadManager.getInstance()
                    .getCachedUri(content.mediaUrl, content.name)
                else -> null
            }

            return hasLocalFile(localPath)
        }
        return false
    }

    override fun execute(selectedMessages: List<UiMessage>): Flow<MessageState> {
        // Only the first selected message is used. An empty list throws IndexOutOfBoundsException.
        val uiMessage = selectedMessages[0]

        // When no source Uri can be resolved, the flow emits one ErrorMessage and nothing is
        // saved.
        val uri = resolveSaveUri(uiMessage)
            ?: return flowOf(ErrorMessage(R.string.kit_save_fail_try_later))

        val content = uiMessage.message.content

        // Content other than file, image or video emits ErrorMessage(-1).
        return when {
            content is FileMessage -> {
                saveFile(content, uri)
            }
            content is ImageMessage -> {
                saveMedia("image", uri)
            }
            content is SightMessage -> {
                saveMedia("video", uri)
            }
            else -> flowOf(ErrorMessage(-1))

        }
    }

    fun hasLocalFile(path: Uri?): Boolean {
        // The Uri must be non-null, must exist and must have a length greater than 0, so empty
        // files are not offered for saving.
        return path != null
                && AppContext.getInstance().application.run {
            UriUtils.exists(this, path)
                    && MediaUtils.getFileLength(this, path) > 0
        }
    }

    fun resolveSaveUri(uiMessage: UiMessage): Uri? {
        // The check compares the integer values of the conversation types, not the enum instances.
        return if (uiMessage.message.conversationType.value == Conversation.ConversationType.ENCRYPTED.value) {
            EncryptionManager.getInstance().getMediaUri(uiMessage.message)
        } else {
            when (val content = uiMessage.message.content) {
                is MediaMessageContent -> {
                    // For media with no localPath, only SightMessage falls back to the cached
                    // download. Images and files get null, which execute reports as a save
                    // failure.
                    if (content.localPath == null) {
                        when (content) {
                            is SightMessage -> VideoMessageDownloadManager.getInstance()
                                .getCachedUri(content.mediaUrl, content.name)
                            else -> null
                        }
                    } else {
                        content.localPath
                    }
                }
                else -> null
            }
        }
    }

    fun saveFile(fileMessage: FileMessage, localUri: Uri): Flow<MessageState> {
        return callbackFlow {
            // The copy runs on the IO dispatcher in a separately launched coroutine, so the
            // callbackFlow body reaches awaitClose without waiting for it.
            GlobalScope.launch(Dispatchers.IO) {
                val destinationPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/ChatApp")
                        .absolutePath

                // FileSaver's error lambda sets this flag, so the success state is sent only if no
                // error was reported before saveToDirectory returned.
                var failed = false
                FileSaver.saveToDirectory(
                    AppContext.getInstance().application,
                    localUri,
                    destinationPath,
                    fileMessage.name
                ) {
                    failed = true
                    trySend(ErrorMessage(R.string.kit_save_fail_try_later))
                }

                if (!failed) {
                    trySend(SuccessMessage(R.string.kit_save_success))
                }
            }
            awaitClose { cancel() }
        }

    }

    fun saveMedia(mediaType: String, localUri: Uri): Flow<MessageState> {
        return callbackFlow {
            // Result is reported back on the flow's own context after the IO work.
            val context = coroutineContext
            var savedSuccess = false
            // The gallery save blocks on the IO dispatcher and reports its outcome as a Boolean.
            withContext(Dispatchers.IO) {
                savedSuccess = FileSaver.saveToGallery(
                    AppContext.getInstance().application, File(
                        MediaUtils.getRealPathFromUri(
                            AppContext.getInstance().application,
                            localUri
                        )
                    ), mediaType
                )
            }

            // The result is sent once from the flow's original context: a success message when
            // saving worked, otherwise a failure message.
            withContext(context) {
                if (savedSuccess) {
                    trySend(SuccessMessage(R.string.baselib_save_gallery_success))
                } else {
                    trySend(ErrorMessage(R.string.baselib_failed_to_save))
                }
            }
            // Suspends the producer until the collector cancels or the channel closes, and then
            // cancels the producer scope.
            awaitClose { cancel() }
        }
    }
}
