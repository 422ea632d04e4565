/*
 * Works out how much device storage the chat app's media takes and deletes that media on request.
 * loadStorage resets state and starts a single consumer of scanChannel. It then requests the
 * conversation list and pages each conversation's media messages 100 at a time, sending every page
 * into the channel, where the consumer filters messages and adds them to conversationUsages and
 * largeFileMessages. Alongside this, launchStorageScan totals the files in the app's media
 * folders. completeScan sorts and reconciles the results only once the folder scan has set
 * scanEnabled and pendingChats has reached 0. The delete methods and the recall listener later
 * subtract deleted files from the same totals and post progress 100 so observers refresh.
 */
package com.qualatec.im.storage

import android.os.Environment
import android.os.StatFs
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import app.util5.AppContext
import app.util5.MediaUtils
import util.ToastUtils
import app.chat.util.deleteLocalMedia
import app.chat.util.getFileSize
import app.chat.util.getLocalUri
import app.chat.util.resolveConversationTitle
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.storage.ui.viewmodel.StorageMessageListViewModel
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.org.OrgInfoProvider
import com.tencent.mmkv.MMKV
import app.db.converter.WorkDatabaseManager
import ext.orZeroInt
import ext.sortInPlace
import gifcache.GifCacheManager
import io.rong.imlib.NativeClient
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient
import io.rong.message.MediaMessageContent
import io.rong.message.RecallNotificationMessage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.chat.util2.MessageUtils

/**
 * A process-wide singleton whose launches all run on Dispatchers.IO; the lists it exposes are
 * copy-on-write so that UI readers can iterate while the IO coroutines add, remove and sort.
 */
object StorageUsageManager : CoroutineScope {
    private const val TAG = "BeemStorageUsage"

    /**
     * 消息类型
     */
    private val mediaMessageTypes: List<String> =
        listOf(
            "RC:ImgMsg",
            "RC:SightMsg",
            "RC:FileMsg",
            "RC:HQVCMsg",
            "RC:GIFMsg",
            "UMB:StickerMsg",
            "UMB:WhatsAppImgMsg",
            "UMB:WhatsAppSightMsg",
            "UMB:WhatsAppFileMsg",
        )

    /**
     * Holds the same entries as mediaMessageTypes; fetchHistoryMessages picks this list only for
     * OFFICIAL_ACCOUNT conversations.
     */
    private val officialMediaMessageTypes: List<String> =
        listOf(
            "RC:ImgMsg",
            "RC:SightMsg",
            "RC:FileMsg",
            "RC:HQVCMsg",
            "RC:GIFMsg",
            "UMB:StickerMsg",
            "UMB:WhatsAppImgMsg",
            "UMB:WhatsAppSightMsg",
            "UMB:WhatsAppFileMsg",
        )

    /**
     * 会话在存储中的使用
     */
    class ConversationUsage(
        val conversation: Conversation,
        val messages: CopyOnWriteArrayList<Message>,
        var conversationName: String,
        val orgName: String?,
        var totalSize: Long,
        var highlight: List<MatchResult>? = null,
    )

    /**
     * 消息批量
     */
    class MessageBatch(
        val conversation: Conversation,
        /**
         * 消息列表
         */
        val messages: List<Message?>,
        /**
         * 是否为最后一个
         */
        val isLastBatch: Boolean,
    )

    /**
     * 存储状态
     */
    class StorageStats(
        /**
         * 总空间
         */
        var totalSize: Long = 0,
        /**
         * 可用空间
         */
        var availableSize: Long = 0,
        /**
         * cache大小
         */
        var beemCacheSize: Long = 0,
        /**
         * 媒体文件占用空间
         */
        var beemMediaFileSize: Long = 0,
        /**
         * 超过5M的文件
         */
        var beemLargeFileSize: Long = 0,
    )

    // 扫描清理进度, 最大为 100
    private var progress = 0f

    // 每个会话扫描完成后增加的进度
    private var progressStep = 0f

    // 需要进行的任务, 预留一部分任务
    private val pendingChats = AtomicInteger(-1)

