package com.qualatec.im.conversation.extension.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.protocol.encrypted.model.RCEncryptedSession
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.contact.ContactMessage
import com.qualatec.protocol.im.message.contact.NewContactMessage
import com.qualatec.protocol.model.ExtraModel
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import blocklist.BlockRemoveUserReq
import change.ContactChange
import change.InputChange
import app.conversation.input.PartialChange
import change.TextChange
import app.conversation.state.CurrentConversation
import imservice.ImManagerProvider
import intent.AfterTextChangedIntent
import intent.BlockStateIntent
import intent.BusinessIntent
import intent.ClearIntent
import intent.ClickTipIntent
import intent.EditIntent
import intent.EmojiIntent
import intent.EmptyIntent
import intent.ExtensionAction
import intent.ExtensionToggleIntent
import intent.FocusIntent
import intent.FrameIntent
import intent.GroupEvent
import intent.GroupStateIntent
import intent.GroupTipEvent
import intent.KeyboardIntent
import intent.LinkEvent
import intent.LinkPreviewEvent
import intent.MediaIntent
import intent.MentionEventIntent
import intent.MentionIntent
import intent.NoticeIntent
import intent.PartIntent
import intent.PhotoIntent
import intent.PreviewIntent
import intent.ReEditMessageIntent
import intent.RecordEventIntent
import intent.RecordStateIntent
import intent.RefreshIntent
import intent.ReplyIntent
import intent.ResetIntent
import intent.RobotIntent
import intent.RouteIntent
import intent.SearchIntent
import intent.SendIntent
import intent.SetSendEnabledEvent
import intent.ShowIntent
import intent.ShowTipEvent
import intent.StartTimerIntent
import intent.StopTimerIntent
import intent.TextChangedIntent
import intent.TipDismissIntent
import intent.TipHideEvent
import intent.ToggleIntent
import intent.TypingIntent
import intent.UnblockIntent
import intent.ValueIntent
import intent.VoiceIntent
import logging.Logger

/**
 * ExtensionViewModel — manages extension panel UI state by mapping
 * [ExtensionAction] intents to [PartialChange] flows.
 */
class ExtensionViewModel : ViewModel() {

    val uiState: StateFlow<ExtensionUiState>

    companion object {
        private const val TAG = "ExtensionViewModel"
    }

    var hasRemainingVoice = false
    var docsSent: Boolean = false

    /** Block status bits; bit value 0x02 is tested by [hasBlockFlag]. */
    var blockFlags: Int = 0x01
    /**
     * Infix and binds tighter than !=, so this reads as (blockFlags and 0x02) != 0. The initial
     * 0x01 makes it false until bit 0x02 is set.
     */
    val hasBlockFlag: Boolean get() = blockFlags and 0x02 != 0

    /** Group status bits; bit value 0x02 is tested by [hasGroupFlag]. */
    var groupFlags: Int = 0x01
    /**
     * Same test as hasBlockFlag; the initial 0x01 reads as not set.
     */
    val hasGroupFlag: Boolean get() = groupFlags and 0x02 != 0

    /**
     * True while either a voice message remains or documents were sent.
     */
    val isMediaSending: Boolean get() = hasRemainingVoice || docsSent

    /** Resolves secret chat status resource ID based on encrypted session state. */
    fun getSecretChatStatusRes(rcEncryptedSession: RCEncryptedSession?): Int {
        // A missing or invalid session is checked first, so encStatus is only read on a valid
        // session.
        return if (rcEncryptedSession == null || rcEncryptedSession.isInvalid) {
            R.string.secret_invalid_text
        } else {
            // Only encStatus 5 maps to the terminated text; any other status of a valid session
            // shows the waiting text.
            if (rcEncryptedSession.encStatus == 5)
                R.string.secret_chat_terminated
            else
                R.string.secret_wait_text
        }
    }

