/*
 * Turns IM Message objects into UiMessage rows for the conversation list, and works out where that
 * list should scroll, jump or refresh. Building a row dispatches on the content type to per-type
 * handlers. Text-like content is rendered through MarkdownRenderer and, mostly in group chats,
 * passed through MentionHelper. Media content refreshes its download state through applyMediaUri.
 * The position helpers combine a loaded list with a saved, unread or requested target to produce a
 * LocationInfo, and the refresh helpers turn list events into index ranges for the registry's
 * state holder. Conversation identity, message lookup and scroll state are read from the
 * CurrentConversation and MessageModuleRegistry singletons rather than passed in, so those must be
 * set up before these helpers give useful results.
 */
package app.conversation.location

import android.graphics.Rect
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Range
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import stack.ActivityStack
import ext.orZeroInt
import app.chat.event.LoadMessageParams
import app.zallato.AppLifecycleTracker
import app.conversation.ConversationInfoEvent
import app.conversation.state.CurrentConversation
import app.location.ItemCoordinateInfo
import app.location.LocationEvent
import app.markdown.MarkdownRenderer
import app.messagelist.MessageData
import app.notification.convert.PushNotificationManager
import app.rong.notify.NotificationSuppressor
import app.veldator.VeldaTorRepository
import app.util.GsonUtils
import app.util5.AppContext
import app.util5.KeyValueStore
import app.util5.SoundPlayer
import voiceplayer.AudioPlayerManager
import chat.position.JumpToDetailInfo
import chat.position.LoadCompleteType
import chat.position.LocationInfo
import chat.state.MessageModuleRegistry
import chat.state.RefreshStateHolder
import chat.state.model.ListState
import chat.state2.MessageListState
import cluster.MessageCluster
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.ConversationActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper
import com.qualatec.im.db.dbentity.ConversationLocationEntity
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.MediaDownloadHelper2
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptCancelMessage
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptTerminateMessage
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.MessageContentConvert
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.BeemShareFileMessage
import com.qualatec.protocol.im.message.contact.BeemSysUserNotificationMessage
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage
import com.qualatec.protocol.im.message.lastseen.BeemLastSeenMessage
import com.qualatec.protocol.im.message.robot.BeemRobotExpNotifyMessage
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.protocol.userinfo.UserInfoProvider
import io.rong.imlib.MessageTag
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.IRongCoreCallback
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HistoryDividerMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import java.util.regex.Pattern
import ringtone.RingtoneStore

/**
 * 消息列表辅助工具：构建 UI 消息与富文本、计算定位与刷新范围、处理新消息提醒。
 */
object MessageListHelper {

    /**
     * Uses content when it is non-empty and otherwise the caption in extra.mediaCommentInfo, so
     * the media handlers pass null to render only the caption. If both are empty, the UiMessage
     * keeps whatever spannable it already had. Mentions are applied on every call; in this object
     * it is called for group GIF, image, sight and text messages and for reference messages of any
     * conversation type.
     */
    fun applySpannableText(uiMessage: UiMessage, content: String?, extra: ExtraModel?) {
        val text = if (content.isNullOrEmpty()) extra?.mediaCommentInfo else content
        if (!text.isNullOrEmpty()) {
            // orZeroInt turns a missing extra or a missing mdVer into 0 for the renderer's version
            // argument.
            val builder = MarkdownRenderer
                .renderMarkdown(text, extra?.mdVer.orZeroInt())
            // MentionHelper receives both the raw text and the rendered builder, so mention spans
            // are laid onto the markdown output before it is stored on the message.
            MentionHelper.getInstance().applyMentionsToMessage(
                AppContext.getInstance().application,
                uiMessage.message.content,
                uiMessage,
                text,
                builder
            )
            uiMessage.setSpannableStringBuilder(builder)
        }
    }

    /**
     * 根据消息内容（文本、引用、图片说明）重新生成 UI 消息的富文本。
     *
     * @param uiMessage 目标 UI 消息，非空。
     */
    fun initSpannableText(uiMessage: UiMessage) {
        // Returns without changes when the message or its content is null, or (through the when
        // below) when the content is not text, reference or image.
        val message = uiMessage.message ?: return
        val content = message.content ?: return
        val extra = MessageExtraUtils.fromJson(content.extra)
        val builder: SpannableStringBuilder?
        val isTextMessage = content is TextMessage
        // The else branch returns from the whole function, not just the when, so other content
        // types keep their existing spannable.
        val text = when (content) {
            is TextMessage -> content.content
            is ReferenceMessage -> content.editSendText
            is ImageMessage -> extra?.mediaCommentInfo
            else -> return
        }
        // A null source text renders as an empty string, so a text or reference message with no
        // body still gets a blank builder; applySpannableText, by contrast, skips empty text
        // entirely.
        builder = MarkdownRenderer
            .renderMarkdown(text ?: "", extra?.mdVer.orZeroInt())
        // Mentions are added for every reference and image message, but for text messages only in
        // group conversations; a private text message keeps the plain markdown output.
        if (!isTextMessage || uiMessage.message.conversationType == Conversation.ConversationType.GROUP) {
            MentionHelper.getInstance().applyMentionsToMessage(
                AppContext.getInstance().application,
                content,
                uiMessage,
                text,
                builder
            )
        }
        uiMessage.setSpannableStringBuilder(builder)
    }