    /**
     * The unlimited buffer means send never waits for the consumer, so pages from every
     * conversation queue up in whatever order their launches reach the channel, and one consumer
     * applies them one at a time.
     */
    private val scanChannel = Channel<MessageBatch>(Channel.UNLIMITED)

    // 消费 scanChannel 的协程, 只启动一个
    private var chatScanJob: Job? = null

    // 正在进行的目录扫描
    private var storageScanJob: Job? = null

    // 按大小排序后的会话列表
    val conversationUsages = CopyOnWriteArrayList<ConversationUsage>()

    // 超过5M的文件消息
    val largeFileMessages = CopyOnWriteArrayList<Message>()

    // 扫描目录得到的文件路径
    private val cachedFilePaths = CopyOnWriteArraySet<String>()

    // 已经计入会话的文件路径
    private val seenFilePaths = CopyOnWriteArraySet<String>()

    // 已排序的需要忽略的消息 id
    private var sortedMessageIds: List<Int>? = null

    /**
     * Written by the folder-scan coroutine and by loadStorage, and read by completeScan on the
     * chat-scan coroutine, hence volatile; while false, completeScan does nothing.
     */
    @Volatile
    var scanEnabled = false

    /**
     * Start time for incremental loads: loadConversations(false) fetches only messages after the
     * previous load began.
     */
    private var lastRefreshTime = 0L

    /**
     * Progress from 0 to 100, posted from IO threads by addProgress and set directly by
     * resetState.
     */
    val progressLiveData = MutableLiveData<Float>()

    /**
     * resetState swaps in a new instance, so a caller must fetch this property again after each
     * reset to observe later clearCache results.
     */
    var cacheSizeLiveData = MutableLiveData<Long>()
        private set

    /**
     * Receives a single-element list for each recalled message whose scanned local file was
     * deleted.
     */
    var recalledMessagesLiveData = MutableLiveData<List<Message>>()
        private set

    /**
     * 存储状态
     */
    val storageStats = StorageStats()

    /**
     * app目录的cache大小
     */
    val appCacheSize: Long get() = storageStats.beemCacheSize + storageStats.beemMediaFileSize

    /**
     * 监听撤回消息
     */
    private val recallListener =
        RongIMClient.OnRecallMessageListener { message, recallNotificationMessage ->
            onRecallMessage(message, recallNotificationMessage)
        }

    /**
     * Runs on the first access to the object, so the recall listener is registered once per
     * process, and the shown code does not remove it.
     */
    init {
        IMCenter.getInstance().addOnRecallMessageListener(recallListener)
    }

    /**
     * The context holds only a dispatcher and no Job, so each launch starts a separate root
     * coroutine rather than a child of a shared parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * For a recalled message, deletes its local file if that message was counted in a conversation
     * usage, and reports it through recalledMessagesLiveData.
     */
    private fun onRecallMessage(
        message: Message,
        recallNotificationMessage: RecallNotificationMessage,
    ): Boolean {
        // removeMessage is called with updateProgress left at true, so a successful removal also
        // posts progress 100.
        val recallMessage =
            removeMessage(
                message.messageId,
                message.channelId,
                message.targetId,
                message.conversationType,
            )
        // 部分消息发来的撤回, 本地找不到
        recallMessage?.let {
            // postValue is used because LiveData allows it from any thread, which keeps it usable
            // whatever thread the listener runs on.
            recalledMessagesLiveData.postValue(listOf(it))
        }
        return false
    }

    /**
     * 重置状态
     */
    private fun resetState() {
        // Uses progressLiveData.value, which LiveData allows only on the main thread, so
        // resetState must be called from there. Folder-scan totals and cachedFilePaths are cleared
        // by launchStorageScan instead.
        progress = 0f
        conversationUsages.clear()
        largeFileMessages.clear()
        storageStats.beemLargeFileSize = 0
        progressLiveData.value = 0f
        // -1 rather than 0, so that a folder scan finishing before the conversation list arrives
        // does not pass completeScan's pendingChats == 0 check.
        pendingChats.set(-1)
        cacheSizeLiveData = MutableLiveData()
        seenFilePaths.clear()
    }

