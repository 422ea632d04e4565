/*
 * Keeps an open message list in step with outside events: VeldaTor flag additions and removals,
 * refreshed messages, expansion updates and cleared conversations. Each handler looks the item up
 * through MessageModuleRegistry.queryMessageImpl, patches it in place, or its matching children
 * when the item is a MessageCluster, then asks the MessageRefreshCallback to redraw that position.
 * Message and conversation events for any conversation other than CurrentConversation are ignored.
 * register attaches the one instance to three event sources, and unregister detaches it from the
 * same three.
 */
package com.qualatec.im.conversation.messagelist.viewmodel.assistant

import conversationevent.ConversationEventListener

import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.model.event.ExpansionUpdateEvent
import com.qualatec.protocol.model.event.RefreshEvent

import chat.state.MessageModuleRegistry
import chat.position.RefreshInfo
import app.conversation.state.CurrentConversation
import app.veldator.VeldaTorRepository
import cluster.MessageCluster
import message.callback.MessageRefreshCallback

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class MessageListRefreshAssistant(private val listener: MessageRefreshCallback) : ConversationEventListener,
    MessageEventListener, VeldaTorRepository.VeldaTorListener {
    private val tag = "ML_RefreshAssistant"

    /**
     * A null or empty list returns at once, and a uId with no list item (or no query
     * implementation) is skipped. For a cluster, only the children whose uId matches are flagged,
     * but the whole cluster row is redrawn at the cluster's position.
     */
    override fun onVeldaTorAdded(addList: List<String>?) {
        if (addList.isNullOrEmpty()) return

        for (uId in addList) {
            val message = MessageModuleRegistry.queryMessageImpl?.findItemByUid(uId) ?: continue

            // 특정 uId의 메시지를 찾기 위해 contents 리스트를 필터링합니다.
            val uiMessage = message.uiMessage
            // Example: in a cluster of three messages where one child has uId "a", an added "a"
            // sets isVeldaTor only on that child.
            if (uiMessage is MessageCluster) {
                val targetMessages = uiMessage.messages.filter { it.message.uId == uId }
                for (targetMessage in targetMessages) {
                    // 필터링된 개별 메시지에 대해 isStarred 값을 변경
                    targetMessage.isVeldaTor = true
                }
            } else {
                uiMessage.isVeldaTor = true
            }
            listener.refreshMessage(message.uiMessage, message.positionInList, true)
        }
    }

    /**
     * Mirrors onVeldaTorAdded, with the same lookup and skipping rules, but sets the flag to
     * false.
     */
    override fun onVeldaTorRemoved(delList: List<String>?) {
        if (delList.isNullOrEmpty()) return

        for (uId in delList) {
            val message = MessageModuleRegistry.queryMessageImpl?.findItemByUid(uId)
            message?.let {
                val uiMessage = message.uiMessage
                if (uiMessage is MessageCluster) {
                    val targetMessages = uiMessage.messages.filter { it.message.uId == uId }
                    for (targetMessage in targetMessages) {
                        // 필터링된 개별 메시지에 대해 isStarred 값을 변경
                        targetMessage.isVeldaTor = false
                    }
                } else {
                    uiMessage.isVeldaTor = false
                }
                listener.refreshMessage(message.uiMessage, message.positionInList, true)
            }
        }

    }

    override fun onRefreshEvent(event: RefreshEvent) {
        val sm: Message = event.message ?: return

        // The conversation is matched on the message's own type, target and channel, before any
        // list lookup.
        if (!CurrentConversation.isCurrentConversation(
                sm.conversationType,
                sm.targetId,
                sm.channelId
            )
        ) {
            return
        } else {
            val message =
                MessageModuleRegistry.queryMessageImpl?.findItemById(sm.messageId) ?: return
            // The list item, or the matching child in a cluster, takes the event's message so the
            // row shows its latest state.
            val uiMessage = message.uiMessage
            if (uiMessage is MessageCluster) {
                uiMessage.messages
                    .filter { it.message.messageId == sm.messageId }
                    .forEach { it.message = sm }
                // The cluster's own message is replaced only when its id is the refreshed one;
                // otherwise only its children change.
                if (uiMessage.message.messageId == sm.messageId) {
                    uiMessage.message = sm
                }
            } else {
                uiMessage.message = sm
            }

            listener.refreshMessage(message.uiMessage, message.positionInList, true)
       }
    }

    /**
     * The conversation check here uses the event's fields rather than the message's. A cluster
     * only copies the expansion onto matching children, while a plain item takes the whole new
     * message.
     */
    override fun onMessageExpansionUpdate(event: ExpansionUpdateEvent) {
        val sm: Message = event.message ?: return

        if (!CurrentConversation.isCurrentConversation(
                event.conversationType, event.targetId, event.channelId
            )
        ) {
            return
        } else {
            //update current recyclerview message
            val message =
                MessageModuleRegistry.queryMessageImpl?.findItemById(sm.messageId) ?: return

            val uiMessage = message.uiMessage
            if (uiMessage is MessageCluster) {
                updateClusterExpansion(uiMessage, sm)
            } else {
                uiMessage.message = sm
            }

            // True only for the final row. Example: a count of 10 and position 9 gives true; with
            // no query implementation the count is 0, so it compares against -1 and is false for
            // any real position.
            val lastIndex =
                (((MessageModuleRegistry.queryMessageImpl?.getCount() ?: 0)) - 1) == message.positionInList

            // The second value is true whenever the item is not the last visible position; a
            // missing scrollNotifier gives null, which never equals a position, so it is true too.
            val refreshInfo = RefreshInfo(
                lastIndex,
                MessageModuleRegistry.scrollNotifier?.lastVisiblePosition != (message.positionInList),
                (message.positionInList)
            )
            Logger.get().d(tag, "onMessageExpansionUpdate")
            listener.refreshMessage(message.uiMessage, message.positionInList, true, refreshInfo)
        }
    }

    override fun onConversationCleared(conversationType: Conversation.ConversationType?, targetId: String?, channelId: String?) {
        // Any null identifier returns without clearing the list.
        if (conversationType == null || targetId == null || channelId == null) return
        if (!CurrentConversation.isCurrentConversation(
                conversationType,
                targetId,
                channelId
        )) return

        // Clears the whole list through the callback, not a single position.
        listener.clearHistoryMessages()
    }

    /**
     * Conversation updates make no change to the list.
     */
    override fun onConversationUpdated(
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        channelId: String?,
        content: MessageContent?
    ) {
    }

    fun register() {
        BaseIM.getInstance().addMessageEventListener(this)
        VeldaTorRepository.getInstance().addListener(this)
        IMCenter.getInstance().addConversationEventListener(this)
    }

    fun unregister() {
        BaseIM.getInstance().removeMessageEventListener(this)
        VeldaTorRepository.getInstance().removeListener(this)
        IMCenter.getInstance().removeConversationEventListener(this)
    }

    /**
     * Only the expansion is copied, and only onto children whose messageId matches; the cluster's
     * own message and all other child fields stay as they were.
     */
    fun updateClusterExpansion(
        evmeZaUiMessage: MessageCluster,
        updatedMessage: Message
    ) {
        evmeZaUiMessage.messages
            .filter { it.message.messageId == updatedMessage.messageId }
            .forEach {
                it.message.expansion = updatedMessage.expansion
            }

    }


}
