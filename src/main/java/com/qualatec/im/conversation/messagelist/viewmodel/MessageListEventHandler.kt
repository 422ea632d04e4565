package com.qualatec.im.conversation.messagelist.viewmodel

import io.rong.imlib.ReadReceiptV2Manager
import com.qualatec.imkit.manager.IMCenter
import android.view.View
import app.chat.event.MessageClickInfo
import app.chat.event.MessageItemLongClickEvent
import app.chat.event.SelectItemEvent
import app.chat.event.ViewClickEvent
import chat.state.MessageModuleRegistry
import com.qualatec.im.conversation.MessageListAdapter.DisplayMode
import com.qualatec.im.conversation.reaction.viewmodel.ReactionViewModel
import com.qualatec.imkit.task.DriveAuthRepository
import chat.listener.ConversationListener
import mode.ConversationMode
import app.conversation.state.CurrentConversation
import bus.LiveDataBus
import app.editmode.ModeManager
import file.share.FileOpener
import io.rong.imlib.model.Conversation
import io.rong.imlib.RongIMClient
import app.mention.EditorManager
import app.message.event.CallEvent
import app.message.event.ClickEvent
import app.message.event.ContextMessageEvent
import app.message.event.ConversationEvent
import app.message.event.ConversationUserEvent
import app.message.event.HolderEvent
import app.message.event.JumpToDetailEvent
import app.message.event.MessageClickEvent
import app.message.event.MessageEvent
import app.message.event.MessageOperationEvent
import app.message.event.SelectionEvent
import app.message.event.SingleMessageEvent
import app.message.event.TargetConversationEvent
import app.message.event.TargetMessageEvent
import app.message.event.TouchEvent
import app.message.event.UiMessageEvent
import app.message.event.VoiceMessageEvent
import app.touch.ViewEventListener
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message
import receipt.ReadReceiptHandler
import receipt.ReceiptCallback

/**
 * 消息列表事件处理器
 */