    /**
     * 按文件消息的本地路径刷新媒体状态。
     *
     * @param uiMessage 目标消息。
     * @param fileMessage 文件消息内容。
     */
    fun handleFileMessage(uiMessage: UiMessage, fileMessage: FileMessage) {
        // Passes false for both the progress and the extra-model flag; the image handler is the
        // one that sets them.
        applyMediaUri(uiMessage, fileMessage.localPath, false, false)
    }

    /**
     * 群聊中为 GIF 消息生成说明文字的富文本。
     *
     * @param uiMessage 当前消息。
     * @param gifMessage 来源 GIF 消息。
     */
    fun handleGifMessage(uiMessage: UiMessage, gifMessage: GIFMessage) {
        // Outside group chats a GIF gets no spannable text. Passing null content makes
        // applySpannableText fall back to the caption parsed from the GIF's extra.
        if (Conversation.ConversationType.GROUP == uiMessage.message.conversationType) {
            applySpannableText(uiMessage, null, MessageExtraUtils.fromJson(gifMessage.extra))
        }
    }

    /**
     * 刷新图片消息的媒体状态；群聊中再生成说明文字的富文本。
     *
     * @param uiMessage 目标消息。
     * @param imageMessage 图片消息内容。
     */
    fun handleImageMessage(uiMessage: UiMessage, imageMessage: ImageMessage) {
        // Image messages request progress updates, and the extra-model flag is true only in
        // encrypted conversations.
        applyMediaUri(uiMessage, imageMessage.localPath, true, Conversation.ConversationType.ENCRYPTED == uiMessage.message.conversationType)
        // The caption is rendered only in groups, and only after the media state has been
        // refreshed.
        if (Conversation.ConversationType.GROUP == uiMessage.message.conversationType) {
            applySpannableText(uiMessage, null, MessageExtraUtils.fromJson(imageMessage.extra))
        }
    }

    /**
     * 去掉引用消息发送文本末尾的空白后生成富文本。
     *
     * @param uiMessage 消息容器。
     * @param referenceMessage 引用消息内容。
     */
    fun handleReferenceMessage(uiMessage: UiMessage, referenceMessage: ReferenceMessage) {
        // Null or empty send text leaves the spannable unset.
        val content = referenceMessage.editSendText
        if (!content.isNullOrEmpty()) {
            // The \s+$ pattern removes only trailing whitespace, e.g. "hi \n" becomes "hi";
            // leading and inner spaces stay.
            applySpannableText(
                uiMessage,
                content.replace(Pattern.compile("\\s+$").toRegex(), ""),
                MessageExtraUtils.fromJson(referenceMessage.extra)
            )
        }
    }

    /**
     * 按分享文件消息的本地路径刷新媒体状态。
     *
     * @param uiMessage 目标消息。
     * @param shareFileMessage 分享文件消息内容。
     */
    fun handleShareFileMessage(uiMessage: UiMessage, shareFileMessage: BeemShareFileMessage) {
        // Same flags as handleFileMessage: no progress update and no extra-model lookup.
        applyMediaUri(uiMessage, shareFileMessage.localPath, false, false)
    }

    /**
     * 群聊中为小视频消息生成说明文字的富文本。
     *
     * @param uiMessage 当前消息。
     * @param sightMessage 小视频消息内容。
     */
    fun handleSightMessage(uiMessage: UiMessage, sightMessage: SightMessage) {
        // Same group-only caption rule as GIF messages.
        if (Conversation.ConversationType.GROUP == uiMessage.message.conversationType) {
            applySpannableText(uiMessage, null, MessageExtraUtils.fromJson(sightMessage.extra))
        }
    }

