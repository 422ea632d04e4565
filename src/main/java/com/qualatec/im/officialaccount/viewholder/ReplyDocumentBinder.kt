/*
 * Binds a document card for reply-button and template messages, first the header (name, size and
 * type, icon, optional cover) and then the download area. The header step runs parseExtra, and the
 * pdfThumbnail field it sets decides whether the cover shows, so that field carries state between
 * binds on the same instance. The load-state step checks for a local file of positive length. If
 * one is found, tapping the header opens it; otherwise a state view is shown whose buttons go
 * through updateLoadState to request or cancel a download via the adapter's media action listener,
 * and autoDownload may start one itself.
 */
package com.qualatec.im.officialaccount.viewholder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager
import com.qualatec.im.conversation.ConversationFileTracker
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.im.conversation.R
import com.qualatec.im.util.MediaDownloadTracker
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.protocol.im.MessageExtraUtils
import com.bumptech.glide.Glide
import app.chat.util2.FileOpener
import app.chat.util2.FileSuffixUtils
import app.util5.FileSizeFormatter
import app.util5.MediaFileResolver
import app.util5.MediaUtils
import listener.ActionClickListener
import io.rong.imlib.model.InteractiveHeaderDocument
import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent
import io.rong.message.ReplyButtonMessage
import io.rong.message.TemplateMessage
import io.rong.push.RongPushClient
import org.json.JSONException
import org.json.JSONObject

/**
 * ReplyDocument 卡片的绑定工具，主要承接封面加载、文件状态切换和下载/打开交互。
 */
class ReplyDocumentBinder {
    /**
     * Only the emptiness of this value is read, in bindHeader. When a document or its extra is
     * null, parseExtra is not called and the value from an earlier bind stays.
     */
    var pdfThumbnail: String = ""

    fun parseExtra(extra: String?) {
        // A null or empty extra clears the thumbnail flag. A missing key also yields "" through
        // optString. Malformed JSON clears it too.
        if (extra == null || extra.isEmpty()) {
            pdfThumbnail = ""
            return
        }
        try {
            val json = JSONObject(extra)
            pdfThumbnail = json.optString("pdfThumbnailStr")
        } catch (e: JSONException) {
            pdfThumbnail = ""
        }
    }

    /**
     * 判断文档是否已经可直接打开。只有本地存在且文件长度有效时才展示成“已下载”样式。
     */
    fun isFileDownloaded(
        context: Context, fileMessage: MediaMessageContent,
        uiMessage: UiMessage
    ): Boolean {
        // An unset or empty localPath means not downloaded, even in encrypted conversations where
        // the real location is resolved elsewhere.
        if (fileMessage.localPath != null
            && !TextUtils.isEmpty(fileMessage.localPath.toString())
        ) {
            val downloadedPath = resolveDownloadedPath(fileMessage, uiMessage)
            // Only a positive length from MediaUtils.getFileLength counts, so a resolved path with
            // no content still shows the download state.
            return downloadedPath != null && MediaUtils.getFileLength(context, downloadedPath) > 0
        } else {
            return false
        }
    }

    /**
     * Non-encrypted conversations use localPath as is. Encrypted sent messages use the local media
     * path stored in the message extra JSON, or null when it is absent. Encrypted received
     * messages ask MediaFileResolver for the file.
     */
    private fun resolveDownloadedPath(fileMessage: MediaMessageContent, uiMessage: UiMessage): Uri? {
        val message = uiMessage.getMessage()
        // Compares the integer values of the conversation type and the push client's ENCRYPTED
        // type.
        if (message.getConversationType().getValue() != RongPushClient.ConversationType.ENCRYPTED.getValue()) {
            return fileMessage.localPath
        }
        if (message.getMessageDirection() === Message.MessageDirection.SEND) {
            val existedModel = MessageExtraUtils.fromJson(message.getExtra())
            return if (existedModel != null && !TextUtils.isEmpty(existedModel.getLocalMediaFilePath())) Uri.parse(existedModel.getLocalMediaFilePath()) else null
        }
        return Uri.fromFile(MediaFileResolver.getInstance().getMediaFile(message))
    }