    /** Removes the current conversation target from the block list. */
    fun manageBlockfile(): Flow<ContactChange.Unblocked> = channelFlow {
        // The target is read from CurrentConversation when the flow is collected, not when this
        // method is called.
        val blockRemoveUserReq = BlockRemoveUserReq(listOf(CurrentConversation.targetId))
        val ob = ImManagerProvider.chatManager.removeBlockUsers(blockRemoveUserReq)
        // The handler gets this producer scope, which it uses to emit the Unblocked change.
        ob.subscribe(BlockStatusHandler(this@ExtensionViewModel, this))
    }

    /** Cancels the running timer without emitting anything. */
    fun stopTimer(): Flow<Nothing> = flow<Nothing> {
        // Does nothing when no timer is set, and the flow completes without emitting.
        timer?.cancel()
    }

    fun onTextChanged(str: CharSequence, before: Int, count: Int): Flow<TextChange> = flow<TextChange> {
    }

    /**
     * Wraps the outgoing text message into a reference message when a message
     * is currently being quoted.
     */
    fun wrapReferenceMessage(msg: Message) {
        // Only text messages are wrapped; any other content is logged and left unchanged.
        if (msg.content !is TextMessage) {
            Logger.log(TAG, "primary message content must be TextMessage")
            return
        }
        val message: Message? = ReferenceMessageManager.getInstance().getReferenceMessage()
        val content: MessageContent? = message?.content
        val referenceMessage: ReferenceMessage?
        if (content is ReferenceMessage) {
            // A quoted reference message is rebuilt as plain text from its edited send text,
            // keeping its extra, mentions and user info, so the new reference quotes text rather
            // than nesting a reference.
            val textContent = TextMessage.obtain(content.editSendText)
            textContent.extra = content.extra
            textContent.mentionedInfo = content.mentionedInfo
            textContent.userInfo = content.userInfo
            // The non-null assertion holds because content is read from message, so a
            // ReferenceMessage content means message is set.
            referenceMessage = ReferenceMessage.obtainMessage(
                message!!.senderUserId, textContent, message.uId,
                message.targetId, message.conversationType
            )
        } else {
            // Local file/content image URIs are dropped from quoted contact cards.
            if (content is ContactMessage) {
                // An empty image URL is left as it is; a non-empty value that starts with neither
                // "file" nor "content" is kept.
                if (!TextUtils.isEmpty(content.imgUrl)) {
                    val imgUrl: String = content.imgUrl
                    if (!imgUrl.startsWith("file")) {
                        if (imgUrl.startsWith("content")) {
                            content.imgUrl = ""
                        }
                    } else {
                        content.imgUrl = ""
                    }
                }
            }
            if (content is NewContactMessage) {
                if (!TextUtils.isEmpty(content.imgUrl)) {
                    val imgUrl: String = content.imgUrl
                    if (!imgUrl.startsWith("file")) {
                        if (imgUrl.startsWith("content")) {
                            content.imgUrl = ""
                        }
                    } else {
                        content.imgUrl = ""
                    }
                }
            }
            // With no quoted message set, every argument here is null.
            referenceMessage = ReferenceMessage.obtainMessage(
                message?.senderUserId, content,
                message?.uId, message?.targetId,
                message?.conversationType
            )
        }
        // Without a reference, msg keeps its TextMessage content and is sent as is.
        if (referenceMessage == null) {
            return
        }
        // This cast cannot fail, because non-text content returned at the top.
        val textMessage = msg.content as TextMessage
        referenceMessage.buildSendText(textMessage.content)
        // Mentions come from the outgoing text so they survive the wrap.
        referenceMessage.mentionedInfo = msg.content.mentionedInfo
        // The outgoing message's existing extra is kept and only gains the quoted message's uId.
        val model: ExtraModel = MessageExtraUtils.deserializeExtraModel(msg.content.extra)
        model.setReferenceMessageId(message?.uId)
        referenceMessage.extra = MessageExtraUtils.serializeExtraModel(model)
        // The quote is cleared only after a reference was built, so the next send is not quoted
        // again; on the early returns it stays set.
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        // The content is swapped last, so every read of msg.content above still sees the original
        // TextMessage.
        msg.content = referenceMessage
    }

    // ──── Intent handlers ────