    /**
     * @param uiMessage 表示界面消息的 UI 层实体。
     * @param textMessage 文本消息内容。
     */
    fun handleTextMessage(uiMessage: UiMessage, textMessage: TextMessage) {
        // Null or empty content leaves the spannable untouched.
        val content = textMessage.content
        if (!content.isNullOrEmpty()) {
            val text = content.replace(Pattern.compile("\\s+$").toRegex(), "")
            val conversationType = uiMessage.message.conversationType
            // The content's extra JSON is parsed only to read mdVer; if parsing yields null, the
            // markdown version falls back to 0.
            val gsonUtils = GsonUtils.fromJson(
                uiMessage.message.content.extra,
                ExtraModel::class.java
            )
            // Private and official-account chats go through MessageContentConvert, which also
            // receives the mentioned info and the message-level extra, and they skip
            // MentionHelper.
            if (Conversation.ConversationType.PRIVATE == conversationType || Conversation.ConversationType.OFFICIAL_ACCOUNT == conversationType) {
                val newContent = MessageContentConvert.convertMessageContent(
                    text,
                    textMessage.mentionedInfo,
                    uiMessage.message.extra
                )
                uiMessage.setSpannableStringBuilder(
                    MarkdownRenderer.renderMarkdown(newContent, gsonUtils?.mdVer.orZeroInt())
                )
            } else {
                // Group chats hand off to applySpannableText so that mentions are applied. Every
                // other conversation type renders the trimmed text as plain markdown.
                if (Conversation.ConversationType.GROUP == conversationType) {
                    applySpannableText(uiMessage, text, gsonUtils)
                    return
                }
                uiMessage.setSpannableStringBuilder(
                    MarkdownRenderer.renderMarkdown(text, gsonUtils?.mdVer.orZeroInt())
                )
            }
        }
    }

    /**
     * 先按消息 ID（优先取事件所带消息的 ID）查找对应的消息数据；
     * 未找到且事件带有 `messageUid` 时，再按 `messageUid` 查找。
     *
     * @param locationEvent 包含目标消息 ID 或引用消息对象的位置事件
     */
    fun findLocationMessage(locationEvent: LocationEvent): MessageData? {
        // The id from the attached message wins over the event's own messageId field.
        val messageId = locationEvent.message?.messageId ?: locationEvent.messageId
        var item: MessageData? = null
        val queryMessageImpl = MessageModuleRegistry.queryMessageImpl
        // Ids of zero or below count as absent and skip the id lookup. So does a registry with no
        // query implementation.
        if (messageId > 0 && queryMessageImpl != null) {
            item = queryMessageImpl.findItemById(messageId)
        }
        // The uid lookup is a fallback. It also runs when a positive id was given but found
        // nothing, as long as the uid is non-empty.
        if (null == item && locationEvent.messageUid.isNotEmpty()) {
            item = MessageModuleRegistry.queryMessageImpl?.findItemByUid(locationEvent.messageUid)
        }
        return item
    }

    /**
     * 返回目标 item 的矩形（含装饰）与消息列表自身的矩形。
     * 若 item 未被布局管理器持有（如已滚出屏幕），返回 null。
     *
     * @param rvLayoutManager 用于查询 item 边界的 LinearLayoutManager
     * @param positionInList 消息在消息列表中的索引
     * @param rvMessageList 消息列表 RecyclerView
     */
    fun getItemCoordinate(rvLayoutManager: LinearLayoutManager, positionInList: Int, rvMessageList: RecyclerView): ItemCoordinateInfo? {
        // findViewByPosition returns null for positions that are not currently laid out, which
        // makes the whole result null.
        val view = rvLayoutManager.findViewByPosition(positionInList) ?: return null
        // Decorated bounds include the insets added by item decorations, so the rect can be larger
        // than the child view. They are in the RecyclerView's own coordinates, while the list rect
        // below uses the list's position within its parent.
        val left = rvLayoutManager.getDecoratedLeft(view)
        val top = rvLayoutManager.getDecoratedTop(view)
        val right = rvLayoutManager.getDecoratedRight(view)
        val bottom = rvLayoutManager.getDecoratedBottom(view)
        val itemRect = Rect(left, top, right, bottom)
        Logger.get().d("getItemCoordinate", "getMessageCoordinateById: $left,$top,$right,$bottom")
        val listRect = Rect(rvMessageList.left, rvMessageList.top, rvMessageList.right, rvMessageList.bottom)
        Logger.get().d("getItemCoordinate", "list: " + rvMessageList.left + "," + rvMessageList.top + "," + rvMessageList.right + "," + rvMessageList.bottom)
        return ItemCoordinateInfo(itemRect, listRect)
    }

    /**
     * 返回最后一条可见位置上的消息。
     *
     * @return 当前最后可见位置对应的 UI 消息；若无有效数据则返回 null。
     */
    fun getFocusedMessage(): UiMessage? {
        // A missing scroll notifier or a negative position yields null. Otherwise the message at
        // that index comes from the registry's query implementation, which may itself be absent.
        val lastVisiblePosition = MessageModuleRegistry.scrollNotifier?.lastVisiblePosition
        if (lastVisiblePosition != null && lastVisiblePosition >= 0) {
            val queryMessageImpl = MessageModuleRegistry.queryMessageImpl
            return queryMessageImpl?.getMessageAt(lastVisiblePosition)
        }
        return null
    }