    /**
     * 添加进度
     */
    private fun addProgress(value: Float) {
        // Callers add 100 to mean "finished", and the clamp keeps progress at 100; for example, 95
        // + 100 becomes 100.
        progress = (progress + value).coerceAtMost(100f)
        progressLiveData.postValue(progress)
    }

    /**
     * 查找消息是本地文件是否存在
     */
    private fun isMissingLocalFile(message: Message): Boolean {
        // Only checks that a local path is recorded in the content or in the extra JSON, not that
        // the file is on disk; the consumer's later getFileSize check drops files that are gone.
        var existMessage = false
        if (message.content != null) {
            if (message.content is MediaMessageContent) {
                val mediaMessageContent = message.content as MediaMessageContent
                val localPath = mediaMessageContent.localPath
                if (localPath != null) {
                    existMessage = true
                }
            }
        }

        if (!existMessage) {
            // 部分消息 content 不为空, 但是查不到 localPath, 需要从 extra 中查询
            val extraModel = MessageExtraUtils.fromJson(message.extra)
            // isNullOrEmpty also covers extraModel itself being null, because the safe call then
            // yields null.
            if (!extraModel?.localMediaFilePath.isNullOrEmpty()) {
                existMessage = true
            }
        }
        // 不存在的文件
        return !existMessage
    }

    /**
     * 扫描完成后排序并统计
     */
    private fun completeScan() {
        // Both parts must be finished: the folder scan sets scanEnabled, and the consumer drives
        // pendingChats to 0. Whichever finishes second does the work. If the chats end first,
        // completeScan does nothing until launchStorageScan calls it again.
        if (scanEnabled && pendingChats.get() == 0) {
            for (usage in conversationUsages) {
                val messages = usage.messages
                if (messages.size > 1) {
                    // Sorts each conversation's messages with the largest file first, the order
                    // the message list shows.
                    messages.sortInPlace(compareByDescending { it.getFileSize() })
                }
            }
            // Drops conversations created for batches in which every message was filtered out.
            conversationUsages.removeAll { it.messages.isEmpty() }
            sortConversationUsages()
            if (largeFileMessages.size > 1) {
                largeFileMessages.sortInPlace(compareByDescending { it.getFileSize() })
            }
            // 会话中已统计的文件不再作为缓存文件
            cachedFilePaths.removeAll(seenFilePaths)
            // Cleared once subtracted, so the next full scan starts counting paths from scratch;
            // resetState also clears it.
            seenFilePaths.clear()
            // The folder total and the sum of conversation totals are measured separately, so the
            // larger one is kept. For example, folders at 40 MB and conversations at 55 MB give 55
            // MB, because a conversation's files can lie outside the scanned folders.
            storageStats.beemMediaFileSize =
                maxOf(storageStats.beemMediaFileSize, conversationUsages.sumOf { it.totalSize })
            // Forces progress to 100 through the clamp in addProgress, whatever share of the 95
            // was reached before.
            addProgress(100f)
        }
    }

    /**
     * Linear search over the usages, matching all three of channelId, targetId and
     * conversationType; returns null when no conversation with that triple was scanned.
     */
    fun findConversationUsage(
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
    ): ConversationUsage? =
        conversationUsages.firstOrNull {
            it.conversation.channelId == channelId && it.conversation.targetId == targetId && it.conversation.conversationType == conversationType
        }

    /**
     * The scanned message with this id: in that conversation's usage, or among the large files
     * when channelId or targetId is null or empty (the same choice the message list makes).
     */
    fun findMessageById(
        messageId: Int,
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
    ): Message? {
        val source: List<Message>? = if (channelId.isNullOrEmpty() || targetId.isNullOrEmpty()) {
            largeFileMessages
        } else {
            findConversationUsage(channelId, targetId, conversationType)?.messages
        }
        // Linear search by messageId, returning null if the list is missing or has no such id.
        return source?.firstOrNull { it.messageId == messageId }
    }

    /**
     * 不属于会话媒体文件的缓存大小
     */
    fun getBeemCacheSize(): Long = appCacheSize - conversationUsages.sumOf { it.totalSize }

