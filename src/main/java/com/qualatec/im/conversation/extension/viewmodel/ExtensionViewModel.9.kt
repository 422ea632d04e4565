package com.qualatec.im.conversation.extension.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.choice.Marker2
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage
import app.conversation.input.EmojiChange
import app.conversation.input.GroupMentionChange
import app.conversation.input.PartialChange
import app.conversation.input.RecordChange
import app.conversation.input.ReferenceMessageAction
import app.conversation.input.SoftKeyboardAction
import intent.ChangeSource
import intent.ClearStateEvent
import intent.ReferMessageEvent
import intent.StopRecordEvent
import intent.TimeoutEvent
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.typingmessage.TypingMessageManager
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.conversation.state.CurrentConversation
import ui.ExtensionViewState
import app.chat.util2.FileSuffixUtils

/**
 * 输入框部分的ExtensionViewModel的具体实现类
 */
class ExtensionViewModel : ViewModel() {
    var docsSent: Boolean = false
    var recordDuration: Long = 0

    var isRecording: Boolean = false
    var hasRemainingVoice: Boolean = false
    var mode: Int = 0
    var level: Int = 1
    var index: Int = 0
    val viewStates: Flow<ExtensionViewState>

    /**
     * 构建石墨文档消息
     *
     * @param context   上下文
     * @param inputText 输入框文本
     * @return 石墨富文件消息BeemDocsFileMessage
     */
    fun buildShimoDocsMessage(
        context: Context,
        inputText: String
    ): BeemDocsFileMessage? {
        // Official account conversations never get docs messages.
        if (CurrentConversation.type === Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            return null
        }
        val shimoUrl: String? = GlobalConfigCache.getInstance().getShiMoUrl()
        if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(shimoUrl)) {
            return null
        }
        if (!inputText.contains(shimoUrl!!)) {
            return null
        }
        // The link must be followed by exactly one space, then a title opened and closed by one of
        // the listed quote or bracket characters.
        val urlPattern: Pattern = Pattern.compile(
            "({shimoUrl}/([a-zA-Z]*)/[a-zA-Z0-9]*(?:/[a-zA-Z0-9.,;?\\\\'+&%\$#:=~_\\\\-\\\\/]*)?) (\"|\\[|\u300a|\u3010|\u300c)(.*)(\"|\\]|\u300b|\u3011|\u300d)"
                .replace("{shimoUrl}", shimoUrl)
        )
        val matcher: Matcher = urlPattern.matcher(inputText)
        while (matcher.find()) {
            val result: String? = matcher.group()
            if (android.text.TextUtils.isEmpty(result)) {
                return null
            }

            // Splitting the input on the matched text leaves only empty pieces when the input is
            // nothing but the link and its title. Any other text, e.g. "see " before the link,
            // makes this not a docs message.
            val tmpResult: List<String> = inputText.split(result!!)
            for (s: String in tmpResult) {
                if (s.length > 0) {
                    return null
                }
            }

            // 取出url和url的标题
            val rawElements =
                result.split("\\s+".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            val elements = rawElements

            // elements[1] is only the first word of the title with its opening bracket. The full
            // title is taken from the match further down, so titles containing spaces still work.
            if (elements.size < 2 || android.text.TextUtils.isEmpty(elements[0]) || android.text.TextUtils.isEmpty(
                    elements[1]
                )
                || elements[1].length < 2
            ) {
                return null
            }

            // 确保解析的url的suffix为石墨规定的类型文件
            val uri = Uri.parse(elements[0].trim { it <= ' ' })
            val urlPath = uri.path
            if (urlPath == null || android.text.TextUtils.isEmpty(urlPath)) {
                return null
            }

            val sufList =
                urlPath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (sufList.isNotEmpty()) {
                // The first path segment that FileSuffixUtils accepts becomes the message suffix.
                // If no segment is accepted, the next match is tried, and null is returned once
                // matches run out.
                for (suf: String in sufList) {
                    if (FileSuffixUtils.isDocsSuffix(context, suf)) {
                        // 去掉url后剩下带括号的标题
                        val imgUrl = result.substring(elements[0].length).trim { it <= ' ' }
                        // Drops one character from each end, e.g. "《Plan》" gives "Plan". The
                        // pattern always has an opening and a closing character, so "《》" gives an
                        // empty title rather than a bad range.
                        val imgUrlTitle = imgUrl.substring(1, imgUrl.length - 1)
                        return BeemDocsFileMessage.obtain(
                            null,
                            elements[0].trim { it <= ' ' },
                            imgUrlTitle,
                            suf,
                            null,
                            null
                        )
                    }
                }
            }
        }

        return null
    }