    /**
     * 位置索引为 -1 且消息列表非空时：
     * 1. 有已读记录时，若保存的 `messageId` 能在列表中命中，定位到包含该消息的项，
     *    否则定位到列表末尾（此时不带消息），两种情况都还原保存的偏移；
     * 2. 没有已读记录时，定位到列表末尾的消息。
     *
     * 其余情况直接使用 [triple] 中的位置与消息。
     *
     * @param triple Triple(位置索引, 命中的 UI 消息, 未读消息)
     * @param lastLocationInfo 上次保存的会话位置
     * @param messages 当前消息列表
     * @return 应滚动到的位置
     */
    fun resolveInitialPosition(triple: Triple<Int, UiMessage?, Message?>, lastLocationInfo: ConversationLocationEntity?, messages: List<UiMessage>?): LocationInfo {
        // triple has the same shape as insertHistoryDivider's result, where -1 means that no
        // divider was inserted. This branch handles that case when the list has items.
        if (triple.first == -1 && !messages.isNullOrEmpty()) {
            // A lastReadTime of 0 counts as having no saved read position.
            if (lastLocationInfo != null && lastLocationInfo.lastReadTime != 0L) {
                val offsetToTop = lastLocationInfo.offsetToTop
                val messageId = lastLocationInfo.messageId
                // Defaults to the last index. For example, with 30 items and no match the result
                // is position 29, the saved offset and a null message.
                var uiMSelectedPosition = messages.size - 1
                var uiMessage: UiMessage? = null

                for ((index, msg) in messages.withIndex()) {
                    // An item matches when indexOf returns anything other than -1. The first
                    // matching item wins.
                    val indexResult = msg.indexOf(messageId)
                    if (indexResult != -1) {
                        uiMSelectedPosition = index
                        uiMessage = msg
                        break
                    }
                }
                // The saved offsetToTop is kept whether or not the saved id was found.
                return LocationInfo(uiMSelectedPosition, offsetToTop, true, uiMessage)
            }
            // Without a saved read time, the list opens at its last item with a zero offset.
            return LocationInfo(messages.size - 1, 0, true, messages[messages.size - 1])
        }
        // For any other first value, or for a null or empty list, the triple's position and
        // message are passed through with offset 0. With -1 and an empty list, the result is
        // position -1.
        return LocationInfo(triple.first, 0, true, triple.second)
    }

    /**
     * 遍历消息结果列表，根据 [LoadMessageParams] 中的目标字段决定搜索策略：
     * - 若指定了 `messageId`，查找包含该消息 ID 的项；
     * - 否则按 `targetMessageTime` 落在项的发送时间区间内判断目标；
     * 命中分组且需要跳转详情时，同时构建 [JumpToDetailInfo]。
     *
     * @param resultList 消息结果列表。
     * @param loadMessageParams 消息参数，供匹配目标位置使用。
     * @return 命中时返回 LocationInfo；未命中返回 null
     */
    fun findJumpTarget(resultList: List<UiMessage>, loadMessageParams: LoadMessageParams): LocationInfo? {
        // An empty list never matches.
        if (resultList.isEmpty()) {
            return null
        }
        val messageId = loadMessageParams.messageId
        val targetMessageTime = loadMessageParams.targetMessageTime
        var jumpToDetail: JumpToDetailInfo? = null
        var targetUiMessage: UiMessage? = null
        // Starts at 0, but it is only returned after a hit, because a null target returns null.
        var targetMessagePosition = 0
        for ((index, uiMessage) in resultList.withIndex()) {
            val candidate = uiMessage

            // A positive messageId switches the whole search to id matching. targetMessageTime is
            // then ignored, even if no item contains the id.
            if (loadMessageParams.messageId > 0) {
                val indexOf = candidate.indexOf(messageId)
                if (indexOf >= 0) {
                    // For a cluster, the value returned by indexOf becomes the detail position.
                    // Non-cluster items, or a false jumpDetail, give no detail info.
                    jumpToDetail = if (candidate is MessageCluster && loadMessageParams.jumpDetail) {
                        JumpToDetailInfo(indexOf)
                    } else {
                        null
                    }
                    targetUiMessage = candidate
                    targetMessagePosition = index
                    break
                }
            } else if (targetMessageTime >= candidate.getFirstMessageSentTime() && targetMessageTime <= candidate.getLatestMessageSentTime()) {
                // The time window is inclusive at both ends. For example, a target of 1000 matches
                // an item whose messages were sent from 900 to 1000. A cluster matched by time
                // opens its detail at position 0.
                jumpToDetail = if (candidate is MessageCluster && loadMessageParams.jumpDetail) {
                    JumpToDetailInfo(0)
                } else {
                    null
                }
                targetUiMessage = candidate
                targetMessagePosition = index
                break
            }
        }
        if (null == targetUiMessage) {
            return null
        }
        // The offset is always 0 for jump targets found by searching.
        return LocationInfo(targetMessagePosition, 0, true, targetUiMessage, jumpToDetail)
    }

