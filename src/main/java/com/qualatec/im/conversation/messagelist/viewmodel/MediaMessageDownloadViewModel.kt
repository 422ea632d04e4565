/*
 * Tracks media downloads for messages in the open conversation and mirrors each download's state
 * into list items and stored message extras. Two download sources feed the same private handlers:
 * the media download manager through an anonymous callback, and the preview manager through
 * PreviewDownloadListener. A third path, onDownloadMessage, reacts to DownloadEvent objects for
 * the current conversation only. Each handler finds the message through messageProvider, updates
 * the list item and a converted item, writes state and progress into the extra, and asks the
 * provider to refresh. Progress refreshes are throttled through a main-looper Handler keyed by
 * message id; listeners are registered in init and removed in onCleared.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.message.callback.MessageListener
import cluster.MessageCluster
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.MediaDownloadTracker
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.model.event.DownloadEvent
import app.download.DownloadMediaManager
import app.encryption.EncryptionManager
import app.chat.util2.FileSuffixUtils
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.message.HQVoiceMessage
import io.rong.message.MediaMessageContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import chat.listener.ConversationListener
import app.imagedownload.MediaPreviewDownloadManager
import app.conversation.state.CurrentConversation
import app.util.UriUtils
import app.util5.MediaFileResolver
import util.ResourceUtils

/**
 * Media Message Download ViewModel
 *
 * 管理聊天消息列表中的媒体消息下载逻辑，包括：
 * - HQ 语音消息解密
 * - 普通媒体文件下载管理
 * - 图片大图预览下载
 * - 文件下载点击事件处理
 * - 下载状态更新和 UI 刷新
 */