    /**
     * The single consumer of scanChannel. Nothing shown closes the channel, so the loop keeps
     * waiting and the job stays active, which is what loadConversations checks before starting
     * another.
     */
    private fun launchChatScan() =
        launch {
            for (batch in scanChannel) {
                // Looks up the usage the same way findConversationUsage does, creating and
                // appending one on the first batch for a conversation; conversationUsages stays
                // unsorted until completeScan.
                val convUsage =
                    conversationUsages.firstOrNull {
                        it.conversation.channelId == batch.conversation.channelId && it.conversation.targetId == batch.conversation.targetId && it.conversation.conversationType == batch.conversation.conversationType
                    } ?: run {
                        ConversationUsage(
                            conversation = batch.conversation,
                            messages = CopyOnWriteArrayList(),
                            conversationName = batch.conversation.resolveConversationTitle() ?: "",
                            orgName =
                                OrgInfoProvider.getInstance().getOrgShortName(
                                    batch.conversation.channelId,
                                ),
                            totalSize = 0,
                        ).also {
                            // Added before any message is kept, so conversations with nothing kept
                            // are removed later in completeScan.
                            conversationUsages.add(it)
                        }
                    }

                val messages = convUsage.messages

                for (message in batch.messages) {
                    if (message == null) {
                        continue
                    }
                    // binarySearch needs the ascending list built in loadConversations; while
                    // sortedMessageIds is null, existIndex is null and no message is skipped here.
                    // A non-negative index means the id is among those returned by getOwnedMsgIds.
                    val existIndex = sortedMessageIds?.binarySearch(message.messageId)
                    if (existIndex != null && existIndex >= 0) {
                        Logger.get().d(TAG, "find duplicate message id ${message.messageId}")
                        continue
                    }

                    // Messages for which isDisappearingMessage2 is true are skipped before any
                    // size is counted.
                    if (MessageUtils.isDisappearingMessage2(message)) {
                        // 阅后即焚的消息不记录
                        continue
                    }

                    if (isMissingLocalFile(message)) {
                        continue
                    }

                    val uri = message.getLocalUri()
                    if (uri == null ||
                        uri.toString().startsWith("content://")
                    ) {
                        // 忽略 content路径的文件, 因无法拿到文件大小
                        Logger.get().d(
                            TAG,
                            "messageId = ${message.messageId} is not sandbox file $uri",
                        )
                        // The extra real-path lookup only happens when logging is shown, and any
                        // exception it throws is swallowed so the scan continues.
                        if (Logger.get().showLog && uri != null && uri.toString().startsWith("content://")) {
                            try {
                                Logger.get().d(
                                    TAG,
                                    "${message.messageId} real local path is ${MediaUtils.getRealPathFromUri(
                                        AppContext.getInstance().application,
                                        uri,
                                    )}",
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                        continue
                    }

                    // A size of zero or less means the file is not on disk or is empty, and it is
                    // not counted.
                    val fileSize = message.getFileSize()
                    if (fileSize <= 0) {
                        Logger.get().d(TAG, "file does not exist ${message.messageId}")
                        // 文件占用空间为 0 则忽略
                        continue
                    }

                    // toFile throws for URIs that are not file URIs; the catch logs and moves on
                    // to the next message.
                    val filePath =
                        try {
                            uri.toFile().absolutePath
                        } catch (e: Throwable) {
                            Logger.get().e(
                                TAG,
                                "$uri ${message.messageId}",
                                e,
                            )
                            continue
                        }

                    // 一个文件一条消息, 但是不同的 message id 可能引用一个文件, 需要去重
                    if (seenFilePaths.contains(filePath)) {
                        Logger.get().d(
                            TAG,
                            "find duplicate message id ${message.messageId}",
                        )
                        continue
                    }

                    Logger.get().d(
                        TAG,
                        "${message.messageId} ${uri}",
                    )

                    // Reached only once per absolute path, because seenFilePaths is checked just
                    // above, so a file shared by several messages is counted for the first message
                    // seen.
                    messages.add(message)
                    // beem媒体文件总大小
                    convUsage.totalSize += fileSize
                    seenFilePaths.add(filePath)

                    // 5242880 bytes is 5 MB (5 × 1024 × 1024). Such a message is counted both in
                    // its conversation and in largeFileMessages.
                    if (fileSize >= 5242880L) {
                        // 大文件
                        largeFileMessages.add(message)
                        storageStats.beemLargeFileSize += fileSize
                        Logger.get().d(
                            TAG,
                            "${message.messageId} find a larger than 5MB file",
                        )
                    }
                }
                // Progress moves only on a conversation's last batch, so each conversation adds
                // progressStep exactly once however many pages it has.
                if (batch.isLastBatch) {
                    addProgress(progressStep)
                    // With three conversations, pendingChats starts at 3 and the third last batch
                    // brings it to 0, which triggers completeScan.
                    if (pendingChats.decrementAndGet() <= 0) {
                        // 会话全部扫描完毕
                        Logger.get().d(
                            TAG,
                            "chats scan completed",
                        )
                        completeScan()
                    }
                }
            }
        }

    /**
     * 同步扫描路径下的所有文件
     */
    private fun scanDirectory(
        path: String,
        startWith: String? = null,
    ) {
        // Lists only the direct files of one folder. Beem_Images and Beem_Images/local are
        // therefore scanned separately without counting the same file twice.
        val dir = File(path)
        if (dir.isDirectory) {
            // 不进行递归
            for (file in dir.listFiles() ?: emptyArray()) {
                if (file.isFile) {
                    // An empty or null startWith accepts every file; otherwise only names with
                    // that prefix are counted, e.g. "original_" in the media folder.
                    if (startWith.isNullOrEmpty() || file.name.startsWith(startWith)) {
                        cachedFilePaths.add(file.absolutePath)
                        storageStats.beemMediaFileSize += file.length()
                    }
                }
            }
        }
    }

    /**
     * 扫描存储
     */
    fun launchStorageScan() =
        launch {
            // Rebuilds the folder total and path set from zero, because scanDirectory only adds to
            // them.
            storageStats.beemMediaFileSize = 0
            cachedFilePaths.clear()

            // Sets the device total, the free space and the two cache-folder sizes before the
            // media folders are counted.
            refreshStorageStats()

            // The media folders (Beem_Videos, Beem_Images, ...) live under the same base as
            // AppFileUtils.getDirPath: app-specific external files, else internal files.
            val appContext = AppContext.getInstance().application
            // Prefers app-specific external files and falls back to internal files when external
            // storage is unavailable.
            val cacheRootPath = (appContext.getExternalFilesDir(null) ?: appContext.filesDir).absolutePath
            scanDirectory("$cacheRootPath/Beem_Videos")

            // 统计语音
            scanDirectory("$cacheRootPath/Beem_Audio/hq_voice")

            scanDirectory("$cacheRootPath/Beem_Images")

            scanDirectory("$cacheRootPath/Beem_Images/local")

            scanDirectory("$cacheRootPath/Beem_Files")

            scanDirectory("$cacheRootPath/media", startWith = "original_")

            // Only changes the root if it contains a "/Beem/" segment; otherwise the
            // RongCloud-style subfolders are looked for under the same root.
            val rcCacheRootPath =
                cacheRootPath!!.replace(
                    "/Beem/",
                    // 兼容 RongCloud 目录
                    "/RongCloud/",
                )
            scanDirectory("$rcCacheRootPath/video")

            // 统计语音
            scanDirectory("$rcCacheRootPath/audio/hq_voice")

            scanDirectory("$rcCacheRootPath/image")

            scanDirectory("$rcCacheRootPath/image/local")

            scanDirectory("$rcCacheRootPath/file")

            scanDirectory("$rcCacheRootPath/media", startWith = "original_")

            // Set only after every folder has been counted, so completeScan never reconciles a
            // partial folder total.
            scanEnabled = true

            // The folder scan's share of progress: 90 for conversations plus 5 here reaches 95
            // before completeScan forces 100.
            addProgress(5f)
            // Only acts if the conversations finished first; otherwise the consumer's call
            // completes the scan.
            completeScan()
        }

    /**
     * Starts a full scan: conversations (from scratch) and the media folders. Must run on the main
     * thread (resetState sets LiveData values). Progress reaches 100 when both are done.
     */
    fun loadStorage() {
        // Cleared before the reset, so the conversation side cannot complete against the previous
        // folder scan's results.
        scanEnabled = false
        // loadConversations also starts the media folders' scan.
        loadConversations(true)
    }

    /**
     * With clean true, everything is reset and each conversation is fetched from the start. With
     * false, only messages newer than the previous load are fetched and added onto the existing
     * usages.
     */
    fun loadConversations(clean: Boolean = true) {
        if (clean) {
            resetState()
        }

        // 加载 lastRefreshTime 之后的消息
        val timestamp = if (clean) 0L else lastRefreshTime
        // Recorded before any fetch starts, so the next incremental load begins at this load's
        // start time.
        lastRefreshTime = System.currentTimeMillis()

        // 先启动消息批次的扫描
        if (chatScanJob?.isActive != true) {
            // Started before any batch can be sent, and never duplicated while the previous
            // consumer is still running.
            chatScanJob = launchChatScan()
        }

        // The result arrives asynchronously; only the six listed conversation types are requested.
        ChannelClient.getInstance().getConversationListWithAllChannel(
            object : IRongCoreCallback.ResultCallback<List<Conversation>>() {
                override fun onSuccess(conversation: List<Conversation>?) {
                    Logger.get().d(TAG, "conversation list size is ${conversation?.size}")

                    // A null list counts as 0 conversations, through orZeroInt.
                    pendingChats.set((conversation?.size).orZeroInt())

                    // The 90 points are split evenly; for example, 45 conversations give 2 points
                    // each, and an empty list gives the full 90 at once.
                    progressStep =
                        if (pendingChats.get() > 0) {
                            90f / pendingChats.get().toFloat()
                        } else {
                            90f
                        }

                    // With no conversations, pendingChats is already 0, so there is nothing to
                    // fetch and completeScan is left to launchStorageScan.
                    if (pendingChats.get() <= 0) {
                        addProgress(progressStep)
                        return
                    }

                    // Sorted here because the consumer looks ids up with binarySearch.
                    sortedMessageIds = WorkDatabaseManager.getInstance().cacheFileDao.getOwnedMsgIds().sorted()

                    // 拉取每个会话的媒体消息
                    conversation?.forEach { conv ->
                        fetchHistoryMessages(
                            conversation = conv,
                            sentTime = timestamp,
                            option =
                                if (timestamp > 0) {
                                    // An incremental load walks forward to messages newer than the
                                    // timestamp.
                                    RongCommonDefine.GetMessageDirection.BEHIND
                                } else {
                                    // A full load with sentTime 0 walks backward through older
                                    // messages, page by page.
                                    RongCommonDefine.GetMessageDirection.FRONT
                                },
                        )
                    }
                }

                // A failed list request counts the whole conversation part as done: pendingChats
                // becomes 0 and the full 90 points are added.
                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    // 会话列表加载失败时, 会话部分按完成处理
                    pendingChats.set(0)
                    addProgress(90f)
                    completeScan()
                }
            },
            Conversation.ConversationType.ENCRYPTED,
            Conversation.ConversationType.E2EE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.BROADCAST_LIST,
            Conversation.ConversationType.OFFICIAL_ACCOUNT,
        )

        // Launched right after the list request, so the folder scan runs alongside the
        // conversation paging rather than after it.
        if (storageScanJob?.isActive != true) {
            storageScanJob = launchStorageScan()
        }
    }