    /** Dispatches each action to its handler, switching to the latest one. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun Flow<ExtensionAction>.toPartialChanges(): Flow<PartialChange> = flatMapLatest { action ->
        when (action) {
            is ExtensionAction.Audio.Cancel -> action.toChanges()
            is ExtensionAction.Audio.Send -> action.toChanges()
            is ExtensionAction.Audio.Start -> action.toChanges()
            is ExtensionAction.Audio.Stop -> action.toChanges()
            is ExtensionAction.Audio.Slide -> action.toChanges()
            is MentionIntent.Add -> action.toChanges()
            is MentionIntent.Delete -> action.toChanges()
            is KeyboardIntent.Show -> action.toChanges()
            is EditIntent -> action.toChanges()
            is FrameIntent -> action.toChanges()
            is FocusIntent -> action.toChanges()
            is RobotIntent -> action.toChanges()
            is SendIntent -> action.toChanges()
            is GroupTipEvent -> action.toChanges()
            is RecordStateIntent -> action.toChanges()
            is ShowIntent -> action.toChanges()
            is GroupEvent -> action.toChanges()
            is RecordEventIntent -> action.toChanges()
            is LinkPreviewEvent -> action.toChanges()
            is ToggleIntent -> action.toChanges()
            is SearchIntent -> action.toChanges()
            is ShowTipEvent -> action.toChanges()
            is RouteIntent -> action.toChanges()
            is TipDismissIntent -> action.toChanges()
            is TipHideEvent -> action.toChanges()
            is SetSendEnabledEvent -> action.toChanges()
            is ExtensionAction.Audio.Tick -> action.toChanges()
            is TypingIntent -> action.toChanges()
            is StartTimerIntent -> action.toChanges()
            is StopTimerIntent -> action.toChanges()
            is TextChangedIntent -> action.toChanges()
            is AfterTextChangedIntent -> action.toChanges()
            is RefreshIntent -> action.toChanges()
            is ReEditMessageIntent -> action.toChanges()
            is MediaIntent -> action.toChanges()
            is PhotoIntent -> action.toChanges()
            is PreviewIntent -> action.toChanges()
            is PartIntent -> action.toChanges()
            is ValueIntent -> action.toChanges()
            is BusinessIntent -> action.toChanges()
            is VoiceIntent -> action.toChanges()
            is ClickTipIntent -> action.toChanges()
            is NoticeIntent -> action.toChanges()
            is MentionEventIntent -> action.toChanges()
            is BlockStateIntent -> action.toChanges()
            is UnblockIntent -> action.toChanges()
            is ExtensionToggleIntent -> action.toChanges()
            is GroupStateIntent -> action.toChanges()
            is EmojiIntent -> action.toChanges()
            is ClearIntent -> action.toChanges()
            is EmptyIntent -> action.toChanges()
            is ReplyIntent -> action.toChanges()
            is LinkEvent -> action.toChanges()
            is ResetIntent -> action.toChanges()
        }
    }

    /**
     * The resulting change depends on value, so this is typed as the general PartialChange.
     */
    fun ValueIntent.toChanges(): Flow<PartialChange> = applyValue(value)

    fun ResetIntent.toChanges(): Flow<InputChange.Reset> = resetInput()

    /**
     * Flow<Nothing> handlers exist for their side effects and add no change to the UI state.
     */
    fun StartTimerIntent.toChanges(): Flow<Nothing> = startTimer()

    fun BlockStateIntent.toChanges(): Flow<PartialChange> = updateBlockState(isBlock, resId)

    fun StopTimerIntent.toChanges(): Flow<Nothing> = stopTimer()

    fun UnblockIntent.toChanges(): Flow<ContactChange.Unblocked> = unblock()

    /**
     * The intent's text must be non-null; a null throws here.
     */
    fun AfterTextChangedIntent.toChanges(): Flow<TextChange> = changeText(text!!)

    fun ClearIntent.toChanges(): Flow<PartialChange> = clearInput()

    fun TextChangedIntent.toChanges(): Flow<TextChange> = onTextChanged(text, before, count)

    fun GroupStateIntent.toChanges(): Flow<PartialChange> = updateGroupState(isInGroup, resId)
}