    /**
     * 若目标 item 是 MessageCluster 且需要跳转详情，同时构建 [JumpToDetailInfo]，
     * 携带分组内位置与延迟时间。
     */
    fun buildJumpTarget(jumpToDetail: Boolean, messageData: MessageData, jumpDelayTime: Long): LocationInfo {
        // This local val shadows the Boolean parameter of the same name. The parameter is still
        // the one read inside the initializer, because a Kotlin val is not in scope within its own
        // initializer.
        val jumpToDetail = if (messageData.uiMessage is MessageCluster && jumpToDetail) {
            // Unlike findJumpTarget, the in-cluster position comes from the stored MessageData,
            // and the caller's delay is carried along.
            JumpToDetailInfo(messageData.clusterPosition, jumpDelayTime)
        } else {
            null
        }
        // The list position comes from MessageData.positionInList. The third LocationInfo argument
        // is false here, whereas the other builders in this object pass true.
        return LocationInfo(messageData.positionInList, 0, false, messageData.uiMessage, jumpToDetail)
    }

    /**
     * 先按 "会话类型_当前用户 ID_目标 ID_2" 查询铃声，未配置时按会话类型兜底。
     * 返回 null 表示使用默认提示音。
     */
    fun buildConversationUri(message: Message): Uri? {
        val userId = UserInfoProvider.getInstance().getCurrentUserId()
        // The four parts are joined with underscores; for example, user u1 and target g9 give
        // "<type value>_u1_g9_2".
        val key = String.format(
            "%s_%s_%s_%s",
            message.conversationType.value,
            userId,
            message.targetId,
            2
        )
        var uri: Uri? = null
        val queryRingtone = RingtoneStore.getInstance().queryRingtone(key)
        // A missing record or an empty uri falls back to a key made of the type value alone. If
        // that is also empty, the result stays null, and showNotification then plays the default
        // message sound.
        if (queryRingtone == null || TextUtils.isEmpty(queryRingtone.uri)) {
            val queryRingtone2 = RingtoneStore.getInstance().queryRingtone(
                message.conversationType.value.toString()
            )
            if (!TextUtils.isEmpty(queryRingtone2.uri)) {
                uri = Uri.parse(queryRingtone2.uri)
            }
        } else {
            uri = Uri.parse(queryRingtone.uri)
        }
        return uri
    }

    /**
     * - 事件带有消息且能查询到消息数据时，根据消息数量与位置范围计算 [LoadCompleteType]；
     * - 事件不带消息时，返回 `REFRESH_LIST` 与事件自身的 key。
     *
     * @param event 列表刷新事件
     * @return 刷新类型、刷新的位置范围与会话 key
     */
    fun computeRefreshRange(event: ListState): Triple<LoadCompleteType, Range<Int>, String?> {
        // A null or empty list triggers a full refresh with range (0,0). This is the only branch
        // that returns the event's own key; every other branch returns
        // CurrentConversation.conversationKey.
        val items = event.list
        if (items.isNullOrEmpty()) {
            return Triple(LoadCompleteType.REFRESH_LIST, Range(0, 0), event.key)
        }

        // Without a query implementation there is nothing to look positions up in, so a full
        // refresh is requested.
        val queryMessageImpl = MessageModuleRegistry.queryMessageImpl
            ?: return Triple(LoadCompleteType.REFRESH_LIST, Range(0, 0), CurrentConversation.conversationKey)

        if (items.size == 1) {
            // A single message refreshes only its own row. A negative index, meaning not found, is
            // clamped to 0, so row 0 is refreshed instead.
            val position = queryMessageImpl.indexOfMessage(items[0].messageId).coerceAtLeast(0)
            return Triple(LoadCompleteType.REFRESH_LIMIT_ITEM, Range(position, position), CurrentConversation.conversationKey)
        }

        // start and end track the smallest and largest list positions among the messages that can
        // be found. Messages that cannot be found are skipped.
        var end = -1
        var start = -1
        for (msg in items) {
            val item = queryMessageImpl.findItemById(msg.messageId) ?: continue
            val position = item.positionInList

            if (start == -1 || start > position) {
                start = position
            }
            if (end == -1 || end < position) {
                end = position
            }
        }

        // A span of more than 20 positions becomes a full refresh: positions 5 and 30 give
        // REFRESH_LIST over (5,30), while 5 and 25 give REFRESH_LIMIT_ITEM over (5,25). If no
        // message was found, both stay -1 and are clamped to a limited refresh of (0,0).
        return if (end - start > 20) {
            Triple(
                LoadCompleteType.REFRESH_LIST,
                Range(0.coerceAtLeast(start), 0.coerceAtLeast(end)),
                CurrentConversation.conversationKey
            )
        } else {
            Triple(
                LoadCompleteType.REFRESH_LIMIT_ITEM,
                Range(0.coerceAtLeast(start), 0.coerceAtLeast(end)),
                CurrentConversation.conversationKey
            )
        }
    }