    /**
     * Returns the listener's result, or false when the adapter is not a MessageListAdapter or has
     * no media action listener, so callers leave the view unchanged.
     */
    fun requestDownload(
        fileMessage: MediaMessageContent,
        uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage?>,
        isManualDownload: Boolean
    ): Boolean {
        if (adapter is MessageListAdapter) {
            val listener = adapter.getMediaActionListener()
            if (listener != null) {
                // Only manual downloads are marked in MediaDownloadTracker, keyed by the message
                // id as a string; autoDownload passes false and skips this.
                if (isManualDownload) {
                    MediaDownloadTracker.getInstance()
                        .markDownloading(uiMessage.getMessage().getMessageId().toString(), fileMessage)
                }
                return listener.onMediaItemLongClick(uiMessage, fileMessage, isManualDownload)
            }
        }
        return false
    }

    fun updateLoadState(
        loadStateView: FileVoiceLoadStateView,
        mediaMessage: MediaMessageContent, uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage?>, isManualDownload: Boolean
    ) {
        // A tap toggles by current state. States 0, 1, 3 and 4 request a download, and the view
        // moves to 5 only if the request returns true, e.g. state 3 with an accepting listener
        // shows 5. States 2 and 5 switch to PAUSE and cancel.
        when (uiMessage.getState()) {
            0, 1, 3, 4 ->
                if (requestDownload(mediaMessage, uiMessage, adapter, isManualDownload)
                ) {
                    loadStateView.setLoadState(5)
                }

            2, 5 -> {
                // The state is changed before the view is updated, so the view reads the new PAUSE
                // value.
                uiMessage.setState(State.PAUSE)
                loadStateView.setLoadState(uiMessage.getState())
                cancelDownload(mediaMessage, uiMessage, adapter)
            }

            else -> {}
        }
    }

    fun openFile(context: Context, fileName: String, fileUri: Uri, message: Message) {
        // Only the name and location reach FileOpener.
        FileOpener.openFile(context, fileName, fileUri)
    }

    // 关闭中止文件下载
    fun cancelDownload(
        fileMessage: MediaMessageContent,
        uiMessage: UiMessage, adapter: BaseAdapter<UiMessage?>
    ) {
        // Cancelling uses onMediaAction on the same listener requestDownload uses, and does
        // nothing for other adapters or a null listener.
        if (adapter is MessageListAdapter) {
            val listener = adapter.getMediaActionListener()
            listener?.onMediaAction(uiMessage, fileMessage)
        }
    }

    // 自动下载文件
    fun autoDownload(
        fileMessage: MediaMessageContent,
        uiMessage: UiMessage, adapter: BaseAdapter<UiMessage?>
    ) {
        // Runs only for a message in none of the six listed states, so a paused, cancelled, failed
        // or finished file is not restarted on rebind. It also needs the network manager to allow
        // auto download for "DOCUMENT".
        if (uiMessage.getState() != State.START && uiMessage.getState() != State.PROGRESS && uiMessage.getState() != State.PAUSE
            && uiMessage.getState() != State.CANCEL && uiMessage.getState() != State.SUCCESS && uiMessage.getState() != State.ERROR
            && AutoDownloadMediaNetWorkManager.getInstance()
                .autoDownloadMedia("DOCUMENT")
        ) {
            requestDownload(fileMessage, uiMessage, adapter, false)
        }
    }

    fun hideCover(holder: ViewHolder) {
        holder.setVisibleOrGone(R.id.reply_doc_cover, false)
    }

    fun bindView(
        holder: ViewHolder,
        mediaMessage: MediaMessageContent, uiMessage: UiMessage,
        adapter: BaseAdapter<UiMessage?>
    ) {
        bindHeader(holder, mediaMessage)
        bindLoadState(holder, mediaMessage, uiMessage, adapter)
    }