    /**
     * 分页拉取会话中的媒体消息
     */
    private fun fetchHistoryMessages(
        conversation: Conversation,
        sentTime: Long = 0,
        option: RongCommonDefine.GetMessageDirection = RongCommonDefine.GetMessageDirection.FRONT,
    ) {
        // Requests one page of up to 100 media messages of the listed types, starting from
        // sentTime in the given direction.
        ChannelClient.getInstance().getHistoryMessages(
            conversation.conversationType,
            conversation.targetId,
            conversation.channelId,
            if (conversation.conversationType == Conversation.ConversationType.OFFICIAL_ACCOUNT)
                officialMediaMessageTypes
            else
                mediaMessageTypes,
            sentTime,
            // 每次拉取100条消息
            100,
            option,
            object : IRongCoreCallback.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    // A page shorter than 100 ends the conversation. If the final page holds
                    // exactly 100, one more request returns 0 messages, and that empty page
                    // becomes the last batch.
                    val isLastBatch = (messages?.size).orZeroInt() < 100
                    val lastMessage = messages?.lastOrNull()

                    // The next page is requested from inside this callback, so each conversation's
                    // pages are requested one after another.
                    if (!isLastBatch) {
                        lastMessage?.let {
                            // 拉取下一页
                            fetchHistoryMessages(
                                conversation = conversation,
                                // 向前拉取比最后一条消息早1毫秒的消息, 向后拉取本页最新消息之后的消息
                                sentTime =
                                    if (option == RongCommonDefine.GetMessageDirection.BEHIND) {
                                        // Going forward, the next page starts at the newest
                                        // sentTime in this page.
                                        messages?.maxOf { m -> m.sentTime } ?: lastMessage.sentTime
                                    } else {
                                        // Going backward, it starts 1 ms before the last message;
                                        // for example, a last sentTime of 1700 gives 1699.
                                        lastMessage.sentTime - 1
                                    },
                                option = option,
                            )
                        }
                    }
                    // send is a suspend function and this callback is not a coroutine, so it is
                    // wrapped in a launch; with the unlimited channel it does not wait.
                    launch {
                        scanChannel.send(
                            MessageBatch(
                                conversation = conversation,
                                messages = messages ?: emptyList(),
                                isLastBatch = isLastBatch,
                            ),
                        )
                    }
                }

                // Shows the error as a toast. It then sends an empty final batch, so pendingChats
                // is still decremented and the overall scan can finish.
                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    ToastUtils.show(AppContext.getInstance().application, e.message)
                    // 拉取失败时结束该会话的扫描
                    launch {
                        scanChannel.send(
                            MessageBatch(
                                conversation = conversation,
                                messages = emptyList(),
                                isLastBatch = true,
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Deletes the system cache folders, the GIF caches and the folder-scan files that no
     * conversation claims, then adjusts the counters to match.
     */
    fun clearCache() {
        launch {
            val application = AppContext.getInstance().application

            application.cacheDir.deleteRecursively()
            application.externalCacheDir?.deleteRecursively()
            MMKV.mmkvWithID("GIF_CACHE")?.clearAll()
            GifCacheManager.getInstance().clear()

            // Taken after the cache folders are deleted but before any counter changes, so it
            // holds the old cache plus media total.
            val cacheSizeBefore = appCacheSize

            // 清除扫描到的缓存文件
            for (path in cachedFilePaths) {
                // After completeScan, this set holds only files no counted message points at, so
                // conversation media is left in place.
                File(path).delete()
            }
            cachedFilePaths.clear()

            storageStats.beemCacheSize = 0
            // What remains of the media total is exactly the conversation files.
            storageStats.beemMediaFileSize = conversationUsages.sumOf { it.totalSize }
            // Free space grows by the drop in appCacheSize; for example, 30 MB cache plus 80 MB
            // media before, with 60 MB in conversations, adds 50 MB.
            storageStats.availableSize = storageStats.availableSize + (cacheSizeBefore - appCacheSize)

            // Posts to the instance current at the time of the call; resetState may have replaced
            // it.
            cacheSizeLiveData.postValue(0L)
        }
    }

    /**
     * Sizes come from StatFs on external storage: total is block size times block count, and free
     * is available blocks times block size.
     */
    private fun refreshStorageStats() {
        val path = Environment.getExternalStorageDirectory()
        val stats = StatFs(path.absolutePath)
        storageStats.totalSize = stats.blockSizeLong * stats.blockCountLong
        storageStats.availableSize = stats.availableBlocksLong * stats.blockSizeLong

        // 统计 cache 大小
        val context = AppContext.getInstance().application
        // The cache size covers both the external and the internal cache folders, measured by
        // MediaUtils.getFolderSize.
        storageStats.beemCacheSize =
            MediaUtils.getFolderSize(context.externalCacheDir) + MediaUtils.getFolderSize(context.cacheDir)
    }

    /**
     * 按占用空间从大到小排序会话
     */
    private fun sortConversationUsages() {
        // Orders conversations by descending totalSize; lists with fewer than two entries are left
        // as they are.
        if (conversationUsages.size > 1) {
            conversationUsages.sortInPlace(compareByDescending { it.totalSize })
        }
    }

    /**
     * 从会话统计及大文件统计中移除消息
     */
    private fun removeMessageFromUsage(
        conversationUsage: ConversationUsage,
        message: Message,
        fileLength: Long,
    ) {
        // Counters change only if the message was actually in the list, so removing the same
        // message twice subtracts its size once.
        if (conversationUsage.messages.remove(message)) {
            conversationUsage.totalSize -= fileLength
            storageStats.beemMediaFileSize -= fileLength
        }
        // Uses the same 5 MB threshold as the consumer, so only messages that could be in
        // largeFileMessages are looked for there.
        if (fileLength >= 5242880L && largeFileMessages.remove(message)) {
            storageStats.beemLargeFileSize -= fileLength
        }
    }

    /**
     * 删除同一会话中的媒体文件, 返回删除失败的条目
     */
    private fun removeConversationMediaMessages(
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        mediaMessages: List<StorageMessageListViewModel.MediaItem>,
    ): List<StorageMessageListViewModel.MediaItem> {
        // If no usage matches, nothing is deleted and every item is returned as failed.
        val usage = findConversationUsage(channelId, targetId, conversationType) ?: return mediaMessages
        val remaining = ArrayList<StorageMessageListViewModel.MediaItem>()
        for (item in mediaMessages) {
            // An item whose local file is not deleted stays in the counters and is returned to the
            // caller.
            if (!item.message.deleteLocalMedia()) {
                remaining.add(item)
                continue
            }
            removeMessageFromUsage(usage, item.message, item.fileLength)
        }
        // The usage is dropped once it is empty; the caller re-sorts the list afterwards.
        if (usage.messages.isEmpty()) {
            conversationUsages.remove(usage)
        }
        return remaining
    }

    /**
     * 删除消息的本地文件并从统计中移除
     */
    fun removeMessage(
        messageId: Int,
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType,
        updateProgress: Boolean = true,
    ): Message? {
        // Only messages inside a conversation usage can be found here; a message that is only in
        // largeFileMessages returns null.
        val usage = findConversationUsage(channelId, targetId, conversationType) ?: return null
        val message = usage.messages.firstOrNull { it.messageId == messageId } ?: return null
        // Read before deletion because the size comes from the file, which is gone afterwards.
        val fileLength = message.getFileSize()
        if (message.deleteLocalMedia()) {
            removeMessageFromUsage(usage, message, fileLength)
            if (usage.messages.isEmpty()) {
                conversationUsages.remove(usage)
            }
            sortConversationUsages()
            // Posting 100 serves as a refresh signal for observers after the lists change.
            if (updateProgress) {
                addProgress(100f)
            }
            return message
        }
        return null
    }

    /**
     * 删除媒体文件, 未指定会话时按会话分组删除, 返回删除失败的条目
     */
    fun removeMediaMessages(
        channelId: String?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        mediaMessages: List<StorageMessageListViewModel.MediaItem>,
    ): List<StorageMessageListViewModel.MediaItem> {
        val result: List<StorageMessageListViewModel.MediaItem>
        // With a full conversation key, all items are treated as belonging to that conversation.
        if (!channelId.isNullOrEmpty() && !targetId.isNullOrEmpty()) {
            result = removeConversationMediaMessages(channelId, targetId, conversationType, mediaMessages)
        } else {
            val list = ArrayList<StorageMessageListViewModel.MediaItem>()
            // Otherwise items are grouped by the channelId, targetId and type of each message, so
            // that every group is deleted against its own usage.
            mediaMessages.groupBy { it.message.channelId }.forEach { (channel, byChannel) ->
                byChannel.groupBy { it.message.targetId }.forEach { (target, byTarget) ->
                    byTarget.groupBy { it.message.conversationType }.forEach { (type, items) ->
                        list.addAll(removeConversationMediaMessages(channel, target, type, items))
                    }
                }
            }
            result = list
        }
        // Sorted once after all groups, then progress 100 is posted to tell observers the lists
        // changed.
        sortConversationUsages()
        addProgress(100f)
        return result
    }
}
