/*
 * Saves outgoing messages through nativeObject, prepares their encoded payload and send type,
 * sends them, and reports the native acknowledgement back to callers. saveMessage and
 * saveMediaMessage validate the message, stamp it, store a row when needed, encode the content and
 * fill in messageId, data, type and the mention, VoIP and resend flags that internalSendMessage
 * later reads. internalSendMessage may let ipcInterceptor replace the message, strips media local
 * paths from the encoded payload, builds push options and calls sendMessageWithOption. Its ack
 * listener routes to onSendSuccess or onSendError, which update the stored status and the
 * in-memory message, then notify the SendMessage callback and sendListener. For media, uploadMedia
 * installs MediaForwardCallback and UploadProgressCallback on the SendMessage, and the latter
 * writes the uploaded URLs back into the stored content.
 */
package app.mediaupload

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import app.stats2.NetStatsCollector
import app.util.ExpansionJson
import app.util.Logger2
import common.outcome.Done
import common.outcome.ErrorAction
import common.outcome.ErrorSignal
import common.outcome.Loading
import common.outcome.UploadOutcome
import io.rong.imlib.MessageTag
import io.rong.imlib.NativeClient
import io.rong.imlib.NativeObject
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.sendmessagemanager.bean.SendMessage
import io.rong.message.DefaultMessageHandler
import io.rong.message.MediaMessageContent
import io.rong.message.MessageHandler
import stat.EventReporter
import stat.EventReporter.AnalyticsEvent
import upload2.TokenResult

/**
 * 消息发送服务类 - 负责处理消息发送、媒体上传等核心逻辑
 *
 * 主要功能:
 * - 消息的保存、编码和发送
 * - 媒体文件上传处理
 * - IPC 拦截器处理
 * - 消息状态管理
 *
 * @property context 应用上下文
 * @property nativeObject 原生对象引用
 * @property messageHandlers 消息处理器映射表
 */
