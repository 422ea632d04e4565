/*
 * Controls whether the chat input panel is usable in broadcast-list conversations and publishes
 * the result as an InputPanelUiState flow. init runs only for the BROADCAST_LIST type, then checks
 * the org broadcast permission, disabling input with an org-named tip when it is missing, and
 * subscribes to deletion events. A LiveDataBus deletion event for the current channel and target
 * sets destroyActivity, while a conversation-manager removal of the current broadcast disables
 * input with a deleted-list tip. The manager subscription is keyed by
 * CurrentConversation.conversationKey and undone on clearing.
 */
package com.qualatec.im.conversation.inputpermission

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.conversation.state.CurrentConversation
import app.org.OrgRepository
import util.ResourceUtils
import broadcast2.Broadcast
import broadcast2.BroadcastUsersListener
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.BeemPermissionConfig
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.livedatabus.event.BroadcastDeleteEvent
import bus.LiveDataBus
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class InputPermissionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Owner passed to init; the deletion bus is observed with it.
     */
    private var lifeCycleOwner: LifecycleOwner? = null
    /**
     * Key of the active conversation-manager subscription, kept so it can be unsubscribed before
     * resubscribing and on clearing.
     */
    private var conversationKey: String? = null
    /**
     * Owner already observing the bus, so repeated init with the same owner adds no second
     * observer.
     */
    private var observedOwner: LifecycleOwner? = null

    private val _inputPanelUiState = MutableStateFlow(InputPanelUiState())
    val inputPanelUiStateFlow = _inputPanelUiState.asStateFlow()

    private fun getInputPermissionForBroadcast() {
        val pendingChannelId = CurrentConversation.channelId
        // The default org is never restricted; for any other channel a false permission result
        // disables the panel.
        if (pendingChannelId != Consts.DefaultOrgCode &&
            !BeemPermissionConfig.requestBroadcastOrgPermission(pendingChannelId)
        ) {
            viewModelScope.launch {
                // The lookup runs in viewModelScope, so it is cancelled when the view model
                // clears; a missing org or org name falls back to the default org name.
                val orgName = OrgRepository().getOrgInfo(pendingChannelId)?.orgName ?: Consts.DefaultOrgName
                _inputPanelUiState.updateAndGet {
                    val newState = it.copy(
                        disableInputPanel = true,
                        inputBarTips = ResourceUtils.getString(
                            R.string.beem_broadcast_conversation_permission_tips,
                            orgName
                        )
                    )
                    newState
                }
            }
        }
    }

    private fun observeForBroadcastDeletedEvent() {
        // Registers only when the owner differs from the last observed one; LiveData removes the
        // observer once that owner is destroyed.
        lifeCycleOwner?.takeIf { it !== observedOwner }?.let {
            observedOwner = it
            LiveDataBus.getInstance().with("key_delete_broadcast_event").observe(it) { event ->
                if (event is BroadcastDeleteEvent) {
                    val pendingChannelId = CurrentConversation.channelId
                    // Both channel and target must equal the current conversation, so deletions of
                    // other broadcasts are ignored.
                    if (event.channelId == pendingChannelId &&
                        event.targetId == CurrentConversation.targetId) {
                        _inputPanelUiState.updateAndGet { state ->
                            val newState = state.copy(
                                destroyActivity = true
                            )
                            newState
                        }
                    }
                }
            }
        }
        // Unsubscribes the key from any earlier init before subscribing under the current key.
        conversationKey?.let {
            ImManagerProvider.getConversationManager().unsubscribe(it)
        }
        conversationKey = CurrentConversation.conversationKey
        conversationKey?.let { key ->
            ImManagerProvider.getConversationManager()
                .subscribeUsers(key, object : BroadcastUsersListener {
                    override fun onUsersRemoved(broadcastList: List<Broadcast>) {
                        // A removal matters only if some removed broadcast's id and org id equal
                        // the current target and channel.
                        val predicate = { broadcast: Broadcast ->
                            broadcast.getInfo().id == CurrentConversation.targetId &&
                                    broadcast.getInfo().orgId == CurrentConversation.channelId
                        }
                        if (broadcastList.any (predicate)) {
                            _inputPanelUiState.updateAndGet { ins ->
                                val newState = ins.copy(
                                    disableInputPanel = true,
                                    inputBarTips = ResourceUtils.getString(R.string.beem_broadcast_list_deleted_tips)
                                )
                                newState
                            }
                        }
                    }

                    // Additions do not change input permission.
                    override fun onUsersAdded(broadcast: List<Broadcast>) {}
                })
        }
    }

    fun init(lifecycleOwner: LifecycleOwner) {
        // Other conversation types return before the owner is stored, so no subscription is made
        // and the state stays at its defaults.
        if (CurrentConversation.type != Conversation.ConversationType.BROADCAST_LIST) {
            return
        }
        lifeCycleOwner = lifecycleOwner
        getInputPermissionForBroadcast()
        observeForBroadcastDeletedEvent()
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the conversation-manager subscription and drops both owner references so the
        // cleared model keeps no lifecycle owner.
        conversationKey?.let {
            ImManagerProvider.getConversationManager().unsubscribe(it)
        }
        lifeCycleOwner = null
        observedOwner = null
    }

    /**
     * Restores every default, re-enabling input and clearing tips and destroyActivity; existing
     * subscriptions stay active.
     */
    fun resetUiState() {
        _inputPanelUiState.update {
            InputPanelUiState()
        }
    }

    /**
     * Defaults describe an enabled panel with no tips and no request to close the activity.
     */
    data class InputPanelUiState(
        val disableInputPanel: Boolean = false,
        val inputBarTips: String = "",
        val aboveTips: String = "",
        val destroyActivity: Boolean = false,
    )
}