    /**
     * 在包含首条未读消息的项之前插入一条“新消息”历史分割线。
     *
     * @param list 待插入分割线的消息列表，为空时不插入
     * @param unReadMessage 首条未读消息对象，用于定位插入位置
     * @param conversationInfo 当前会话信息，用于构造分割线消息
     * @return Triple(插入位置, 命中的 UI 消息, 未读消息)；未插入时位置为 -1
     */
    fun insertHistoryDivider(list: MutableList<UiMessage>, unReadMessage: Message?, conversationInfo: ConversationInfoEvent?): Triple<Int, UiMessage?, Message?> {
        // Nothing is inserted without conversation info, an unread message and at least one item.
        // The unread message is still returned so callers keep it.
        if (conversationInfo == null || unReadMessage == null || list.isEmpty()) {
            return Triple(-1, null, unReadMessage)
        }

        var uiMessage: UiMessage? = null
        var position = -1
        // Stops at the first item that contains the unread id; uiMessage is left pointing at that
        // item.
        for ((index, msg) in list.withIndex()) {
            uiMessage = msg
            if (msg.indexOf(unReadMessage.messageId) != -1) {
                position = index
                break
            }
        }

        // If no item contains the id, the list is left unchanged and the miss is logged.
        if (position == -1) {
            ConversationLogger.log("initHistoryDividerMessage", "index is -1")
            return Triple(-1, null, unReadMessage)
        }

        val content = AppContext.getInstance().getApplication().resources
            .getString(R.string.rc_new_message_divider_content)
        // The divider uses the conversation's target, type and channel with the localized divider
        // text, and is attributed to the current user.
        val msg = Message.obtain(
            conversationInfo.targetId,
            conversationInfo.conversationType,
            conversationInfo.channelId,
            HistoryDividerMessage.obtain(content)
        )
        msg.senderUserId = UserInfoProvider.getInstance().getCurrentUserId()

        if (uiMessage == null) {
            return Triple(-1, null, unReadMessage)
        }

        // Its sent time is one below the matched item's latest sent time, e.g. 5000 gives 4999. It
        // gets the fixed id -100.
        msg.sentTime = uiMessage.getLatestMessageSentTime() - 1
        msg.messageId = -100
        val listMessage = UiMessage(msg)
        // Inserting at position shifts the matched item to position + 1. The returned position
        // therefore points at the divider, while the returned message is the matched item.
        listMessage.setForceRefresh(true)
        list.add(position, listMessage)

        return Triple(position, uiMessage, unReadMessage)
    }

    /**
     * 消息内容类的 [MessageTag] 标记为 1 或 3 时返回 true。
     */
    fun isPersistentMessage(message: Message): Boolean {
        // Reads the MessageTag annotation on the content class through reflection. Content classes
        // without the annotation count as not persistent.
        val messageTag = message.content.javaClass.getAnnotation(MessageTag::class.java)
        if (messageTag == null) {
            return false
        }
        return (messageTag.flag == 3 || messageTag.flag == 1)
    }

    /**
     * 判断消息是否属于当前打开的会话（频道、会话类型与目标 ID 都一致）。
     */
    fun isCurrentConversation(message: Message): Boolean {
        val conversation = CurrentConversation
        // TextUtils.equals treats two nulls as equal, so a null channel on both sides still
        // matches.
        return TextUtils.equals(conversation.channelId, message.channelId) &&
                message.conversationType == conversation.type &&
                TextUtils.equals(message.targetId, conversation.targetId)
    }

    /**
     * 接收方向的消息直接刷新媒体下载状态；发送方向的消息仅在已发送时刷新。
     *
     * @param uiMessage 目标消息的 UI 封装对象
     * @param uri 媒体文件的本地路径
     * @param updateProgress 是否更新进度
     * @param uriFromExtraModel 是否从扩展信息中取媒体地址
     */
    fun applyMediaUri(uiMessage: UiMessage, uri: Uri?, updateProgress: Boolean, uriFromExtraModel: Boolean) {
        // Received messages always refresh. Sent messages refresh only once
        // MediaDownloadHelper2.isMessageSent accepts them; before that they are left as they are.
        if (uiMessage.message.messageDirection == Message.MessageDirection.RECEIVE) {
            MediaDownloadHelper2
                .refreshDownloadState(uiMessage, uri, updateProgress, uriFromExtraModel)
            return
        }

        val downloadHelper = MediaDownloadHelper2
        if (!downloadHelper.isMessageSent(uiMessage.message)) {
            return
        }
        downloadHelper.refreshDownloadState(uiMessage, uri, updateProgress, uriFromExtraModel)
    }

