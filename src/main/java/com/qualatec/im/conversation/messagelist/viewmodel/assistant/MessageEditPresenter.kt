/*
 * Tracks multi-select state for edit mode in the conversation message list and forwards a few item
 * events to the shared listener dispatcher. Selections arrive through the LiveDataBus observers
 * set up by registerEventObservers and land in handleEditSelect. That method caps the selection at
 * 100 message ids, updates the item's flags and asks the host to refresh its row. Mode changes
 * from ModeManager switch every loaded message into or out of edit state and drop the selection on
 * exit. A filter word is applied to all loaded messages and remembered, so restoreSelection,
 * applyFilterToMessages, prepareEditItem and applyCurrentFilter can give newly loaded items the
 * same selection and filter.
 */
package com.qualatec.im.conversation.messagelist.viewmodel.assistant

import message.callback.MessageHost
import message.callback.MessageRefreshCallback
import mode.ConversationMode
import chat.state.MessageModuleRegistry
import cluster.MessageCluster
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.restructure.R
import com.qualatec.imkit.model.UiMessage
import app.conversation.state.CurrentConversation
import bus.LiveDataBus
import app.editmode.ModeManager
import app.chat.event.MessageItemLongClickEvent
import app.chat.event.SelectItemEvent
import app.chat.event.ViewClickEvent
import mode.ModeListener
import util.ToastUtils