internal class SendMessageService(
    private val context: Context,
    private val nativeObject: NativeObject,
    private val messageHandlers: HashMap<String, MessageHandler<MessageContent>>,
) {

    companion object {
        /**
         * Log tag shared by the service and its nested callback classes.
         */
        private const val LOG_TAG = "SendInOrder_SendService"
    }

    /** IPC 消息拦截器 */
    var ipcInterceptor: NativeClient.IPCMessageInterceptor? = null

    /** 消息处理器拦截器 */
    var messageHandlerInterceptor: NativeClient.MessageHandlerInterceptor? = null

    internal var tag: String = ""

    /** 消息发送监听器 */
    var sendListener: MediaUploadListener? = null

    /**
     * 将消息时间转换为相对时间戳
     */
    private fun toRelativeTime(message: Message): Long {
        // Subtracts a fixed millisecond constant from sentTime, and saveMessageToDb stores the
        // result with the expansion. Both save paths set sentTime to the current clock before
        // saveMessageToDb runs, so the value read here is always fresh.
        return message.sentTime - 1596211200000L
    }

    /**
     * 构建推送配置信息
     *
     * 根据消息的推送配置或传入的推送内容/数据来构建完整的推送配置对象
     *
     * @param message 消息对象
     * @param pushContent 推送内容（可为空）
     * @param pushData 推送数据（可为空）
     * @return PushConfig 完整的推送配置对象
     */
    private fun buildPushConfig(
        message: Message,
        pushContent: String?,
        pushData: String?
    ): NativeObject.PushConfig {
        // Non-empty fields in the message's own push config win, and the pushContent and pushData
        // arguments are only fallbacks. For example, if the message config has an empty
        // pushContent and the argument is "hi", the result is "hi". The title is copied only when
        // it is non-empty, so otherwise it keeps the PushConfig default.
        val messagePushConfig = message.messagePushConfig
        val pushConfig = NativeObject.PushConfig()

        if (messagePushConfig != null) {
            pushConfig.isDisablePushTitle = messagePushConfig.isDisablePushTitle

            if (!TextUtils.isEmpty(messagePushConfig.pushTitle)) {
                pushConfig.pushTitle = messagePushConfig.pushTitle
            }

            if (!TextUtils.isEmpty(messagePushConfig.pushContent)) {
                pushConfig.pushContent = messagePushConfig.pushContent
            } else {
                pushConfig.pushContent = pushContent
            }

            if (!TextUtils.isEmpty(messagePushConfig.pushData)) {
                pushConfig.pushData = messagePushConfig.pushData
            } else {
                pushConfig.pushData = pushData
            }

            pushConfig.isForceShowDetailContent = messagePushConfig.isForceShowDetailContent

            // notificationId is copied only when an Android-specific config is present.
            messagePushConfig.androidConfig?.let {
                pushConfig.notificationId = it.notificationId
            }

            // channelToJson is evaluated twice, once for the emptiness test and once for the
            // assignment.
            if (!TextUtils.isEmpty(messagePushConfig.channelToJson())) {
                pushConfig.channelConfig = messagePushConfig.channelToJson()
            }

            pushConfig.templateId = messagePushConfig.templateId
        } else {
            pushConfig.pushContent = pushContent
            pushConfig.pushData = pushData
        }

        return pushConfig
    }

    /**
     * 验证 channelId 长度合法性
     *
     * 校验规则:
     * - channelId 为 null 时认为合法(返回 false)
     * - 当长度 > 20 时,回调 onError,返回 true(需短路后续流程)
     *
     * @param message 消息对象
     * @param callback 发送回调,可为 null
     * @param channelId 待校验的渠道标识
     * @return true 表示 channelId 非法,调用方应 return;false 表示合法
     */
    private fun <T : Message> rejectIfChannelIdTooLong(
        message: T,
        callback: NativeClient.ISendMessageCallback<T>?,
        channelId: String?
    ): Boolean {
        // A null channelId passes, and so does one of exactly 20 characters, but 21 characters is
        // rejected. Because the callback is nullable, a rejection can happen without any
        // notification.
        if (channelId != null && channelId.length > 20) {
            callback?.onError(message, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.value)
            return true
        }
        return false
    }

    /**
     * 查找消息处理器
     *
     * 如果设置了消息处理器拦截器，会优先使用拦截器中的处理器
     *
     * @param objectName 消息的 ObjectName
     * @return MessageHandler 消息处理器实例，如果找不到则返回 null
     */
    private fun findMessageHandler(objectName: String?): MessageHandler<out MessageContent>? {
        // When the interceptor claims the objectName, its answer is final, even if it is null; the
        // registered map is not consulted. When there is no interceptor and objectName is null,
        // the result is null.
        return if (messageHandlerInterceptor != null && messageHandlerInterceptor!!.intecept(objectName)) {
            messageHandlerInterceptor?.getMessageHandler(objectName)
        } else {
            objectName?.let { messageHandlers[it] }
        }
    }

    /**
     * 获取消息可搜索的文本内容
     *
     * @param content 消息内容
     * @return String 可搜索的文本内容
     */
    private fun getSearchableWord2(content: MessageContent): String {
        // The returned text becomes the searchable-words argument of SaveMessage in
        // saveMessageToDb.
        return NativeClient.getInstance().z1(content)
    }

    /**
     * 判断是否设置了 IPC 拦截器
     *
     * @return Boolean true 表示已设置拦截器
     */
    private fun isIpcInterceptorSet(): Boolean {
        return ipcInterceptor != null
    }

    /**
     * 执行消息发送
     *
     * 处理消息编码、媒体本地路径、推送配置、实际发送等完整流程
     * 包含 IPC 拦截器处理和消息状态回调
     *
     * @param sendMessage 发送消息对象
     */
    fun internalSendMessage(sendMessage: SendMessage) {
        // The starting type is the one a save method wrote. The interceptor branch may overwrite
        // it, using the same flag rule that saveMessage uses.
        var type = sendMessage.type
        val messageToSend: Message?
        var data: ByteArray?

        if (isIpcInterceptorSet()) {
            // The interceptor receives the already-stored message and may return a different one.
            // A null message or null content aborts the send before anything reaches the native
            // layer.
            messageToSend = ipcInterceptor?.onSendMessageAfterDB(sendMessage.message)
            if (messageToSend?.content == null) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_INTERCEPT_MSG_S.tag,
                    "method|code",
                    "onSendMessageAfterDB",
                    IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code
                )
                // This failure path marks the row FAILED, mirrors that state in memory and in
                // sentMessageStatus, and notifies both the callback and sendListener. It then
                // returns without sending.
                nativeObject.SetSendStatus(
                    sendMessage.message.messageId.toLong(),
                    Message.SentStatus.FAILED.value
                )
                Logger2.verbose(
                    LOG_TAG,
                    "SendMessageService internalSendMessage: error waitingToSendMessage?.content is null"
                )
                sendMessage.message.sentStatus = Message.SentStatus.FAILED
                sendMessage.sentMessageStatus =
                    ErrorSignal(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.value)
                sendMessage.iSendMessageCallback?.onError(
                    sendMessage.message,
                    IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code
                )
                sendListener?.onUploadComplete(sendMessage)
                return
            }
            // 处理消息类型标记：flag 为 16 时类型为 1，否则为 3
            val msgTag: MessageTag? =
                messageToSend!!.content.javaClass.getAnnotation(MessageTag::class.java)
            if (msgTag != null) {
                // With a tag, flag 16 gives type 1 and any other flag gives 3. Unlike saveMessage,
                // content without a tag keeps the earlier type here instead of dropping to 0.
                type = if (msgTag.flag() == 16) 1 else 3
            }
            // The content is re-encoded because sendMessage.data was built from the original
            // message, not from the interceptor's replacement.
            data = messageToSend!!.content.encode()
        } else {
            messageToSend = sendMessage.message
            // Without an interceptor, the payload prepared by the save step is sent as is.
            data = sendMessage.data
        }

        // 处理媒体消息
        if (messageToSend!!.content is MediaMessageContent) {
            val msgTag: MessageTag? =
                messageToSend.content.javaClass.getAnnotation(MessageTag::class.java)
            val uri = extractLocalPath(
                sendMessage.message,
                msgTag,
                messageToSend.content as MediaMessageContent
            )
            data = messageToSend.content.encode()
            (messageToSend.content as MediaMessageContent).localPath = uri
        } else if (messageToSend.content.referenceContent is MediaMessageContent) {
            val msgTag: MessageTag? =
                messageToSend.content.referenceContent.javaClass.getAnnotation(MessageTag::class.java)
            val uri = extractLocalPath(
                sendMessage.message,
                msgTag,
                messageToSend.content.referenceContent as MediaMessageContent
            )
            data = messageToSend.content.encode()
            (messageToSend.content.referenceContent as MediaMessageContent).localPath = uri
        }

        // Notifications stay enabled unless messageConfig exists and disables them.
        val disableNotification = sendMessage.message.messageConfig?.isDisableNotification ?: false
        val pushConfig = buildPushConfig(
            sendMessage.message, sendMessage.pushContent, sendMessage.pushData
        )
        val channelId = sendMessage.message.channelId
        // The check runs after encoding and push setup. A rejection returns before
        // sendMessageWithOption is called.
        if (rejectIfChannelIdTooLong(sendMessage.message, sendMessage.iSendMessageCallback, channelId)) {
            return
        }
        val msgTag: MessageTag? =
            messageToSend.content.javaClass.getAnnotation(MessageTag::class.java)
        // Start of the latency measurement; the ack listener computes the elapsed time on
        // monotonic time.
        val start = SystemClock.elapsedRealtime()
        Logger2.verbose(
            LOG_TAG,
            "SendMessageService internalSendMessage: " + messageToSend.content
        )
        // The row id passed here comes from messageToSend, which may be the interceptor's message
        // rather than sendMessage.message.
        nativeObject.sendMessageWithOption(
            messageToSend.targetId,
            messageToSend.conversationType.value,
            type,
            msgTag?.value ?: "",
            data,
            pushConfig,
            messageToSend.messageId.toLong(),
            sendMessage.userIds,
            NativeObject.PublishAckListener { code, uid, timestamp ->
                Logger2.verbose(
                    LOG_TAG,
                    "internalSendMessage: code->$code, msgUid->$uid"
                )
                // Code 0 is the only success value. Every other code, including the sensitive-word
                // replacement code, goes to the error branch.
                if (code == 0) {
                    onSendSuccess(uid, timestamp, sendMessage)
                } else {
                    // A nonzero code reaches onSendError only when the content class carries a
                    // MessageTag.
                    msgTag?.let {
                        onSendError(code, uid, timestamp, sendMessage, it)
                    }
                }
                // The cost is the time from just before the native call to the ack. It is recorded
                // for success and failure alike, truncated to Int milliseconds.
                val cost = SystemClock.elapsedRealtime() - start
                NetStatsCollector.getInstance().recordSession(code == 0, cost.toInt())
            },
            sendMessage.isMentioned,
            sendMessage.isVoIPPush,
            sendMessage.isFilterBlackList,
            disableNotification,
            sendMessage.message.isCanIncludeExpansion,
            ExpansionJson.toJsonString(sendMessage.message.expansion),
            channelId,
            sendMessage.isResend,
            sendMessage.option?.sessionFlag?.value ?: 0,
            sendMessage.option?.isBroadcast ?: false,
            sendMessage.option?.isSnapMessage ?: false,
            sendMessage.option?.disappearingSeconds ?: 0
        )
    }

    /**
     * 验证消息合法性
     *
     * 检查消息内容、会话类型、接收者、ObjectName 以及消息处理器是否存在
     *
     * @param message 待验证的消息
     * @param callback 发送回调
     * @return Boolean true 表示消息合法，false 表示不合法
     */
    private fun <T : Message> checkMessageValid(
        message: T,
        callback: NativeClient.ISendMessageCallback<T>
    ): Boolean {
        // errorCode is a captured var, so it cannot be smart-cast later, which is why the `!!` at
        // the end is needed.
        var errorCode: IRongCoreEnum.CoreErrorCode? = null

        // return@run leaves the block at the first failed check, so only that check's code is
        // reported. The checks run in order: content and conversation type, targetId, tag value,
        // then handler.
        run {
            if (message.content == null || message.conversationType == null) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_CHECK_MSG_S.tag,
                    "reason:",
                    "Invalid Message as key param is null."
                )
                // A message with null content or a null conversation type fails with
                // PARAMETER_ERROR. Later checks would dereference these fields.
                errorCode = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR
                return@run
            }

            val targetId = message.targetId
            if (TextUtils.isEmpty(targetId)) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_CHECK_MSG_S.tag,
                    "reason:",
                    "Invalid Message as key param is null."
                )
                errorCode = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR
                return@run
            }

            val messageContent = message.content
            val messageTag = messageContent.javaClass.getAnnotation(MessageTag::class.java)
            // A missing tag and a tag with an empty value both fail, because the tag value is the
            // key used for handler lookup.
            if (messageTag == null || TextUtils.isEmpty(messageTag.value)) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_CHECK_MSG_S.tag,
                    "reason:",
                    "Invalid Message because of no tag."
                )
                errorCode = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR
                return@run
            }

            // A tag with no matching handler yields RC_MESSAGE_NOT_REGISTERED. The earlier checks
            // all yield PARAMETER_ERROR.
            val messageHandler = findMessageHandler(messageTag.value)
            if (messageHandler == null) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_CHECK_MSG_S.tag,
                    "objName|reason",
                    messageTag.value,
                    "messageHandler not found, please register this type of message first."
                )
                errorCode = IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NOT_REGISTERED
                return@run
            }
        }
        // onError is invoked at most once, with the code of the first failing check.
        if (errorCode != null) {
            callback.onError(message, errorCode!!.value)
            return false
        }
        return true
    }

    /**
     * 上传媒体文件
     *
     * 处理媒体消息的文件上传逻辑
     *
     * @param sendMessage 发送消息对象
     * @param mc 媒体消息内容
     * @param handler 消息处理器
     */
    private fun uploadMedia(
        sendMessage: SendMessage,
        mc: MediaMessageContent,
        handler: MessageHandler<out MessageContent>?
    ) {
        // Without a handler, the media callback gets PARAMETER_ERROR and no callbacks are
        // installed.
        if (handler == null) {
            sendMessage.iSendMediaMessageCallback
                ?.onError(sendMessage.message, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.value)
            return
        }
        // Replacing iSendMessageCallback makes the later success or error from internalSendMessage
        // reach iSendMediaMessageCallback through MediaForwardCallback.
        sendMessage.iSendMessageCallback = MediaForwardCallback(sendMessage)
        // The same SendMessage is passed both as the target and as parentSendMessage, so status
        // updates and app-facing callbacks act on one object.
        sendMessage.uploadMediaCallback = UploadProgressCallback(
            sendMessage,
            mc,
            this,
            handler,
            sendMessage
        )
        // The log line casts the content to MediaMessageContent, so this method assumes media
        // content.
        Logger2.verbose(
            LOG_TAG,
            "SendMessageService MediaUploadManager.uploadMedia: " + sendMessage.message.messageId + ", " + (sendMessage.message.content as MediaMessageContent).name
        )
    }

    /**
     * Stores a row with SENDING status, the current wall-clock time and sendMessage.data as the
     * payload. Callers therefore encode before calling, and both save paths do. The returned row
     * id is treated as a failure when it is 0 or below.
     */
    private fun saveMessageToDb(sendMessage: SendMessage): Long {
        val disableNotification = sendMessage.message.messageConfig?.isDisableNotification ?: false
        val msgTag: MessageTag? =
            sendMessage.message.content.javaClass.getAnnotation(MessageTag::class.java)
        return nativeObject.SaveMessage(
            sendMessage.message.targetId,
            sendMessage.message.conversationType.value,
            msgTag?.value,
            sendMessage.message.senderUserId,
            sendMessage.data,
            false,
            0,
            Message.SentStatus.SENDING.value,
            System.currentTimeMillis(),
            getSearchableWord2(sendMessage.message.content),
            1,
            "",
            disableNotification,
            sendMessage.message.isCanIncludeExpansion,
            ExpansionJson.combineWithTimestamp(
                sendMessage.message.expansion,
                toRelativeTime(sendMessage.message)
            ),
            sendMessage.message.channelId,
            sendMessage.option?.sessionFlag?.value ?: 0
        )
    }

    /**
     * 提取媒体文件的本地路径
     *
     * 通过消息处理器对媒体内容进行编码,提取本地路径后清空内容中的路径信息
     *
     * @param T 消息类型
     * @param message 消息对象
     * @param msgTag 消息标签注解
     * @param mc     媒体消息内容
     * @return 本地文件路径 URI
     */
    private fun <T : Message> extractLocalPath(
        message: T,
        msgTag: MessageTag?,
        mc: MediaMessageContent
    ): Uri? {
        // The old path is read before the handler runs, so the handler's encodeMessage still sees
        // localPath set.
        val uri = mc.localPath
        // Content without a tag uses DefaultMessageHandler. A tagged type whose handler lookup
        // fails skips the encode step entirely.
        val handler = if (msgTag == null) DefaultMessageHandler(context) else findMessageHandler(
            msgTag.value
        )
        handler?.encodeMessage(message)
        // The path is cleared on the content object, and the caller is responsible for restoring
        // the returned Uri.
        mc.localPath = null
        return uri
    }

    /**
     * 保存媒体消息
     *
     * 将媒体消息保存到数据库，并处理文件上传流程
     *
     * @param sendMessage 发送消息对象
     * @return UploadOutcome 上传结果：
     * - NEED_UPLOAD_MEDIA：需要上传媒体文件
     * - MEDIA_URI_EXISTS：媒体URI已存在
     * - ERROR：保存失败
     */
    fun saveMediaMessage(sendMessage: SendMessage): UploadOutcome {
        val msgTag: MessageTag? =
            sendMessage.message.content.javaClass.getAnnotation(MessageTag::class.java)
        // Same stamping as prepareMessage, except that uId is not cleared and the direction and
        // status are set later in this method.
        if (TextUtils.isEmpty(sendMessage.message.senderUserId)) {
            sendMessage.message.senderUserId = NativeClient.getInstance().getCurrentUserId()
        }
        sendMessage.message.sentTime = System.currentTimeMillis()
        sendMessage.message.objectName = msgTag?.value ?: ""
        val isCanIncludeExpansion = sendMessage.message.isCanIncludeExpansion
        // Unlike saveMessage, this path does not set isVoIPPush, so it keeps whatever value the
        // SendMessage already held.
        sendMessage.isMentioned = sendMessage.message.content.mentionedInfo != null
        val mediaMessageContent = sendMessage.message.content as MediaMessageContent
        val handler = findMessageHandler(msgTag?.value)
        // The handler is checked before any database work, so an unregistered media type leaves no
        // row behind.
        if (handler == null) {
            sendMessage.iSendMediaMessageCallback
                ?.onError(sendMessage.message, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.value)
            Logger2.verbose(LOG_TAG, "saveMediaMessage: error -> handler == null")
            return UploadOutcome.ERROR
        } else if (sendMessage.message.messageId <= 0) {
            sendMessage.data = sendMessage.message.content.encode()
            // The Long row id is narrowed to Int to fit messageId.
            val id = saveMessageToDb(sendMessage).toInt()
            // Any id of 0 or less counts as a failed save here, as in saveMessage.
            if (id <= 0) {
                sendMessage.message.sentStatus = Message.SentStatus.FAILED
                sendMessage.iSendMediaMessageCallback
                    ?.onError(sendMessage.message, IRongCoreEnum.CoreErrorCode.BIZ_SAVE_MESSAGE_ERROR.value)
                Logger2.verbose(LOG_TAG, "saveMediaMessage: error -> $id")
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_SEND_MESSAGES_S.tag,
                    "Failed to save media message! id:$id"
                )
                return UploadOutcome.ERROR
            }
            sendMessage.message.messageId = id
        } else {
            nativeObject.SetSendStatus(
                sendMessage.message.messageId.toLong(),
                Message.SentStatus.SENDING.value
            )
        }
        sendMessage.message.sentStatus = Message.SentStatus.SENDING
        sendMessage.message.messageDirection = Message.MessageDirection.SEND
        // The content is encoded, and its stored copy refreshed, on both the new-row and
        // existing-row paths. Type 3 is fixed for media whatever the tag's flag is.
        handler.encodeMessage(sendMessage.message)
        sendMessage.data = sendMessage.message.content.encode()
        nativeObject.SetMessageContent(sendMessage.message.messageId, sendMessage.data, "")
        sendMessage.type = 3
        // onAttached fires before any upload, once the row id is known.
        sendMessage.iSendMediaMessageCallback?.onAttached(sendMessage.message)
        sendMessage.isResend =
            sendMessage.option != null && sendMessage.option.isResend
        Logger2.verbose(
            LOG_TAG,
            "saveMediaMessage: mediaMessageContent.mediaUrl = " + mediaMessageContent.mediaUrl
        )
        // Upload is skipped only for a non-null mediaUrl whose string form is non-empty. For
        // example, an empty mediaUrl string falls through to uploadMedia and returns
        // NEED_UPLOAD_MEDIA.
        if (mediaMessageContent.mediaUrl != null) {
            val hasValidUrl = mediaMessageContent.mediaUrl == null ||
                !TextUtils.isEmpty(mediaMessageContent.mediaUrl.toString())
            if (hasValidUrl) return UploadOutcome.MEDIA_URI_EXISTS
        }
        uploadMedia(sendMessage, mediaMessageContent, handler)
        return UploadOutcome.NEED_UPLOAD_MEDIA
    }

    /**
     * 保存消息
     *
     * 将消息保存到数据库并进行必要的处理
     *
     * @param sendMessage 发送消息对象
     * @return Boolean true 表示保存成功，false 表示保存失败
     */
    fun saveMessage(sendMessage: SendMessage): Boolean {
        // Validation runs only when a send callback exists. Without a callback, the checks are
        // skipped and the message proceeds.
        val callback = sendMessage.iSendMessageCallback
        if (callback != null && isMessageInvalid(sendMessage.message, callback))
            return false

        // Stamping happens before the database write, so the stored row and the relative timestamp
        // use this sentTime.
        prepareMessage(sendMessage.message)

        val messageContent = sendMessage.message.content
        val messageTag = messageContent.javaClass.getAnnotation(MessageTag::class.java)
        sendMessage.message.objectName = messageTag?.value ?: ""

        // flag 最低位为 1 的消息需先入库
        if (messageTag != null &&
            (messageTag.flag() and 1) == 1 &&
            sendMessage.message.messageId <= 0
        ) {
            sendMessage.data = (sendMessage.message.content.encode())
            val id = saveMessageToDb(sendMessage)
            // This path compares the Long row id, while saveMediaMessage compares it after
            // narrowing to Int.
            if (id <= 0L) {
                EventReporter.write(
                    2,
                    1,
                    AnalyticsEvent.L_SEND_MESSAGES_S.tag,
                    "Failed to save message! id:$id"
                )
                // Like the interceptor failure path, this marks the message failed, records
                // ErrorSignal, and notifies both the callback and sendListener.
                sendMessage.message.sentStatus = Message.SentStatus.FAILED
                val errorCode = IRongCoreEnum.CoreErrorCode.BIZ_SAVE_MESSAGE_ERROR
                sendMessage.sentMessageStatus = ErrorSignal(errorCode.value)
                sendMessage.iSendMessageCallback?.onError(sendMessage.message, errorCode.value)
                sendListener?.onUploadComplete(sendMessage)
                Logger2.verbose(LOG_TAG, "saveMessage: error id <= 0")
                return false
            }
            sendMessage.message.messageId = id.toInt()
        }

        // A missing handler simply skips the handler encode step; encoding the content still
        // happens.
        val messageHandler = findMessageHandler(messageTag?.value)
        messageHandler?.encodeMessage(sendMessage.message)

        sendMessage.data = sendMessage.message.content.encode()
        sendMessage.iSendMessageCallback?.onAttached(sendMessage.message)

        // The stored content is refreshed only when a row exists. Messages that were not stored
        // skip the write.
        if (sendMessage.message.messageId > 0) {
            nativeObject.SetMessageContent(
                sendMessage.message.messageId,
                sendMessage.data,
                ""
            )
        }

        // flag 为 16 时类型为 1，其余有标签的为 3，无标签为 0
        sendMessage.type =
            messageTag?.let {
                if (it.flag() == 16)
                    1
                else
                    3
            } ?: 0

        // The mention flag is derived from the content, while the VoIP and resend flags come from
        // option and default to false when option is null.
        sendMessage.isMentioned =
            sendMessage.message.content.mentionedInfo != null
        sendMessage.isVoIPPush =
            sendMessage.option != null && sendMessage.option.isVoIPPush
        sendMessage.isResend =
            sendMessage.option != null && sendMessage.option.isResend

        return true
    }

    /**
     * 判断消息是否不可用
     *
     * 分别检查消息内容是否为空、会话类型是否为空、接收者是否为空、ObjectName 是否为空、消息处理器是否为空
     *
     * @param message 需要检查的消息
     * @param callback 发送回调，消息不可用时回调 onError
     * @return Boolean true 表示消息不可用，false 表示消息可用
     */
    private fun <T : Message> isMessageInvalid(
        message: T,
        callback: NativeClient.ISendMessageCallback<T>
    ): Boolean {
        // Inverts checkMessageValid, which has already called onError on failure.
        return !checkMessageValid(message, callback)
    }

    /**
     * 消息发送失败处理
     *
     * 记录错误信息、更新消息状态、触发回调
     *
     * @param code 错误码
     * @param msgUId 消息全局唯一ID
     * @param sendTime 发送时间戳
     * @param sendMessage 发送消息对象
     * @param msgTag 消息标签注解
     */
    private fun onSendError(
        code: Int,
        msgUId: String,
        sendTime: Long,
        sendMessage: SendMessage,
        msgTag: MessageTag
    ) {
        // The failure is reported with the code, conversation type, target and tag value.
        EventReporter.write(
            1,
            1,
            AnalyticsEvent.P_SEND_MSG_S.tag,
            "code|type|id|tag",
            code,
            sendMessage.message.conversationType.value,
            sendMessage.message.targetId,
            msgTag.value
        )
        // The sensitive-word replacement code is stored as SENT with the server time and uId, and
        // is counted in the send stats. The caller still receives onError and an ErrorSignal with
        // that code.
        if (code == IRongCoreEnum.CoreErrorCode.RC_MSG_REPLACED_SENSITIVE_WORD.value) {
            nativeObject.SetSendStatus(
                sendMessage.message.messageId.toLong(), Message.SentStatus.SENT.value
            )
            sendMessage.message.sentStatus = Message.SentStatus.SENT
            sendMessage.message.sentTime = sendTime

            // 设置消息的全局唯一ID
            sendMessage.message.uId = msgUId
            // 使用 NetStatsCollector 记录统计数据
            NetStatsCollector.getInstance().recordSendMessage(sendMessage.message)
        } else {
            // Every other nonzero code marks the row and the message FAILED, and sentTime and uId
            // are left unchanged.
            nativeObject.SetSendStatus(
                sendMessage.message.messageId.toLong(), Message.SentStatus.FAILED.value
            )
            sendMessage.message.sentStatus = Message.SentStatus.FAILED
        }

        // Both branches end the same way: record ErrorSignal, call onError, then notify
        // sendListener.
        sendMessage.sentMessageStatus = ErrorSignal(code)
        sendMessage.iSendMessageCallback?.onError(sendMessage.message, code)
        sendListener?.onUploadComplete(sendMessage)
        Logger2.verbose(LOG_TAG, "sendMessageWithOptionError: $code")
    }

    /**
     * 消息发送成功处理
     *
     * 更新消息状态、记录统计数据、触发回调
     *
     * @param msgUId 消息全局唯一ID
     * @param sendTime 发送时间戳
     * @param sendMessage 发送消息对象
     */
    private fun onSendSuccess(msgUId: String, sendTime: Long, sendMessage: SendMessage) {
        // The stored status is updated before the in-memory fields, and sentTime is replaced by
        // the server timestamp from the ack.
        nativeObject.SetSendStatus(sendMessage.message.messageId.toLong(), Message.SentStatus.SENT.value)
        sendMessage.message.sentStatus = Message.SentStatus.SENT
        sendMessage.message.sentTime = sendTime

        // 设置消息的全局唯一ID
        sendMessage.message.uId = msgUId
        // 使用 NetStatsCollector 记录统计数据
        NetStatsCollector.getInstance().recordSendMessage(sendMessage.message)
        // sentMessageStatus is set before the callbacks, so listeners see Done.
        sendMessage.sentMessageStatus = Done
        sendMessage.iSendMessageCallback?.onSuccess(sendMessage.message)
        sendListener?.onUploadComplete(sendMessage)
        Logger2.verbose(LOG_TAG, "sendMessageWithOptionSuccess: ")
    }

    /**
     * 发送前的消息准备工作
     *
     * 设置发送者ID、消息方向、发送状态、发送时间，并清除消息的全局唯一ID
     *
     * @param message 待发送的消息
     */
    private fun prepareMessage(message: Message) {
        // An empty sender falls back to the current user. Direction, status and time are always
        // overwritten, so a resent message gets a new sentTime.
        if (TextUtils.isEmpty(message.senderUserId)) {
            message.senderUserId = NativeClient.getInstance().getCurrentUserId()
        }
        message.messageDirection = Message.MessageDirection.SEND
        message.sentStatus = Message.SentStatus.SENDING
        message.sentTime = System.currentTimeMillis()
        // 发送前清除 UID
        if (!TextUtils.isEmpty(message.uId)) {
            // A uId left from an earlier send is cleared, so only the ack of this send supplies
            // one.
            message.uId = "" // 发送前清除 UID
        }
    }

    /**
     * 将普通发送回调转发给媒体消息回调
     */
    private class MediaForwardCallback(
        private val sendMessage: SendMessage
    ) : NativeClient.ISendMessageCallback<Message> {
        /**
         * Ignored, because saveMediaMessage has already reported attachment through the media
         * callback before this forwarder is installed.
         */
        override fun onAttached(message: Message?) {}

        /**
         * 处理媒体消息发送错误
         *
         * 通过媒体回调转发给应用层
         *
         * @param message 发送失败的消息
         * @param errorCode 错误码
         */
        override fun onError(message: Message?, errorCode: Int) {
            // A null message is dropped rather than forwarded, and errorCode passes through
            // unchanged.
            message?.let {
                sendMessage.iSendMediaMessageCallback?.onError(it, errorCode)
            }
        }

        /**
         * 处理媒体消息发送成功
         *
         * 通过媒体回调转发给应用层
         *
         * @param message 发送成功的消息
         */
        override fun onSuccess(message: Message?) {
            // Success is forwarded only for a non-null message.
            message?.let {
                sendMessage.iSendMediaMessageCallback?.onSuccess(it)
            }
        }
    }

    /**
     * 媒体文件上传进度回调
     *
     * 处理文件上传过程中的各种状态：成功、失败、取消、进度更新
     * 上传成功后更新消息的媒体URL并触发消息编码
     */
    private class UploadProgressCallback(
        private val sendMessage: SendMessage,
        private val mediaMessageContent: MediaMessageContent,
        private val service: SendMessageService,
        private val handler: MessageHandler<out MessageContent>,
        private val parentSendMessage: SendMessage
    ) : NativeClient.IResultProgressCallback<TokenResult> {

        /**
         * 文件上传成功处理
         *
         * 更新媒体URL、缩略图URL，触发消息编码,并更新数据库
         *
         * @param t 上传结果,包含URL和缩略图URL
         */
        override fun onSuccess(t: TokenResult) {
            // Sets the URLs from the upload result, lets the interceptor see the message,
            // re-encodes it and rewrites its stored content. sendListener is then notified through
            // onUploadError, the same method the cancel and error paths call, after uploadStatus
            // has been set to Done.
            Logger2.verbose(
                LOG_TAG,
                ("SendMessageService Upload IResultProgressCallback onSuccess: id = "
                        + sendMessage.message.messageId) + ", url = " + t
            )
            sendMessage.uploadStatus = Done
            val uri: Uri? = Uri.parse(t.mediaUrl())
            mediaMessageContent.mediaUrl = uri
            mediaMessageContent.thumbnailUrl = t.thumbnailUrl()
            // The interceptor is told before the handler re-encodes, so it sees the message with
            // the new URLs already on its content.
            if (service.isIpcInterceptorSet()) {
                service.ipcInterceptor?.onUploadMediaMessageDone(
                    sendMessage.message
                )
            }
            handler.encodeMessage(sendMessage.message)
            // The content is reassigned to this media content object before it is encoded for
            // storage.
            sendMessage.message.content = mediaMessageContent
            val newData = mediaMessageContent.encode()
            service.nativeObject.SetMessageContent(
                sendMessage.message.messageId,
                newData, ""
            )
            service.sendListener?.onUploadError(
                sendMessage
            )
        }

        /**
         * 文件上传取消处理
         *
         * 将上传状态设为Loading，更新消息发送状态为CANCELED，通知转发回调
         *
         * @param messageId 被取消的消息ID
         */
        override fun onCanceled(messageId: Int) {
            Logger2.verbose(
                LOG_TAG,
                "SendMessageService Upload IResultProgressCallback onCanceled: "
            )
            // Cancellation sets uploadStatus to Loading. The message is then marked CANCELED in
            // memory, the app is told, the stored status is updated, and sendListener is notified
            // last.
            sendMessage.uploadStatus = Loading
            sendMessage.message.sentStatus = Message.SentStatus.CANCELED
            parentSendMessage.iSendMediaMessageCallback
                ?.onCanceled(
                    sendMessage.message
                )
            service.nativeObject.SetSendStatus(
                sendMessage.message.messageId.toLong(),
                Message.SentStatus.CANCELED.value
            )
            service.sendListener?.onUploadError(
                sendMessage
            )
        }

        /**
         * 文件上传失败处理
         *
         * 更新上传状态为错误状态，消息发送状态为FAILED，通知转发回调
         *
         * @param errorCode 错误码
         */
        override fun onError(errorCode: Int) {
            Logger2.verbose(
                LOG_TAG,
                "SendMessageService Upload IResultProgressCallback onError: $errorCode"
            )
            // Failure keeps the upload error code in ErrorAction. It follows the same order as
            // cancel, with FAILED in place of CANCELED.
            sendMessage.uploadStatus = ErrorAction(errorCode)
            sendMessage.message.sentStatus = Message.SentStatus.FAILED
            parentSendMessage.iSendMediaMessageCallback
                ?.onError(
                    sendMessage.message,
                    errorCode
                )
            service.nativeObject.SetSendStatus(
                sendMessage.message.messageId.toLong(),
                Message.SentStatus.FAILED.value
            )
            service.sendListener?.onUploadError(
                sendMessage
            )
        }

        /**
         * 文件上传进度更新
         *
         * 通过转发回调通知应用层上传进度
         *
         * @param progress 上传进度
         */
        override fun onProgress(progress: Int) {
            // The progress value is forwarded unchanged, and nothing is written to the database or
            // to the status fields.
            parentSendMessage.iSendMediaMessageCallback?.onProgress(
                sendMessage.message,
                progress
            )
        }
    }
}
