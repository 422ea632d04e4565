/*
 * Keeps official accounts in memory keyed by id and tells registered listeners what changed after
 * each bulk write. Writes go through applyWithDiff, which snapshots every account with its state
 * before and after the change. It sorts the difference into onAccountsUpdated calls (newly present
 * and followed, or newly followed) and onAccountsLoaded calls (removed, present but not followed,
 * or unfollowed). putAccount stores new ids and, for known ids, keeps the cached instance and
 * copies the incoming state into it. Every method takes the cache's monitor, and because JVM
 * monitors are reentrant, the nested calls from replaceAll and addAccounts into applyWithDiff and
 * putAccount do not block.
 */
package com.qualatec.multiplatform.officialaccount.memory

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListCallback
import com.qualatec.multiplatform.officialaccount.OfficialAccount
import com.qualatec.multiplatform.officialaccount.repository.OfficialAccountState
import diff.ListDiffer
import logging.Logger2

class OfficialAccountMemoryCache : AccountMemory, Logger2 {
    /**
     * Keyed by Broadcast id; each value is cast to OfficialAccount when diffing or updating, so a
     * stored value of any other type throws ClassCastException at that point.
     */
    private val accounts: MutableMap<String, Broadcast> = mutableMapOf()

    /**
     * One listener per tag; registering again with the same tag replaces the earlier listener.
     */
    private val listeners: MutableMap<String, BroadcastListCallback> = mutableMapOf()

    private var dirty = false

    companion object {}

    private fun setDirty() {
        dirty = true
    }

    /**
     * Runs [block] and notifies listeners about accounts that were added, removed
     * or whose follow state changed in the meantime.
     */
    private fun <R> applyWithDiff(block: () -> R): R {
        return synchronized(this) {
            // Pairs each account with its state at this moment, so its follow flag can be compared
            // with the second snapshot taken after block runs.
            val beforeList = queryAllList().map { it to (it as OfficialAccount).getState() }

            val result = block()

            val afterList = queryAllList().map { it to (it as OfficialAccount).getState() }

            // When the id sets differ, added and removed accounts are reported here; follow
            // changes on accounts present in both snapshots are reported below.
            if (!ListDiffer.sameKeys(beforeList, afterList) { it.first.id }) {
                val removedList = ListDiffer.removedItems(beforeList, afterList) { it.first.id }
                if (removedList.isNotEmpty()) {
                    listeners.values.forEach { l ->
                        l.onAccountsLoaded(removedList.map { it.first })
                    }
                    info(
                        "OfficialAccountCache",
                        "notifyRemoved" to "removeList=${removedList.map { it.first.id }}"
                    )
                }
                val addedList = ListDiffer.addedItems(beforeList, afterList) { it.first.id }
                if (addedList.isNotEmpty()) {
                    // Accounts new to the cache are split by follow: true is reported through
                    // onAccountsUpdated, while false or null is reported through onAccountsLoaded.
                    val followList = addedList.filter { it.second.follow == true }
                    val unFollowList = addedList.filter { it.second.follow != true }
                    listeners.values.forEach { l ->
                        if (followList.isNotEmpty()) {
                            l.onAccountsUpdated(followList.map { it.first })
                        }
                        if (unFollowList.isNotEmpty()) {
                            l.onAccountsLoaded(unFollowList.map { it.first })
                        }
                    }
                    info(
                        "OfficialAccountCache",
                        "notifyAdd" to "follow=${followList.map { it.first.id }}"
                    )
                    info(
                        "OfficialAccountCache",
                        "notifyAdd" to "unFollow=${unFollowList.map { it.first.id }}"
                    )
                }
            }
            // Example: before is A(follow=false), B(true) and after is B(false), C(true). A is
            // reported as removed through onAccountsLoaded, and C as added through
            // onAccountsUpdated. B is in both snapshots, so it goes through onAccountsLoaded below
            // as an unfollow.
            run {
                // For ids present in both snapshots, follow transitions are reported: false or null
                // to true goes to onAdded, and true to false or null goes to onRemoved.
                val addList = ArrayList<Pair<Broadcast, OfficialAccountState>>()
                afterList.forEach { after ->
                    if (after.second.follow == true &&
                        beforeList.any { it.first.id == after.first.id && it.second.follow != true }
                    ) {
                        addList.add(after)
                    }
                }
                if (addList.isNotEmpty()) {
                    listeners.values.forEach { l ->
                        l.onAccountsUpdated(addList.map { it.first })
                    }
                    info(
                        "OfficialAccountCache",
                        "notifyAdd" to "changeList=${addList.map { it.first.id }}"
                    )

                }

                val removeList = ArrayList<Pair<Broadcast, OfficialAccountState>>()

                afterList.forEach { after ->
                    if (after.second.follow != true &&
                        beforeList.any { it.first.id == after.first.id && it.second.follow == true }
                    ) {
                        removeList.add(after)
                    }
                }
                if (removeList.isNotEmpty()) {
                    listeners.values.forEach { l ->
                        l.onAccountsLoaded(removeList.map { it.first })
                    }
                    info(
                        "OfficialAccountCache",
                        "notifyRemove" to "changeList=${removeList.map { it.first.id }}"
                    )
                }

            }
            // The value of block is returned unchanged, after all notifications have been sent.
            result
        }

    }


