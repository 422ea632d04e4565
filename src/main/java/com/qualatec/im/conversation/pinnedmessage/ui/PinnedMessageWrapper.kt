/*
 * Connects the conversation screen's pinned-message bar and its pin/unpin menus to a shared view
 * model and the current conversation. The init block first obtains the view model, then builds the
 * menu controller and bar rule on top of it, and only then starts the listeners that call into
 * them. Database changes, bus events and the view model's pinned-list LiveData each lead either to
 * a fresh fetch for the current conversation or to a redraw of the bar. Conversation lifecycle
 * callbacks close any open pin dialog and then fetch, hide or tear down the bar.
 */
package com.qualatec.im.conversation.pinnedmessage.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.conversation.state.CurrentConversation
import app.pin.PinDialogType
import app.pin.PinUiStateHolder
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.pinnedmessage.ui.rule.PinnedMessageBarRule
import com.qualatec.im.conversation.pinnedmessage.ui.rule.PinnedMessageMenuController
import com.qualatec.im.conversation.pinnedmessage.viewmodel.PinnedMessageViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import bus.LiveDataBus
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Observes its own lifecycle, and uses the activity as the owner of the view model and of every
 * LiveData observer, so all of them end when the activity is destroyed.
 */
class PinnedMessageWrapper(
    private val context: AppCompatActivity,
    private val lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    /**
     * Assigned during init; reading any of these three fields before init has finished throws.
     */
    lateinit var pinnedViewRule: PinnedMessageBarRule
    lateinit var pinnedDialogRule: PinnedMessageMenuController
    lateinit var viewModel: PinnedMessageViewModel

    /**
     * The order matters because the bar rule is built with the view model, and the observers
     * started afterwards call the bar rule.
     */
    init {
        lifecycle.addObserver(this)
        initViewModel(context)
        initPinnedViewRule(viewBinding)
        observePinnedMessages()
        observeConversationType()
    }

    private fun initViewModel(context: AppCompatActivity) {
        // Scoped to the activity, so any other component in the same activity gets this same view
        // model instance.
        viewModel = ViewModelProvider(context)[PinnedMessageViewModel::class.java]
    }

    private fun initPinnedViewRule(viewBinding: ActivityConversationRestructureBinding) {
        pinnedDialogRule = PinnedMessageMenuController()
        pinnedViewRule = PinnedMessageBarRule(context, viewModel, viewBinding, pinnedDialogRule)
        pinnedViewRule.register()
        //listen for pin state ui changes
        lifecycle.coroutineScope.launch {
            // Runs for as long as the lifecycle's coroutine scope lives. A menu opens only when
            // showDialog is true and a message is selected; with a null selectedMessage nothing is
            // shown.
            PinUiStateHolder.uiState.collect { state ->
                "collected pin event: $state"
                //listen for dialog show event
                if (state.showDialog) {
                    // NoDialog does nothing.
                    when (state.dialogType) {
                        is PinDialogType.PinDialog -> {
                            state.selectedMessage?.let {
                                pinnedDialogRule.showPinMenu(it, context, viewModel)
                            }
                        }

                        is PinDialogType.UnpinDialog -> {
                            state.selectedMessage?.let {
                                pinnedDialogRule.showUnpinMenu(it, context, viewModel)
                            }
                        }

                        PinDialogType.NoDialog -> {
                            //show nothing
                        }
                    }

                }
            }
        }
    }

    //pinned message should not show if no conversation selected
    private fun observeConversationType() {
        // Collected in this lifecycle's scope, so it stops when this lifecycle is destroyed.
        CurrentConversation.instance
            .stateFlow
            .onEach { conversationInfo ->
                if (conversationInfo.conversationType == Conversation.ConversationType.NONE) {
                    // A NONE type means no conversation is open, so the bar is hidden instead of
                    // refreshed.
                    pinnedViewRule.hide()
                } else {
                    pinnedViewRule.updatePinnedMessage()
                }
            }.launchIn(lifecycle.coroutineScope)
    }

    fun fetchPinnedMessages() {
        // The current conversation is read at each call, so a fetch after switching conversations
        // targets the new one.
        val channelId = CurrentConversation.instance.channelId
        val targetId = CurrentConversation.instance.targetId
        val type = CurrentConversation.instance.type.value
        viewModel.fetchAllPinnedMessage(channelId, targetId, type)
    }

    fun observePinnedMessages() {
        // The ids and type are read once here for the database monitor; each refresh below reads
        // the current conversation at call time.
        val channelId = CurrentConversation.instance.channelId
        val targetId = CurrentConversation.instance.targetId
        val type = CurrentConversation.instance.type.value

        viewModel
            .monitorPinnedDatabase(context, channelId, targetId, type).observe(context) {
                fetchPinnedMessages()
            }
        //refresh when a message is deleted or recalled
        LiveDataBus.get()
            .with("delete_or_recall_event")
            .observe(context) {
                fetchPinnedMessages()
            }
        //refresh pinned messages when chat history is cleared
        LiveDataBus.get()
            .with("clear_chat_history")
            .observe(context) {
                fetchPinnedMessages()
            }

        // group manager status changed, ui pinned message layout should update.
        LiveDataBus.get()
            .with("is_group_manager")
            .observe(context) {
                // Only the bar is redrawn here, with no refetch, since the pinned list itself has
                // not changed.
                pinnedViewRule.updatePinnedMessage()
            }
        observeAllPinnedMessages()
    }

    fun observeAllPinnedMessages() {
        viewModel.getAllPinnedMessageLiveData()
            .observe(context) {
                Logger.get().d(TAG, "getAllPinnedMessagesLiveData:  messages ${it.size}")
                pinnedViewRule.updatePinnedMessage()
            }
    }

    //initial state
    override fun onConversationCreated(intent: Intent?) = fetchPinnedMessages()

    override fun onConversationDestroy() {
        super.onConversationDestroy()
        // The bar is unregistered before the dialog is dismissed. The dismissal is launched as a
        // coroutine and may finish after this method returns.
        pinnedViewRule.unregister()
        //dismiss pin dialog
        lifecycle.coroutineScope.launch { PinUiStateHolder.dismissDialog() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.get().d(TAG, "onDestroy--")
    }

    /**
     * Unlike onConversationDestroy, the bar is only dismissed here, not unregistered.
     */
    override fun onLastConversationEnd() {
        super.onLastConversationEnd()
        //disable bar view
        pinnedViewRule.dismiss()
        //dismiss pin dialog
        lifecycle.coroutineScope.launch { PinUiStateHolder.dismissDialog() }
    }

    //when selecting a conversation
    override fun onNewConversationStart(intent: Intent?) {
        //dismiss pin dialog before the new conversation starts
        lifecycle.coroutineScope.launch { PinUiStateHolder.dismissDialog() }
        // The fetch is called right after the dismissal is launched and does not wait for that
        // coroutine.
        fetchPinnedMessages()
    }

    companion object {
        private const val TAG = "PinnedMessageWrapper"
    }

}