class MediaMessageDownloadViewModel(application: Application) :
    AndroidViewModel(application),
    MessageEventListener,
    ConversationListener {

    /**
     * Set by the owner. While it is null every lookup returns null, so the handlers either only
     * write extras or do nothing, and no refresh happens.
     */
    var messageProvider: MessageDataProvider? = null

    /**
     * 媒体消息下载回调
     */
    private val downloadMediaMessageCallback = object : IRongCallback.IDownloadMediaMessageCallback {
        // Completions from this source are never treated as preview downloads, so files in
        // encrypted conversations may be decoded.
        override fun onSuccess(message: Message) {
            onDownloadSuccess(message, false)
        }

        // The SDK error is unpacked into its numeric code and text so both download sources share
        // onDownloadError.
        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            onDownloadError(message, errorCode.code, errorCode.message)
        }

        override fun onCanceled(message: Message) {
            onDownloadCanceled(message)
        }

        override fun onProgress(message: Message, progress: Int) {
            onDownloadProgress(message, progress)
        }
    }

    /**
     * 预览消息下载监听器（延迟初始化）
     */
    private val previewMessageDownloadListener by lazy {
        // Lazy holds one instance, so the object given to addListener in init is the same one
        // removed in onCleared.
        PreviewDownloadListener(this)
    }

    /**
     * 下载进度 UI 更新 Handler
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.obj is UiMessage) {
            // The what code of each queued message is the message id, which lets hasMessages and
            // removeMessages find a pending refresh for one message.
            refreshUiMessage(msg.obj as UiMessage)
        }
        // Returning false also lets the Handler's own handleMessage run, which does nothing for a
        // plain Handler.
        false
    }

    /**
     * onCleared undoes exactly these three registrations.
     */
    init {
        // 注册下载回调
        DownloadMediaManager.getInstance().addCallback(downloadMediaMessageCallback)
        MediaPreviewDownloadManager.getInstance().addListener(previewMessageDownloadListener)
        // 注册消息事件监听
        BaseIM.getInstance().addMessageEventListener(this)
    }

    /**
     * 解密媒体消息的加密文件
     */
    private fun deEncryptedFileMessage(message: Message) {
        // Resolves the encrypted file's path, asks EncryptionManager for a readable URI and stores
        // it as localMediaFilePath in the extra. The extra is then persisted through IMCenter with
        // a callback that only logs. Content that is not media is ignored, and both callers run
        // this on IO.
        val messageContent = message.content
        if (messageContent !is MediaMessageContent) return

        val encryptedFilePath = getEncryptionPath(messageContent)
        val encryptedFile = File(encryptedFilePath)
        val originFileUri = EncryptionManager.getInstance().resolveMediaUri(message, encryptedFile)
        val extra = MessageExtraUtils.deserializeExtraModel(message.extra)
        extra.localMediaFilePath = originFileUri.toString()
        message.extra = MessageExtraUtils.serializeExtraModel(extra)
        // message.extra is replaced in memory before the store call, so later readers such as
        // onDownloadSuccess see the new URI whatever the store result.
        IMCenter.getInstance().setMessageExtra(message, message.extra, SetMessageExtraCallback())
    }

    /**
     * HQ 语音消息解密处理
     */
    private fun decodeHQVoiceMessage(uiMessage: UiMessage) {
        // Decryption runs on IO; the UiMessage update switches back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            deEncryptedFileMessage(uiMessage.message)
            withContext(Dispatchers.Main) {
                // Progress goes back to 0 for voice, matching what onDownloadSuccess sets for
                // HQVoiceMessage.
                uiMessage.progress = 0
                uiMessage.state = State.SUCCESS
                refreshUiMessage(uiMessage, true)
            }
        }
    }

    /**
     * 下载文件消息
     */
    private fun downloadFileMsg(uiMessage: UiMessage) {
        // The item shows START and is refreshed with priority before downloadMedia is called, so
        // the start state is visible before any callback arrives.
        uiMessage.state = State.START
        val list = ArrayList<Message>()
        list.add(uiMessage.message)
        messageProvider?.refreshMessages(list, true)
        DownloadMediaManager.getInstance().downloadMedia(uiMessage.message)
    }

    /**
     * 根据 Rong Message 查找对应的 UiMessage
     */
    private fun findPureUiMessageByMessage(message: Message): UiMessage? {
        // A separate lookup from the list search by id. Every handler updates both the list item
        // and this converted item.
        return messageProvider?.toUiMessage(message)
    }

    /**
     * 在列表中查找 UiMessage
     */
    private fun findUiMessageInList(message: Message): UiMessage? {
        // Matches on messageId only.
        return messageProvider?.findUiMessage(message.messageId)
    }

    /**
     * 获取加密文件路径
     */
    private fun getEncryptionPath(messageContent: MessageContent): String {
        // Returns an empty string for content of neither type. HQVoiceMessage is tested first, so
        // it gets the original-file path rather than the cache path.
        var encryptedFilePath = ""
        if (messageContent is HQVoiceMessage) {
            encryptedFilePath = MediaFileResolver.getInstance().getOriginalFilePath(
                messageContent,
                messageContent.getMediaUrl()
            )
        } else if (messageContent is MediaMessageContent) {
            encryptedFilePath = MediaFileResolver.getInstance().getMediaCachePath(messageContent.getMediaUrl())
        }
        return encryptedFilePath
    }

    /**
     * 判断是否需要下载媒体文件
     */
    private fun isNeedDownload(uiMessage: UiMessage, fileMessage: MediaMessageContent): Boolean {
        // Starts at true. Only a non-empty localPath that UriUtils reports as existing can turn it
        // false; uiMessage is not read.
        val localUri = fileMessage.localPath
        var isNeedDownload = true
        if (localUri != null && localUri.toString().isNotEmpty()) {
            if (UriUtils.exists(getApplication<Application>(), fileMessage.localPath)) {
                // 去掉 "file://" 前缀；只有本地文件存在但为空时才需要重新下载
                val filePath = fileMessage.localPath.toString().substring(7)
                val file = File(filePath)
                if (!file.exists() || file.length() != 0L) {
                    isNeedDownload = false
                }
            }
        }
        return isNeedDownload
    }

    /**
     * 下载取消处理
     */
    private fun onDownloadCanceled(message: Message) {
        // Shared pattern for cancel, error, pause and success. A MessageCluster list item receives
        // onDownloadEvent, the converted item gets its state and extra, and then the list item is
        // refreshed. A message not in the list only has its extra written.
        val findUiMessage = findUiMessageInList(message)
        if (findUiMessage != null) {
            // 更新 UI 消息状态
            if (findUiMessage is MessageCluster) {
                // Cancel passes code 3 with progress -1. updateMessageExtra treats -1 as "keep the
                // stored progress".
                findUiMessage.onDownloadEvent(
                    3,
                    message,
                    -1
                )
            }
            // 更新 Pure UI 消息状态
            val pureUiMessage = findPureUiMessageByMessage(message)
            if (pureUiMessage != null) {
                pureUiMessage.state = State.CANCEL
                pureUiMessage.progress = 0
                updateMessageExtra(
                    pureUiMessage.message,
                    3,
                    -1
                )
            }
            // refreshUiMessage also drops any queued delayed progress refresh for this id unless
            // the item's state is still PROGRESS.
            findUiMessage.isForceRefresh = true
            refreshUiMessage(findUiMessage, true)
        } else {
            updateMessageExtra(message, 3, -1)
        }
        ConversationLogger.log(
            "media_download",
            "Media message msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] objName[${message.objectName}] download canceled"
        )
    }

    /**
     * 下载错误处理
     */
    private fun onDownloadError(message: Message, errorCode: Int, errorMessage: String) {
        // Failure is reported to the tracker first, even when the message is not in the list.
        MediaDownloadTracker.getInstance().onDownloadFailed(message, "download occur error.ErrorCode[$errorCode]  $errorMessage")
        val uiMessage = findUiMessageInList(message)
        if (uiMessage != null) {
            // 更新 UI 消息状态
            if (uiMessage is MessageCluster) {
                uiMessage.onDownloadEvent(1, message, -1)
            }
            // 更新 Pure UI 消息状态
            val pureUiMessage = findPureUiMessageByMessage(message)
            if (pureUiMessage != null) {
                pureUiMessage.state = State.ERROR
                updateMessageExtra(
                    pureUiMessage.message,
                    1,
                    -1
                )
            }
            uiMessage.isForceRefresh = true
            refreshUiMessage(uiMessage, true)
        } else {
            updateMessageExtra(message, 1, -1)
        }
        ConversationLogger.log(
            "media_download",
            "Media message msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] objName[${message.objectName}] download error.errorCode[$errorCode] errorMessage[$errorMessage]"
        )
    }

    /**
     * 下载暂停处理
     */
    private fun onDownloadPause(message: Message) {
        // Clears the tracker's pending entry, keyed by the message id as a string.
        MediaDownloadTracker.getInstance().removePending(message.messageId.toString())
        val uiMessage = findUiMessageInList(message)

        if (uiMessage != null) {
            // 更新 UI 消息状态
            if (uiMessage is MessageCluster) {
                // Example: an item at progress 100 gets code 6 with 100; one at 57 gets code 4
                // with -1.
                if (uiMessage.progress == 100) {
                    uiMessage.onDownloadEvent(
                        6,
                        message,
                        100
                    )
                } else {
                    uiMessage.onDownloadEvent(
                        4,
                        message,
                        -1
                    )
                }
            }
            // 更新 Pure UI 消息状态
            val pureUiMessage = findPureUiMessageByMessage(message)
            if (pureUiMessage != null) {
                // The converted item's state follows the same progress test, while its extra is
                // written with code 4 and -1 either way.
                pureUiMessage.state = if (pureUiMessage.progress != 100) {
                    4
                } else {
                    6
                }
                updateMessageExtra(
                    pureUiMessage.message,
                    4,
                    -1
                )
            }
            refreshUiMessage(uiMessage, true)
        } else {
            updateMessageExtra(message, 4, -1)
        }
        ConversationLogger.log(
            "media_download",
            "Media message  msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] objName[${message.objectName}] download canceled"
        )
    }

    /**
     * 下载进度更新处理
     */
    private fun onDownloadProgress(message: Message, progress: Int) {
        // Progress events never write extras; they only update items and schedule a refresh.
        val findUiMessage = findUiMessageInList(message)
        if (findUiMessage != null) {
            // 更新 UI 消息状态
            if (findUiMessage is MessageCluster) {
                findUiMessage.onDownloadEvent(2, message, progress)
            }
            // 更新 Pure UI 消息状态
            val pureUiMessage = findPureUiMessageByMessage(message)
            if (pureUiMessage != null) {
                pureUiMessage.progress = progress
                pureUiMessage.state = State.PROGRESS
            }
            // 如果已经有延迟更新任务，则不重复添加
            if (handler.hasMessages(message.messageId)) {
                return
            }
            // Events inside the delay window only update the items, and the single queued refresh
            // shows whatever they hold when it runs. Example: events at 10, 20 and 30 within 100
            // ms give one refresh, and progress 100 refreshes at once.
            handler.sendMessageDelayed(
                handler.obtainMessage(message.messageId, findUiMessage),
                if (progress == 100) 0L else 100
            )
        }
    }

    /**
     * 下载开始处理
     */
    private fun onDownloadStart(message: Message) {
        val findUiMessage = findUiMessageInList(message)

        if (findUiMessage != null) {
            // 更新 UI 消息状态
            if (findUiMessage is MessageCluster) {
                // Start is passed to clusters as code 2 with progress 0. The converted lookup's
                // result is not used, and only the list item's state is set.
                findUiMessage.onDownloadEvent(2, message, 0)
            }
            findPureUiMessageByMessage(message)
            findUiMessage.state = State.START
            refreshUiMessage(findUiMessage, true)
        }
        ConversationLogger.log(
            "media_download",
            "Media message msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] objName[${message.objectName}] download start"
        )
    }

    /**
     * 下载成功处理
     */
    private fun onDownloadSuccess(message: Message, isFromPreviewDownload: Boolean) {
        // Completion is reported before the type check, so non-media messages are reported but
        // otherwise ignored.
        MediaDownloadTracker.getInstance().reportDownloadComplete(message, null)
        val messageContent = message.content
        if (messageContent !is MediaMessageContent) return

        var isNeedDecode = false

        // 检查是否需要解密（加密/端到端加密会话）
        if (message.conversationType == Conversation.ConversationType.ENCRYPTED ||
            message.conversationType == Conversation.ConversationType.E2EE) {
            // Example: a non-preview download in an E2EE conversation is decoded unless its name
            // has a suffix listed in rc_audio_file_suffix.
            val name = messageContent.name
            // Preview downloads are not decoded; otherwise, in ENCRYPTED or E2EE conversations,
            // decoding depends only on whether the name lacks an audio suffix.
            if (!isFromPreviewDownload) {
                val array = ResourceUtils.getStringArray(R.array.rc_audio_file_suffix)
                isNeedDecode = !FileSuffixUtils.hasSuffix(name, array)
            }
        }

        // Decoding finishes on IO before the Main switch, so the extra copied to the item below
        // already holds the decrypted URI.
        viewModelScope.launch(Dispatchers.IO) {
            if (isNeedDecode) {
                deEncryptedFileMessage(message)
            }

            withContext(Dispatchers.Main) {
                val findUiMessage = findUiMessageInList(message)
                if (findUiMessage != null) {
                    // 更新 UI 消息状态
                    if (findUiMessage is MessageCluster) {
                        findUiMessage.onDownloadEvent(
                            6,
                            message,
                            100
                        )
                    }
                    val pureUiMessage = findPureUiMessageByMessage(message)
                    if (pureUiMessage != null) {
                        // The local path is copied only when no decoding happened; decoded files
                        // are reached through the extra instead.
                        if (!isNeedDecode && message.content is MediaMessageContent &&
                            pureUiMessage.message.content is MediaMessageContent) {
                            (pureUiMessage.message.content as MediaMessageContent).localPath =
                                (message.content as MediaMessageContent).localPath
                        }
                        pureUiMessage.state = State.SUCCESS
                        // HQ voice ends at progress 0 and other media at 100. That value is what
                        // goes into the extra with code 6.
                        pureUiMessage.progress = if (message.content is HQVoiceMessage) 0 else 100
                        pureUiMessage.message.extra = message.extra
                        updateMessageExtra(
                            pureUiMessage.message,
                            6,
                            pureUiMessage.progress
                        )
                    }
                    refreshUiMessage(findUiMessage, true)
                } else {
                    // A message outside the list is still recorded as code 6 with progress 100.
                    updateMessageExtra(message, 6, 100)
                }
            }
        }
        // Logged at once, before the coroutine above has finished.
        ConversationLogger.log(
            "media_download",
            "Media message msgUid[${message.uId}] targetId[${message.targetId}] channelId[${message.channelId}] objName[${message.objectName}] download success"
        )
    }

    /**
     * 刷新 UI 消息
     */
    private fun refreshUiMessage(uiMessage: UiMessage, priorityRefresh: Boolean = false) {
        // Any state other than PROGRESS removes the queued progress refresh for that id, so no
        // stale delayed refresh follows. Handler-driven refreshes use the default, non-priority
        // refresh.
        if (uiMessage.state != State.PROGRESS) {
            handler.removeMessages(uiMessage.message.messageId)
        }
        messageProvider?.refreshMessages(
            listOf(uiMessage.message),
            priorityRefresh
        )
    }

    /**
     * 更新消息 Extra 字段
     */
    private fun updateMessageExtra(message: Message, state: Int, progress: Int) {
        // Deserializes the extra, sets the state, and sets progress only when it is not -1, then
        // stores the result by messageId with no callback. Example: (6, 100) writes both fields;
        // (3, -1) writes only the state.
        val extra = MessageExtraUtils.deserializeExtraModel(message.extra)
        extra.autoDownloadState = state
        if (progress != -1) {
            extra.autoDownloadProgress = progress
        }
        message.extra = MessageExtraUtils.serializeExtraModel(extra)
        RongIMClient.getInstance().setMessageExtra(message.messageId, message.extra, null)
    }

    /**
     * 点击文件消息下载
     */
    fun onFileClick(uiMessage: UiMessage, fileMessage: MediaMessageContent) {
        // The file check touches the file system, so it runs on IO; the download starts on Main.
        // When no download is needed nothing happens.
        viewModelScope.launch(Dispatchers.IO) {
            if (isNeedDownload(uiMessage, fileMessage)) {
                withContext(Dispatchers.Main) {
                    downloadFileMsg(uiMessage)
                }
            }
        }
    }

    /**
     * 点击图片消息预览
     */
    fun onImageClick(uiMessage: UiMessage, fileMessage: MediaMessageContent, isManualDownload: Boolean) {
        // Results return through PreviewDownloadListener, which marks successes as preview
        // downloads.
        MediaPreviewDownloadManager.getInstance()
            .redownloadMessage(uiMessage.message, null, isManualDownload)
    }

    /**
     * 暂停下载媒体消息
     */
    fun pauseDownloadMediaMessage(uiMessage: UiMessage) {
        // A successful pause comes back through the listener's onPause into onDownloadPause.
        MediaPreviewDownloadManager.getInstance().pauseDownload(uiMessage.message)
    }

    /**
     * Also reached from onConversationDestroy, so this teardown can run more than once.
     */
    override fun onCleared() {
        BaseIM.getInstance().removeMessageEventListener(this)
        DownloadMediaManager.getInstance().removeCallback(downloadMediaMessageCallback)
        MediaPreviewDownloadManager.getInstance().removeListener(previewMessageDownloadListener)
    }

    // ==============================
    //  MessageEventListener 实现
    // ==============================

    override fun onDownloadMessage(downloadEvent: DownloadEvent) {
        // Only events whose targetId, channelId and conversation type match CurrentConversation
        // are handled, and messages missing from the list are ignored.
        val dEvent = downloadEvent.event
        val msg = downloadEvent.message
        val conversation = CurrentConversation
        val targetId = conversation.targetId
        val channelId = conversation.channelId
        val type = conversation.type
        val message = msg
        if (message.targetId == targetId &&
            message.channelId == channelId &&
            message.conversationType == type
        ) {
            val uiMessage = messageProvider?.findUiMessage(message.messageId) ?: return

            when (dEvent) {
                0 -> {
                    // Traced codes: 0 sets SUCCESS, 2 ERROR, 5 START, 1 PROGRESS with the event's
                    // progress, 4 PAUSE below 100, and 3 CANCEL.
                    var doNext = true
                    when (uiMessage.message.content) {
                        is HQVoiceMessage -> {
                            if (Conversation.ConversationType.ENCRYPTED.value == msg.conversationType.value ||
                                Conversation.ConversationType.E2EE.value == msg.conversationType.value) {
                                // Decoding is asynchronous and refreshes the item itself, so this
                                // path returns before the common refresh.
                                decodeHQVoiceMessage(uiMessage)
                                doNext = false
                            } else {
                                uiMessage.progress = 0
                                doNext = true
                            }
                        }
                        is MediaMessageContent -> {
                            (uiMessage.message.content as MediaMessageContent).localPath =
                                (msg.content as MediaMessageContent).localPath
                        }
                    }
                    // SUCCESS is set even on the decode path, before the early return.
                    uiMessage.state = State.SUCCESS
                    if (!doNext) return
                }
                2 -> {
                    uiMessage.state = State.ERROR
                }
                5 -> {
                    uiMessage.state = State.START
                }
                1 -> {
                    uiMessage.state = State.PROGRESS
                    uiMessage.progress = downloadEvent.progress
                }
                4 -> {
                    // A pause at 100 leaves the state unchanged.
                    if (uiMessage.progress < 100) {
                        uiMessage.state = State.PAUSE
                    }
                }
                3 -> {
                    uiMessage.state = State.CANCEL
                }
            }
            // Every state except PROGRESS refreshes with priority. An unlisted code still
            // refreshes with the item's current state.
            refreshUiMessage(uiMessage, uiMessage.state != State.PROGRESS)
        }
    }

    // ==============================
    //  ConversationListener 实现
    // ==============================

    override fun onConversationDestroy() {
        // Destroying the conversation runs the same listener teardown as clearing the model.
        onCleared()
    }

    // ==============================
    //  辅助类
    // ==============================

    private class PreviewDownloadListener(
        private val model: MediaMessageDownloadViewModel
    ) : MessageListener {
        override fun onSuccess(message: Message) {
            // Preview successes pass true, so their files are never decoded here.
            model.onDownloadSuccess(message, true)
        }

        override fun onCancel(message: Message) {
            model.onDownloadCanceled(message)
        }

        override fun onStart(message: Message) {
            model.onDownloadStart(message)
        }

        override fun onProgress(message: Message, progress: Int) {
            model.onDownloadProgress(message, progress)
        }

        override fun onPause(message: Message) {
            model.onDownloadPause(message)
        }

        override fun onError(message: Message, errorCode: IRongCoreEnum.CoreErrorCode) {
            // The core error code is unpacked into number and text, the same way as on the other
            // download path.
            model.onDownloadError(message, errorCode.code, errorCode.message)
        }
    }

    private class SetMessageExtraCallback : RongIMClient.ResultCallback<Boolean>() {
        /**
         * Only logs the store result; nothing is retried or refreshed.
         */
        override fun onSuccess(success: Boolean?) {
            ConversationLogger.log("media_download", "download success deEncryptedFileMessage setMessageExtra success $success")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            ConversationLogger.log("media_download", "download success deEncryptedFileMessage setMessageExtra error ${errorCode?.code}")
        }
    }
}
