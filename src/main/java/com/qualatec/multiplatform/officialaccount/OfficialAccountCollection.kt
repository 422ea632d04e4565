/*
 * Tracks accounts by id and relays each of their broadcasts to every subscriber. loadAccount
 * records an id with the future's current value. Once the future completes, the callback stores
 * the loaded account and attaches statusListener to it. onAccountsUpdated attaches statusListener
 * only to accounts whose ids are already tracked. subscribe stores a listener under a tag, replays
 * the known accounts to it and registers this collection with the manager.
 */
package com.qualatec.multiplatform.officialaccount

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListCallback
import app.broadcast2.BroadcastListener
import app.broadcast2.BroadcastRepository
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture
import logging.Logger2

class OfficialAccountCollection(private val manager: OfficialAccountManager) : BroadcastRepository, BroadcastListCallback, Logger2 {
    private val accountsById: MutableMap<String?, Broadcast?> = LinkedHashMap()
    private val listeners: MutableMap<String, BroadcastListener> = LinkedHashMap()

    private fun register() {
        manager.registerListener(hashCode().toString(), this)
    }

    /**
     * A result is kept only with state 1 and an id already present as a key from loadAccount, so
     * accounts never requested here are ignored.
     */
    private val accountLoadedCallback: (FutureResult<out Broadcast>) -> Unit = { result ->
        if (result.state == 1) {
            if (accountsById.containsKey(result.getValue()?.id)) {
                if (result.getValue() != null) {
                    val account = result.getValue()!!
                    accountsById[account.id] = account
                    account.addListener(statusListener)
                }
            }
        }
    }

    override fun subscribe(tag: String, listener: BroadcastListener) {
        // A repeated tag replaces the earlier listener for that tag.
        listeners[tag] = listener
        val accountList: List<Broadcast> = accountsById.values.filterNotNull()
        for (it in accountList) {
            listener.onBroadcast(it)
        }
        // listeners always holds at least the entry just put, so registration runs on every
        // subscribe, under this instance's hash code.
        if (listeners.isNotEmpty()) {
            register()
        }
    }

    override fun onAccountsLoaded(accountList: List<Broadcast>) {

    }

    override fun loadAccount(accountId: String, future: ObservableFuture<Broadcast>) {
        // The stored value may be null until the future completes; the id still becomes a key that
        // the callback and onAccountsUpdated check.
        accountsById.put(accountId, future.getValue())
        future.addCallback(accountLoadedCallback)
    }

    override fun onAccountsUpdated(accountList: List<Broadcast>) {
        val list: MutableList<Broadcast> = ArrayList()
        for (account in accountList) {
            if (accountsById.containsKey(account.id)) {
                list.add(account)
            }
        }
        for (account in list) {
            account.addListener(statusListener)
        }
    }

    private val statusListener: BroadcastListener = object : BroadcastListener {
        override fun onBroadcast(account: Broadcast) {
            for (listener in listeners.values) {
                listener.onBroadcast(account)
            }
            log("OfficialAccountCollection", "onStatusChange" to "account=${account.name}")
        }
    }

    companion object
}