    override fun replaceAll(allRecords: List<Broadcast>) {
        synchronized(this) {
            applyWithDiff {
                val keepIds = allRecords.map { it.id }.toSet()
                // Drops cached ids that are absent from allRecords; the ids that remain are
                // refreshed in place by putAccount rather than replaced.
                accounts.keys.retainAll(keepIds)
                allRecords.forEach {
                    // needNotify is false because the surrounding applyWithDiff reports the whole
                    // change once.
                    putAccount(it, false)
                }
                setDirty()
                queryAllList()
            }
        }
    }

    override fun containsAccount(orgId: String, accountId: String): Boolean {
        return synchronized(this) {
            // The lookup goes by accountId only.
            accounts.containsKey(accountId)
        }
    }

    override fun findAccount(orgId: String, accountId: String): Broadcast? {
        return synchronized(this) {
            accounts[accountId]
        }
    }

    override fun addAccounts(addList: List<Broadcast>) : List<Broadcast> {
        synchronized(this) {
            // An empty list returns an empty list without diffing or notifying; otherwise the
            // result is every cached account after the insert, not only the ones passed in.
            if (addList.isNotEmpty()) {
                return applyWithDiff {
                    addList.forEach {
                        putAccount(it, false)
                    }
                    setDirty()
                    queryAllList()
                }
            }
        }
        return emptyList()
    }

    override fun queryAllList(filter: (Broadcast) -> Boolean): List<Broadcast> {
        val result = mutableListOf<Broadcast>()
        synchronized(this) {
            // Values are copied to a list before filtering, and filter runs while the monitor is
            // held.
            accounts.values.toList().forEach { account ->
                if (filter(account)) {
                    result.add(account)
                }
            }
        }
        return result
    }

    override fun registerListener(tag: String, listener: BroadcastListCallback) {
        synchronized(this){
            listeners[tag] = listener
        }
    }

    /**
     * 添加或者更新缓存
     */
    fun putAccount(account: Broadcast, needNotify: Boolean) : Broadcast {
        return synchronized(this) {
            val id = account.id
            val oldAccount = accounts[id]
            return if (oldAccount == null) {
                if (needNotify) {
                    applyWithDiff {
                        accounts[id] = account
                        account
                    }
                } else {
                    accounts[id] = account
                    account
                }
            } else {
                // For a known id, the cached instance is kept and returned, and the incoming
                // account's state is copied into it. No listener is called on this path even when
                // needNotify is true. A repeated id within one batch therefore updates the entry
                // stored earlier.
                oldAccount.apply {
                    val oldState = (account as OfficialAccount).getState()
                    (this as OfficialAccount).updateState(oldState)
                }
            }
        }
    }
}
