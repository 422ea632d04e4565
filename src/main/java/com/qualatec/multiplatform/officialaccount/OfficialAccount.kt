/*
 * Holds one account's state in a MutableStateFlow and exposes it through the Broadcast properties.
 * Missing fields map to "" or -1, and a missing follow maps to false. updateState replaces the
 * whole state and notifies every registered listener, but only when the new state differs from the
 * old one. addListener also calls the new listener at once with this account. The listener set is
 * guarded by synchronizing on this instance.
 */
package com.qualatec.multiplatform.officialaccount

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListener
import com.qualatec.multiplatform.officialaccount.repository.OfficialAccountState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger2

open class OfficialAccount(var orgId: String, var accountId: String) :
    Broadcast, Logger2 {

    private val _uiState = MutableStateFlow(OfficialAccountState())
    private var listeners = mutableSetOf<BroadcastListener>()

    override val isEnabled get() =  _uiState.value.follow ?: false
    override fun removeListener(listener: BroadcastListener) {
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    override val id: String get() = accountId
    override val type: Int get() = _uiState.value.status ?: -1
    override val url: String get() = _uiState.value.desc ?: ""
    override val avatar: String get() = _uiState.value.logo ?: ""
    override val title: String get() = _uiState.value.certifiedName ?: ""
    override val name: String get() = _uiState.value.name ?: ""
    override val count: Int get() = _uiState.value.certifiedMark ?: -1
    override fun addListener(listener: BroadcastListener) {
        synchronized(this) {
            listeners.add(listener)
            listener.onBroadcast(this)
        }
    }

    /**
     * description returns orgId, not the state's desc, which is exposed as url instead.
     */
    override val description: String get() = orgId

    fun getState() = _uiState.value

    fun updateState(newState: OfficialAccountState): OfficialAccount {
        // The comparison runs before the update, so it sees the previous state; a state equal by
        // equals sends no broadcast.
        val needEmit = _uiState.value != newState
        _uiState.update {
            newState
        }
        synchronized(this) {
            if (needEmit) {
                listeners.forEach {
                    it.onBroadcast(this)
                }
            }
        }
        return this
    }
}