    fun bindHeader(holder: ViewHolder, mediaMessage: MediaMessageContent) {
        var thumbnailUri: Uri? = null
        var document: InteractiveHeaderDocument? = null

        // Only these two message types carry a document header. For any other content, or a header
        // of another type, document stays null and the method returns before touching any view.
        if (mediaMessage is ReplyButtonMessage) {
            thumbnailUri = mediaMessage.replyButtonHeaderThumbnailUri
            document = mediaMessage.interactive?.header as? InteractiveHeaderDocument
        } else if (mediaMessage is TemplateMessage) {
            thumbnailUri = mediaMessage.replyButtonHeaderThumbnailUri
            document = mediaMessage.template?.header as? InteractiveHeaderDocument
        }

        if (document == null) return
        if (document.document != null && document.document.extra != null) {
            parseExtra(document.document.extra)
        }

        holder.setText3(R.id.reply_doc_name, if (document.document != null) document.document.name else null)

        // A missing document is formatted as size 0. The info line is the formatted size, a middle
        // dot, then the header type.
        val sizeStr = FileSizeFormatter.formatSize(if (document.document != null) document.document.size else 0L)
        holder.setText3(R.id.reply_doc_info, sizeStr + " · " + document.type)

        holder.setImageResourceCenterInside(
            R.id.reply_doc_type_icon,
            FileSuffixUtils.getFileIconRes(
                holder.getContext(),
                if (document.document != null) document.document.name else null
            )
        )

        // Visibility follows pdfThumbnail, while the image loaded is thumbnailUri from the
        // message.
        if (!pdfThumbnail.isEmpty()) {
            holder.setVisibleOrGone(R.id.reply_doc_cover, true)
            val iv = holder.getView<ImageView>(R.id.reply_doc_cover)
            Glide.with(holder.getContext()).load(thumbnailUri).into(iv)
        } else {
            holder.setVisibleOrGone(R.id.reply_doc_cover, false)
        }
    }

    /**
     * 负责处理“待下载 / 下载中 / 已下载可打开”三种文件状态切换。
     */
    fun bindLoadState(
        holder: ViewHolder, mediaMessage: MediaMessageContent,
        uiMessage: UiMessage, adapter: BaseAdapter<UiMessage?>
    ) {
        // Recomputed on every bind, so a file that finishes downloading switches the card to its
        // open style on the next rebind.
        val isDownloaded = isFileDownloaded(holder.getContext(), mediaMessage, uiMessage)
        val loadStateView: FileVoiceLoadStateView = holder.getView(R.id.reply_doc_state_view)

        if (isDownloaded) {
            loadStateView.setVisibility(View.GONE)
            val headerView = holder.getView<View>(R.id.reply_doc_header)
            if (uiMessage.getMessage().getMessageDirection() === Message.MessageDirection.SEND) {
                holder.getView<View>(R.id.reply_doc_header).setBackgroundResource(R.drawable.kit_file_message_send_top_bg)
            } else {
                holder.getView<View>(R.id.reply_doc_header).setBackgroundResource(R.drawable.kit_file_message_receive_top_bg)
            }
            // The path is resolved again at tap time, falling back to the message's localPath when
            // resolution returns null.
            headerView.setOnClickListener { _ -> openFile(holder.getContext(), mediaMessage.getName(), resolveDownloadedPath(mediaMessage, uiMessage) ?: mediaMessage.getLocalPath(), uiMessage.getMessage()) }
        } else {
            // Clears any open-file click left from an earlier bind of this holder.
            holder.getView<View>(R.id.reply_doc_header).setOnClickListener(null)
            loadStateView.setVisibility(View.VISIBLE)
            loadStateView.setLoadType(1)
            loadStateView.setLoadState(uiMessage.getState())
            // After the base state is set, states 2 and 5 also pass the current progress to the
            // view.
            when (uiMessage.getState()) {
                0, 1, 3, 4, 6 -> loadStateView.setLoadState(uiMessage.getState())

                2, 5 -> loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress())

                else -> {}
            }
            loadStateView.setActionClickListener(object : ActionClickListener {
                override fun onStartUpload() {
                    super.onStartUpload()
                }

                override fun onCancelUpload() {
                    super.onCancelUpload()
                }

                override fun onCancelDownload() {
                    // Both the cancel and start buttons call updateLoadState with manual true, so
                    // the current state, not the button, picks the action. Cancel additionally
                    // reports the stop to ConversationFileTracker.
                    super.onCancelDownload()
                    // 关闭中止文件下载
                    updateLoadState(loadStateView, mediaMessage, uiMessage, adapter, true)
                    ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage)
                }

                override fun onStartDownload() {
                    super.onStartDownload()
                    // 开始下载文件
                    updateLoadState(loadStateView, mediaMessage, uiMessage, adapter, true)
                }
            })
            // Tried on every bind of a file that is not downloaded, with the gating done inside
            // autoDownload.
            autoDownload(mediaMessage, uiMessage, adapter)
        }
    }
}