    fun updateInputBarVisibility(isVisible: Boolean): Flow<GroupMentionChange.ShowGroupMentionList> {
        return flow {
            // 8 是输入栏可见的标志位
            flags = if (isVisible) flags or 8 else flags and 8.inv()
            val state: Marker2 = barStateFor(flags)
            emit(GroupMentionChange.ShowGroupMentionList(state))
        }
    }

    fun ChangeSource.observeExtensionEvent(): Flow<RecordChange.StopRecordPlayAudioUpdateProgress> {
        return partialChangeFlow(this@ExtensionViewModel)
    }

    fun observeTypingStart(): Flow<PartialChange> {
        return flow {
            // Input is enabled first, then the keyboard is hidden and recording is cancelled, in
            // that order.
            setInputEnabled(true)
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
            emit(EmojiChange.CancelRecording)
        }
    }

    fun TimeoutEvent.observeTimeoutEvent(): Flow<RecordChange.RecordTimeout> {
        return observeTimeout(timeout)
    }

    fun StopRecordEvent.observeStateChanges(): Flow<RecordChange.LongClickRecordReset> {
        return stopRecordFlow()
    }

    fun inputBarBackground(inputBarBackgroundMask: Int): Marker2 {
        return when {
            (inputBarBackgroundMask or 1) == 1 -> {
                Marker2.Start
            }
            (inputBarBackgroundMask and 8) != 0 -> {
                Marker2.Stop
            }
            else -> {
                Marker2.Pause
            }
        }
    }

    fun addReferenceByUid(msgUid: String): Flow<PartialChange> {
        return flow {
            // An unknown uid ends the flow with no emission and leaves flags unchanged.
            val refer: Message = loadMessageByUid(msgUid) ?: return@flow

            // Bit 2 marks an active reference. It is set before barStateFor so that the state
            // passed on includes it.
            flags = flags or 2
            val state: Marker2 = barStateFor(flags)

            // 每次改变引用状态的时候需要记录一下
            ReferenceMessageManager.getInstance().addReference(refer)
            ReferenceMessageManager.getInstance().addReferenceWithConversation(
                refer.getUId(),
                CurrentConversation.channelId,
                CurrentConversation.targetId,
                CurrentConversation.type
            )
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(true))
            emit(ReferenceMessageAction.ShowReferenceMessageDraft(refer, state))
        }
    }

    fun ReferMessageEvent.observeMessageAction(): Flow<ReferenceMessageAction.NoChange> {
        return observeReferMessage(message)
    }

    fun startTypingTimer(): Flow<Any?> {
        return flow {
            // When typing display is off nothing is scheduled. The flow emits no values in either
            // case.
            if (!TypingMessageManager.getInstance().isShowMessageTyping()) {
                return@flow
            }
            typingTimer = Timer()
            // Ticks start at once and repeat every 500 ms.
            typingTimer?.schedule(object : TimerTask() {
                override fun run() {
                }
            }, 0L, 500L)
        }
    }

    fun ClearStateEvent.observeBarAction(): Flow<ReferenceMessageAction.CloseReferenceMessageView> {
        return observeClearState()
    }

    fun addReferenceMessage(msg: Message): Flow<PartialChange> {
        return flow {
            // Same bookkeeping as addReferenceByUid, but the message is passed in directly, so
            // this path always emits.
            flags = flags or 2
            val state: Marker2 = barStateFor(flags)
            // 每次改变引用状态的时候需要记录一下
            ReferenceMessageManager.getInstance().addReference(msg)
            ReferenceMessageManager.getInstance().addReferenceWithConversation(
                msg.getUId(),
                CurrentConversation.channelId,
                CurrentConversation.targetId,
                CurrentConversation.type
            )
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(true))
            emit(ReferenceMessageAction.ShowReferenceMessageView(msg, state))
        }
    }

    companion object
}