    /**
     * 构建 UI 消息：设置收藏状态，并按消息内容类型初始化富文本与媒体状态。
     *
     * @param message 底层 IM 消息对象
     */
    fun toUiMessage(message: Message): UiMessage {
        // The starred flag is looked up only when the message has a non-empty uid; otherwise the
        // UiMessage keeps its default.
        val uiMessage = UiMessage(message)
        val uid = message.uId
        if (!uid.isNullOrEmpty()) {
            val isStarred = VeldaTorRepository.getInstance().isVeldaTor(message.uId)
            uiMessage.setVeldaTor(isStarred)
        }
        val content = message.content
        if (content != null) {
            // Content types outside these seven get no spannable or media setup. Text goes through
            // handleTextMessage, not initSpannableText, so the two paths apply different mention
            // rules.
            when (content) {
                is TextMessage -> handleTextMessage(uiMessage, content)
                is ReferenceMessage -> handleReferenceMessage(uiMessage, content)
                is FileMessage -> handleFileMessage(uiMessage, content)
                is BeemShareFileMessage -> handleShareFileMessage(uiMessage, content)
                is ImageMessage -> handleImageMessage(uiMessage, content)
                is SightMessage -> handleSightMessage(uiMessage, content)
                is GIFMessage -> handleGifMessage(uiMessage, content)
            }
        }
        return uiMessage
    }

    /**
     * 退出或被移出的通知中，目标用户列表包含当前会话目标 ID 时返回 true。
     */
    fun isSelfRemoved(content: BeemSysUserNotificationMessage): Boolean {
        // Only the Quit and Kicked operations count, and a null or empty target list returns
        // false. Membership is checked against CurrentConversation.targetId.
        if ("Quit" == content.operation || "Kicked" == content.operation) {
            val targetUserIds = content.targetUserIds
            if (null != targetUserIds && targetUserIds.isNotEmpty()) {
                return content.targetUserIds.contains(CurrentConversation.targetId)
            }
        }
        return false
    }