class MessageListEventHandler(
    private val reEditViewModel: MessageRecallViewModel? = null,
    private val voiceMessageViewModel: AudioMessageViewModel? = null,
    private val resendProcessor: MessageResender? = null,
    private val reactionViewModel: ReactionViewModel? = null
) : ViewEventListener, ConversationListener {

    /**
     * The first matching branch wins, so a subtype listed after a type it extends would never
     * reach its own handler. Event types not listed are ignored.
     */
    override fun onViewEvent(view: View, event: MessageEvent) {
        when (event) {
            is ConversationUserEvent -> {
                onEmptyClick(event)
            }
            is TargetMessageEvent -> {
                onEmptyEvent(event)
            }
            is HolderEvent -> {
                onReactionClick(event)
            }
            is SingleMessageEvent -> {
                onResendClick(event)
            }
            is VoiceMessageEvent -> {
                onAudioEvent(event)
            }
            is SelectionEvent -> {
                onSelectItem(event)
            }
            is UiMessageEvent -> {
                onReEdit(event)
            }
            is MessageClickEvent -> {
                onTranslationClick(event)
            }
            is ClickEvent -> {
                forwardMessage(event)
            }
            is CallEvent -> {
                onCallClick(event)
            }
            is ContextMessageEvent -> {
                onPreviewOnlineClick(event)
            }
            is MessageOperationEvent -> startSendTask(event)
        }
    }

    /**
     * Only TargetConversationEvent and TouchEvent can report the event as handled. Every other
     * event returns false.
     */
    override fun onViewEventHandled(view: View, event: MessageEvent): Boolean {
        return when (event) {
            is TargetConversationEvent -> onGroupUserClick(event)
            is TouchEvent -> onSelectLongClick(event)
            else -> false
        }
    }

    /**
     * Of the end-of-event callbacks, only JumpToDetailEvent gets a reaction, in
     * onEventEnd.
     */
    override fun onEvent(event: MessageEvent) {
        // A received row was bound (BaseMessageItemProvider.bindReadReceipt): it has been read, also in the
        // phone's store (a chat opened again then shows no unread divider above it). One clear takes all the
        // chat's rows received before it, so a chat is cleared again only for a row received since.
        if (event is ConversationEvent) {
            readReceipts.sendReadReceipt(event.uiMessage)
            val message = event.uiMessage.message
            val chat = "${message.conversationType}/${message.targetId}/${message.channelId}"
            if (message.receivedTime >= (clearedAt[chat] ?: 0L)) {
                clearedAt[chat] = System.currentTimeMillis()
                IMCenter.getInstance().clearMessagesUnreadStatus(message.conversationType, message.targetId, message.channelId, null)
            }
        }
    }

    /** When each chat's unread status was last cleared from this list. */
    private val clearedAt = HashMap<String, Long>()

    /** One-to-one receipts gathered for 500 ms, the latest sent message reported (ReadReceiptHandler). */
    private val readReceipts = ReadReceiptHandler(object : ReceiptCallback<Message, UiMessage> {
        override fun onPrivateInvoke(messages: Message) {
            ReadReceiptProcessor().sendReadReceipt(messages, null)
        }

        /** A group message not yet answered is reported read through ReadReceiptV2Manager. */
        override fun onGroupInvoke(messages: UiMessage) {
            val message = messages.message
            if (message.groupReadReceiptInfoV2?.hasRespond() != true) {
                ReadReceiptV2Manager.getInstance().sendReadReceiptResponse(message.conversationType, message.targetId,
                    message.channelId, listOf(message), null)
            }
        }
    })

    override fun onEventEnd(event: MessageEvent) {
        when (event) {
            is JumpToDetailEvent -> {
                sendReEditMessage(event)
            }
        }
    }

    /**
     * When getJumpState() returns null, the jump is skipped without notice.
     */
    private fun sendReEditMessage(event: JumpToDetailEvent) {
        MessageModuleRegistry.jumpState?.jumpToMessageUid(
            CurrentConversation.getMessageKey(event.uiMessage.message),
            event.messageUid,
            event.jumpToDetail
        )
    }

    // ==================== 空事件处理 ====================
    private fun onEmptyEvent(event: TargetMessageEvent) {
        // 空实现
    }

    private fun onEmptyClick(event: ConversationUserEvent) {
        // 空实现
    }

    // ==================== 用户点击事件处理 ====================
    /**
     * 群组会话中为该成员添加@提及
     */
    private fun onGroupUserClick(event: TargetConversationEvent): Boolean {
        // Mentions apply only in group conversations. Other types return false, leaving the
        // long-press unconsumed.
        if (event.conversationType != Conversation.ConversationType.GROUP) {
            return false
        } else {
            // Without user info there is nobody to mention, so the event stays unhandled.
            val longClickedUser = event.userInfo ?: return false
            // A user whose userId equals RongIMClient.getInstance().getCurrentUserId() gets no mention, and false is returned.
            return if (longClickedUser.userId == RongIMClient.getInstance().getCurrentUserId()) {
                false
            } else {
                EditorManager.getInstance().addMention(
                    event.conversationType,
                    event.targetId,
                    longClickedUser.userId
                )
                // Returning true marks the long-press as consumed.
                true
            }
        }
    }

    // ==================== Reaction 互动事件处理 ====================
    private fun onReactionClick(event: HolderEvent) {
        reactionViewModel?.onReactionClick(event.message)
    }

    /**
     * Always returns true, so a long-press is consumed in every mode, including modes with no
     * action.
     */
    private fun onSelectLongClick(event: TouchEvent): Boolean {
        when (event.mode) {
            DisplayMode.NORMAL -> {
                // A row without a message cannot be selected, so nothing happens for it.
                if (event.uiMessage.message != null) {
                    val currentMode = ModeManager.currentMode
                    // EDIT is entered before the SelectItemEvent is passed on. A long-press while
                    // already in EDIT changes neither mode nor selection.
                    if (currentMode != ConversationMode.EDIT) {
                        ModeManager.enterMode(ConversationMode.EDIT)
                        LiveDataBus.get().with("key_edit_select_item").postValue(
                            SelectItemEvent(
                                event.position,
                                true,
                                event.uiMessage,
                                event.touchDownPosition,
                                true
                            )
                        )
                    }
                }
            }
            // Pinned rows pass the view and touch point along and leave the mode unchanged.
            DisplayMode.PINNED -> {
                // 固定列表消息长按
                LiveDataBus.get().with("key_pinned_list_message_long_click").postValue(
                    MessageItemLongClickEvent(
                        event.uiMessage,
                        event.touchDownPosition,
                        event.view
                    )
                )
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Uses the same "key_edit_select_item" key as the long-press, but without a touch position.
     */
    private fun onSelectItem(event: SelectionEvent) {
        LiveDataBus.get().with("key_edit_select_item").postValue(
            SelectItemEvent(event.position, event.selected, event.uiMessage)
        )
    }

    private fun onReEdit(event: UiMessageEvent) {
        reEditViewModel?.reEdit(event.uiMessage)
    }

    /**
     * PrimaryClick maps to text translation. Every other MessageClickEvent maps to speech-to-text
     * translation.
     */
    private fun onTranslationClick(event: MessageClickEvent) {
        LiveDataBus.get().with("key_translation_click").postValue(
            ViewClickEvent(
                event.uiMessage,
                event.clickView,
                if (event is MessageClickEvent.PrimaryClick)
                    MessageClickInfo.TextTranslation
                else
                    MessageClickInfo.SpeechToTextTranslation
            )
        )
    }

    private fun onCallClick(event: CallEvent) {
        // Only the call type is passed on, not the message.
        LiveDataBus.get().with("MESSAGE_CALL_CLICK").postValue(event.callType)
    }

    private fun onPreviewOnlineClick(event: ContextMessageEvent) {
        FileOpener.openFile(event.context, event.uiMessage)
    }

    private fun startSendTask(event: MessageOperationEvent) {
        // A new DriveAuthRepository is built for each event from the event's context.
        val driveAuthRepository = DriveAuthRepository(event.context)
        driveAuthRepository.setDriveAuthPermission(
            event.isEdit,
            event.messageUid,
            event.permissionType,
            event.oid,
            event.targetType,
            event.targetId,
            event.fileUrl,
            event.senderUserId
        )
    }

    // ==================== 内部方法 ====================

    private fun onResendClick(event: SingleMessageEvent) {
        resendProcessor?.resend(event.uiMessage)
    }

    /**
     * The when has no else branch, so every DisplayMode needs a forward kind here. A new mode will
     * not compile until one is added.
     */
    private fun forwardMessage(event: ClickEvent) {
        LiveDataBus.get().with("key_forward_click").postValue(
            ViewClickEvent(
                event.uiMessage,
                event.clickView,
                when (event.scene) {
                    DisplayMode.NORMAL -> MessageClickInfo.MessageListForward
                    DisplayMode.PINNED -> MessageClickInfo.MessagePinForward
                    DisplayMode.INFO -> MessageClickInfo.MessageInfoForward
                    DisplayMode.STAR -> MessageClickInfo.MessageStarForward
                }
            )
        )
    }

    private fun onAudioEvent(event: VoiceMessageEvent) {
        // Voice messages play in place, honouring continuousPlay. Other audio is opened as a file
        // using the event's context.
        if (event.isVoiceMessage) {
            voiceMessageViewModel?.onAudioClick(event.uiMessage, event.continuousPlay)
        } else {
            voiceMessageViewModel?.onAudioFileClick(event.context, event.uiMessage)
        }
    }

    // ==================== Companion Object 工厂方法 ====================

    companion object {
        /**
         * Each dependency left null turns its events into no-ops.
         */
        fun create(
            reEditViewModel: MessageRecallViewModel? = null,
            voiceMessageViewModel: AudioMessageViewModel? = null,
            resendProcessor: MessageResender? = null,
            reactionViewModel: ReactionViewModel? = null
        ): MessageListEventHandler = MessageListEventHandler(
            reEditViewModel,
            voiceMessageViewModel,
            resendProcessor,
            reactionViewModel
        )
    }
}