class MessageEditPresenter(
    private val messageRefreshListener: MessageRefreshCallback,
    private val messageHost: MessageHost,
) : ModeListener {
    companion object {
        private const val TAG = "ML_CMA"
    }

    /**
     * Null until applyFilter receives a non-null string; clearSelection resets it, after which
     * newly loaded items get no filter.
     */
    private var filterWord: String? = null

    /**
     * Selected items in click order, where a cluster counts as one entry; a copy is what
     * dispatchSelectedMessagesChanged receives.
     */
    private val selectMessageList = mutableListOf<UiMessage>()

    /**
     * Message ids behind the selection, where a cluster contributes every id in messageIds; the
     * 100 cap counts this set and restoreSelection matches against it.
     */
    private val selectedIds = HashSet<Int>()

    init {
        ModeManager.registerModeChangeListener(this)
    }

    /**
     * Translation and forward clicks are both passed unchanged to dispatchMessageViewClick.
     */
    private fun onTranslationClick(event: ViewClickEvent) {
        MessageModuleRegistry.listenerDispatcher
            ?.dispatchMessageViewClick(event.uiMessage, event.clickedView, event.viewType)
    }

    private fun onForwardClick(event: ViewClickEvent) {
        MessageModuleRegistry.listenerDispatcher
            ?.dispatchMessageViewClick(event.uiMessage, event.clickedView, event.viewType)
    }

    private fun onPinnedListLongClick(event: MessageItemLongClickEvent) {
        MessageModuleRegistry.listenerDispatcher
            ?.dispatchPinnedMessageLongClick(event.uiMessage, event.touchPosition, event.anchor)
    }

    fun handleEditSelect(event: SelectItemEvent) {
        val uiMessage = event.uiMessage
        // Ignored unless edit mode is active and the message belongs to the current conversation.
        if (uiMessage == null || uiMessage.getMessage() == null) return
        if (ModeManager.currentMode != ConversationMode.EDIT) return
        val message = uiMessage.getMessage()!!
        if (!CurrentConversation.isCurrentMessage(message)) return

        // Example: with 98 ids selected, a cluster of 3 gives 101 and is refused. With 99 ids
        // selected, a single message adds 0 here, passes and brings the count to 100.
        val clusterSize = if (uiMessage is MessageCluster) uiMessage.messageIds.size else 0

        // At most 100 messages can be selected
        if (event.select &&
            (selectedIds.size >= 100 || selectedIds.size + clusterSize > 100)
        ) {
            // The refused item is unselected and its row refreshed so the view drops the checked
            // state.
            ToastUtils.showToast(messageHost.getContext()?.getString(R.string.forward_message_over_onehundre, 100))
            uiMessage.setSelected(false)
            messageRefreshListener.refreshMessage(uiMessage, event.position, true)
            return
        }

        if (event.select) {
            uiMessage.setSelected(true)
            selectMessageList.add(uiMessage)
            if (uiMessage is MessageCluster) {
                selectedIds.addAll(uiMessage.messageIds)
            } else {
                selectedIds.add(message.getMessageId())
            }
        } else {
            // Deselection changes nothing when the selection list is already empty.
            if (selectMessageList.isNotEmpty()) {
                uiMessage.setSelected(false)
                selectMessageList.remove(uiMessage)
                if (uiMessage is MessageCluster) {
                    selectedIds.removeAll(uiMessage.messageIds.toSet())
                } else {
                    selectedIds.remove(message.getMessageId())
                }
            }
        }
        Logger.get().d(TAG, "selectMessageList:${selectMessageList.size}")
        messageRefreshListener.refreshMessage(uiMessage, event.position, true)
        // The first selection is reported as a long click at the touch position. Every other
        // change sends a copy of the selection list, so later edits here do not alter what the
        // receiver holds.
        if (event.select && event.isFirstSelected) {
            MessageModuleRegistry.listenerDispatcher
                ?.dispatchMessageLongClick(uiMessage, event.touchPosition)
        } else {
            MessageModuleRegistry.listenerDispatcher
                ?.dispatchSelectedMessagesChanged(CurrentConversation.conversationKey, ArrayList(selectMessageList))
        }
    }

    /**
     * Leaves item flags untouched; only the stored selection and the filter word are dropped.
     */
    fun clearSelection() {
        selectMessageList.clear()
        selectedIds.clear()
        filterWord = null
    }

    /**
     * Sets every loaded item's edit flag, unchecks each item when leaving edit, then redraws the
     * whole list once; does nothing when no messages are loaded.
     */
    fun setEditMode(isEdit: Boolean) {
        val allMessages = MessageModuleRegistry.queryMessageImpl?.getAllMessages()
        if (allMessages.isNullOrEmpty()) {
            Logger.get().d(TAG, "enterEditRefreshList: messageList is null or empty")
            return
        }
        for (uiMessage in allMessages) {
            uiMessage.setEdit(isEdit)
            if (!isEdit) {
                uiMessage.setSelected(false)
            }
        }
        messageRefreshListener.refreshMessageList()
    }

    /**
     * All four observers are bound to the host's lifecycleOwner; the edit-select event is
     * dereferenced as non-null.
     */
    fun registerEventObservers() {
        LiveDataBus.get().with("key_edit_select_item", SelectItemEvent::class.java)
            .observe(messageHost.lifecycleOwner) { event ->
                handleEditSelect(event!!)
            }
        LiveDataBus.get().with("key_translation_click", ViewClickEvent::class.java)
            .observe(messageHost.lifecycleOwner) { event ->
                onTranslationClick(event)
            }
        LiveDataBus.get().with("key_forward_click", ViewClickEvent::class.java)
            .observe(messageHost.lifecycleOwner) { event ->
                onForwardClick(event)
            }
        LiveDataBus.get().with("key_pinned_list_message_long_click", MessageItemLongClickEvent::class.java)
            .observe(messageHost.lifecycleOwner) { event ->
                onPinnedListLongClick(event)
            }
    }

    /**
     * A null filter is ignored and keeps the previous word in place.
     */
    fun applyFilter(filterStr: String?) {
        if (filterStr == null) return
        filterWord = filterStr
        val allMessages = MessageModuleRegistry.queryMessageImpl?.getAllMessages()
        if (allMessages != null) {
            for (uiMessage in allMessages) {
                uiMessage.setFilter(filterStr)
                uiMessage.setForceRefresh(true)
            }
            messageRefreshListener.refreshMessageList()
        }
    }

    /**
     * Marks each item editable and rechecks those whose id is in selectedIds.
     */
    fun restoreSelection(messages: List<UiMessage>?) {
        if (messages.isNullOrEmpty()) return
        for (uiMessage in messages) {
            uiMessage.setEdit(true)
            if (selectedIds.isNotEmpty() && selectedIds.contains(uiMessage.getMessage()!!.getMessageId())) {
                uiMessage.setSelected(true)
            }
        }
    }

    fun applyFilterToMessages(messages: List<UiMessage>?) {
        val currentFilter = filterWord ?: return
        if (messages.isNullOrEmpty()) return
        for (uiMessage in messages) {
            uiMessage.setFilter(currentFilter)
            uiMessage.setForceRefresh(true)
        }
    }

    /**
     * Leaving EDIT, or entering NORMAL while items are still selected, clears the selection and
     * takes every item out of edit state; entering EDIT puts every item into it.
     */
    override fun onModeChanged(mode: ConversationMode, isEnter: Boolean) {
        Logger.get().d(TAG, "onModeChange:$isEnter $mode")
        if ((!isEnter && mode == ConversationMode.EDIT) ||
            (isEnter && mode == ConversationMode.NORMAL && selectMessageList.isNotEmpty())
        ) {
            selectMessageList.clear()
            selectedIds.clear()
            setEditMode(false)
        }
        if (isEnter && mode == ConversationMode.EDIT) {
            setEditMode(true)
        }
    }

    /**
     * The selected flag is restored only when includeSelection is true and the message id was
     * selected before.
     */
    fun prepareEditItem(uiMessage: UiMessage, includeSelection: Boolean = false) {
        uiMessage.setEdit(true)
        if (includeSelection &&
            selectedIds.isNotEmpty() &&
            selectedIds.contains(uiMessage.getMessage()!!.getMessageId())
        ) {
            uiMessage.setSelected(true)
        }
    }

    /**
     * Does nothing until a filter word has been set.
     */
    fun applyCurrentFilter(uiMessage: UiMessage) {
        val currentFilter = filterWord ?: return
        uiMessage.setFilter(currentFilter)
        uiMessage.setForceRefresh(true)
    }
}