    /**
     * 以下任一条件成立时不提醒：
     * - 消息无对象名；
     * - 正在播放音频；
     * - 当前 Activity 非 [ConversationActivity]；
     * - 通知被抑制；
     * - 消息为离线消息；
     * - PC 在线状态中；
     * - 消息为自己发出的（SEND 方向）；
     * - 消息配置禁用了通知；
     * - LastSeen 消息、对象名以 RCRTC 开头或为加密确认消息；
     * - 应用未处于 resumed 状态或处于免打扰时段。
     * 其余情况下，当前频道的群通知直接播放提示音，其他消息按会话通知状态播放铃声。
     *
     * @param message 目标消息对象
     * @param offline 消息是否为离线拉取
     */
    fun showNotification(message: Message, offline: Boolean) {
        // Each check returns early with no sound. Only a message that passes all of them reaches
        // the asynchronous status query at the end.
        if (message.objectName == null) {
            return
        }

        if (AudioPlayerManager.getInstance().isPlaying) {
            return
        }

        // Sounds play only while a ConversationActivity is at the top of the activity stack.
        val top = ActivityStack.getInstance().getTopActivity()
        if (top !is ConversationActivity) {
            return
        }
        if (NotificationSuppressor.shouldSuppressNotification()) {
            return
        }

        if (offline) {
            return
        }

        // A true value stored under this preference key mutes all sounds handled here.
        if (KeyValueStore.getInstance("pc_online_status_sp").getBoolean("pc_online_status_key")) {
            return
        }
        if (message.messageDirection == Message.MessageDirection.SEND) {
            return
        }
        if (message.messageConfig != null && message.messageConfig.isDisableNotification) {
            return
        }

        if (message.content is BeemLastSeenMessage) {
            return
        }

        val name = message.objectName
        // name is non-null here because of the first check. Object names starting with RCRTC, or
        // equal to the EncryptConfirmMsg name, are skipped.
        if (name.startsWith("RCRTC") ||
            TextUtils.equals("UMB:EncryptConfirmMsg", message.objectName)
        ) {
            return
        }

        if (!AppLifecycleTracker.getInstance().isResumed()) {
            return
        }

        val isInQuietTime = PushNotificationManager.getInstance().isInQuietTime()
        if (isInQuietTime) {
            return
        }

        val content = message.content
        // A group notification in the current channel plays the group sound at once and skips the
        // status query. A group notification from any other channel falls through to the query.
        if (content is BeemGroupNotificationMessage) {
            if (TextUtils.equals(CurrentConversation.channelId, message.channelId)) {
                PushNotificationManager.playMusicForGroupNotification(message)
                return
            }
        }
        // 查询当前会话的通知状态，开启时才播放提示音
        PushNotificationManager.getInstance().queryConversationNotifyStatus(message.conversationType, message.targetId, message.channelId, object : IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
            // Only a status whose value equals NOTIFY plays anything; a null or any other status
            // stays silent. Statuses are compared by their numeric value.
            override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                if (status != null && status.value == Conversation.ConversationNotificationStatus.NOTIFY.value) {
                    // A custom ringtone is played when buildConversationUri finds one; otherwise
                    // the default incoming-message sound is used.
                    val uri = buildConversationUri(message)
                    if (uri != null) {
                        SoundPlayer.getInstance()
                            .playUri(AppContext.getInstance().getApplication(), uri)
                    } else {
                        SoundPlayer.getInstance()
                            .playGetMessageSound(AppContext.getInstance().getApplication())
                    }
                }
            }

            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                // ignore.
            }
        })
    }

    /**
     * 属于当前会话且不是 LastSeen、机器人体验通知、快捷表情推送或加密协商消息时返回 true。
     */
    fun isNotifiableMessage(message: Message): Boolean {
        // Filters by the current conversation first. It then drops LastSeen, robot experience,
        // quick emoji and the four encryption negotiation types. showNotification does not call
        // this method, and its own skip list differs.
        if (!isCurrentConversation(message)) {
            return false
        }

        if (message.content is BeemLastSeenMessage) {
            return false
        }
        if (message.content is BeemRobotExpNotifyMessage) {
            return false
        }
        if (message.content is QuickActionEmojiPushMessage) {
            return false
        }
        if (message.content is RCEncryptTerminateMessage) return false
        if (message.content is RCEncryptCancelMessage) return false
        if (message.content is RCEncryptResponseMessage) return false
        if (message.content is RCEncryptRequestMessage) return false
        return true
    }

    /**
     * 按 [LoadCompleteType] 构建对应的刷新信息并通知 [RefreshStateHolder]。
     * - INIT_LIST: 刷新从 0 到消息数量的范围
     * - PULL_UP_COMPLETE: 刷新从定位位置到消息数量的范围
     * - PULL_DOWN_COMPLETE: 刷新从 0 到定位位置的范围
     */
    fun dispatchLoadComplete(key: String, value: MessageListState) {

        // Types other than these three are ignored, and a missing state holder drops the update
        // silently. A null messageList counts as size 0.
        when (value.type) {
            LoadCompleteType.INIT_LIST -> {
                chat.state.MessageModuleRegistry.stateHolder?.updateRefresh(
                    key = key,
                    refreshInfo = chat.state.model.RefreshInfo(
                        chat.state.model.RefreshType.INIT_HISTORY_MESSAGES,
                        IntRange(0, value.messageList?.size ?: 0)
                    )
                )
            }
            // Covers the range from the location position to the list size, e.g. position 40 with
            // 60 messages gives 40..60.
            LoadCompleteType.PULL_UP_COMPLETE -> {
                chat.state.MessageModuleRegistry.stateHolder?.updateRefresh(
                    key = key,
                    refreshInfo = chat.state.model.RefreshInfo(
                        chat.state.model.RefreshType.PULL_UP_MORE,
                        IntRange(value.locationInfo.position, value.messageList?.size ?: 0)
                    )
                )
            }
            // Covers the range from 0 to the location position, e.g. position 15 gives 0..15.
            LoadCompleteType.PULL_DOWN_COMPLETE -> {
                chat.state.MessageModuleRegistry.stateHolder?.updateRefresh(
                    key = key,
                    refreshInfo = chat.state.model.RefreshInfo(
                        chat.state.model.RefreshType.PULL_DOWN_MORE,
                        IntRange(0, value.locationInfo.position)
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * 更新 [UiMessage.isHighLight] 和 [UiMessage.filter] 字段。
     * 只有非空 filter 才会被赋值。
     *
     * @param uiMessage 目标 UI 消息
     * @param highLight 是否高亮显示
     * @param filter 高亮关键字
     */
    fun applyHighlight(uiMessage: UiMessage, highLight: Boolean, filter: String?) {
        // A null or empty filter leaves the previous keyword in place, while the highlight flag is
        // always overwritten. Turning highlight off therefore does not clear the keyword.
        if (!TextUtils.isEmpty(filter)) {
            uiMessage.filter = filter
        }
        uiMessage.isHighLight = highLight
    }
}
