/*
 * Keeps broadcasts in memory, grouped by organization id, with a per-org loaded flag, and tells
 * registered listeners which broadcasts were added or removed. The main changing paths
 * (saveRecords, updateOrgRecords, removeByIds, removeRecordsFromLists) wrap their edits in
 * runWithNotify, which compares the flattened list before and after, disposes removed sessions and
 * notifies listeners. Live broadcasts are never stored; saving one only marks an already stored
 * copy through setState. Every method locks on the instance. Because JVM monitors are reentrant,
 * the public methods can call one another, and listener callbacks run while the lock is held.
 */
package com.qualatec.multiplatform.broadcast.memory

import broadcast.BroadcastState
import broadcast2.Broadcast
import broadcast2.BroadcastUsersListener
import com.qualatec.multiplatform.broadcast.BroadcastSession
import diff.ListDiffer
import logging.Logger2

class MemoryBroadcastCache : BroadcastMemoryStore, Logger2 {

    companion object {
        /**
         * Holds one org's entry. isLoad is a var so markOrgLoaded can flip it in place, and inside
         * this class the name hides kotlin.Pair.
         */
        data class Pair<A, B>(var isLoad: A, val broadcastList: B)
    }

    /**
     * Maps org id to its entry in insertion order; entries created by getOrgList start with isLoad
     * false.
     */
    private val orgBroadcasts: MutableMap<String, Pair<Boolean, MutableList<Broadcast>>> =
        linkedMapOf()
    /**
     * Set only by saveRecords and never reset; isEmpty2 returns it as is.
     */
    private var loaded: Boolean = false
    /**
     * Ids already announced as removed, filled by runWithNotify and removeAll and never cleared;
     * removeAll skips any id found here.
     */
    private val removedIds = linkedSetOf<String>()
    /**
     * Keyed by tag, so adding with an existing tag replaces the earlier listener.
     */
    private val listeners: MutableMap<String, BroadcastUsersListener> = linkedMapOf()

    override fun contains(orgId: String, bcId: String): Boolean = synchronized(this) {
        orgBroadcasts[orgId]?.broadcastList?.any { it.getId() == bcId } ?: false
    }

    override fun queryAllList(filter: (Broadcast) -> Boolean): List<Broadcast> =
        synchronized(this) {
            // Returns a new list sorted by createTime, so callers cannot change the stored org
            // lists through it.
            orgBroadcasts.values.flatMap { it.broadcastList }
                .sortedBy { it.getInfo().createTime }
                .toMutableList()
        }

    override fun isEmpty2(): Boolean = synchronized(this) { loaded }

    override fun replaceAll(allRecordItems: List<Broadcast>): Unit = synchronized(this) {
        val oldRecordItems = queryAllList()
        // When isSameList reports the stored and given lists equal by id, nothing changes and
        // loaded keeps its value.
        if (!ListDiffer.isSameList(oldRecordItems, allRecordItems, predicate = Broadcast::getId)) {
            val removeList = ListDiffer.removedItems(oldRecordItems, allRecordItems, predicate = Broadcast::getId)
            val needWings =
                removeList.filter {
                    oldRecordItems.any { old -> old.getId() == it.getId() }
                }
            // The removal here and the save below each run their own runWithNotify, so one
            // replaceAll can produce a removed call followed by an added call.
            removeRecordsFromLists(needWings)

            // Live items among the additions are dropped; saveRecords also skips ids already
            // stored under their org and sets loaded.
            ListDiffer.addedItems(oldRecordItems, allRecordItems, predicate = Broadcast::getId).filter { !it.isLive() }
                .let { saveRecords(it) }
        }
    }

    override fun findRecord(orgId: String, bcId: String): Broadcast? = synchronized(this) {
        orgBroadcasts[orgId]?.broadcastList?.find { it.getId() == bcId }
    }

    override fun hasOrg(org: String): Boolean = synchronized(this) {
        // True only after markOrgLoaded for this org; an entry made just by getOrgList reports
        // false, as does an unknown org.
        orgBroadcasts[org]?.isLoad ?: false
    }

    override fun addListener(tag: String, listener: BroadcastUsersListener) = synchronized(this) {
        listeners[tag] = listener
    }

    override fun removeListener(tag: String): Unit = synchronized(this) {
        listeners.remove(tag)
    }

    override fun removeRecord(bcId: String, needNotify: Boolean): Unit = synchronized(this) {
        if (needNotify) {
            runWithNotify {
                removeFromAllLists(bcId)
            }
        } else {
            removeFromAllLists(bcId)
        }
    }

    override fun removeAll(delRecords: List<Broadcast>) = synchronized(this) {
        // Only notifies and records ids, without taking anything out of the org lists. Example:
        // with removedIds holding a, passing a and b notifies just b and then adds b.
        val realRemoveList = delRecords.filter { old -> old.getId() !in removedIds }
        if (realRemoveList.isNotEmpty()) {
            listeners.values.forEach { it.onUsersRemoved(realRemoveList) }
            val removedIdList = realRemoveList.map(Broadcast::getId)
            removedIds.addAll(removedIdList)
            info(
                "BroadcastCache",
                "notifyRemoved" to "removeList=$removedIdList"
            )
        }
    }

    override fun removeByIds(bcList: List<String>): Unit = synchronized(this) {
        runWithNotify {
            // Drops every record whose id is in bcList from every org list; each match must be a
            // BroadcastSession or the cast throws.
            orgBroadcasts.values.map { it.broadcastList }.forEach { list ->
                list.removeAll {
                    val removeRecord = it.getId() in bcList
                    if (removeRecord) {
                        (it as BroadcastSession).setState(BroadcastState(true))
                    }
                    removeRecord
                }
            }
        }
    }

    override fun queryOrgList(orgId: String, filter: (Broadcast) -> Boolean): List<Broadcast> = synchronized(this) {
        // For an unknown org, getOrgList creates an empty, unloaded entry as a side effect; the
        // result is a sorted copy.
        getOrgList(orgId).sortedBy { it.getInfo().createTime }.toMutableList()
    }

    override fun saveRecord(bc: Broadcast, needNotify: Boolean): Broadcast = synchronized(this) {
        if (!bc.isLive()) {
            // Deduplicates by org and id: an already stored record wins and is returned instead of
            // bc.
            val older = findRecord(bc.getInfo().orgId, bc.getId())
            if (older != null) {
                return@synchronized older
            }
            val list = getOrgList(bc.getInfo().orgId)
            if (needNotify) {
                runWithNotify {
                    list.add(bc)
                }
            } else {
                list.add(bc)
            }
            return@synchronized bc
        } else {
            // A live broadcast is not stored; a stored copy with the same org and id is only
            // marked with BroadcastState(true) and stays in its list.
            findRecord(bc.getInfo().orgId, bc.getId())?.let { (it as BroadcastSession).setState(BroadcastState(true)) }
        }
        return@synchronized bc
    }

    override fun updateOrgRecords(orgId: String, bcList: List<Broadcast>?): List<Broadcast> =
        synchronized(this) {
            // A null list counts as empty.
            bcList.orEmpty().filter { !it.isLive() }.let { filterList ->
                runWithNotify {
                    filterList.forEach {
                        // needNotify is false because the surrounding runWithNotify reports the
                        // whole batch once. Each record goes to the org from its own info, so
                        // records of other orgs are stored but left out of the returned list.
                        saveRecord(it, false)
                    }
                    // The org is marked loaded even when nothing was saved, so hasOrg turns true
                    // after an empty update.
                    markOrgLoaded(orgId)
                    queryOrgList(orgId)
                }
            }
        }

    private fun removeFromAllLists(bcId: String) = synchronized(this) {
        // Removes the id from every org, marking each match with BroadcastState(true);
        // removeRecord decides whether runWithNotify wraps this.
        orgBroadcasts.values.map { it.broadcastList }.forEach { list ->
            list.removeAll {
                val remove = it.getId() == bcId
                if (remove) (it as BroadcastSession).setState(BroadcastState(true))
                remove
            }
        }
    }

    override fun saveRecords(bcList: List<Broadcast>): List<Broadcast> = synchronized(this) {
        bcList.filter { !it.isLive() }.let { filterList ->
            runWithNotify {
                filterList.forEach {
                    // An existing record is kept as is, and the result is the full sorted list
                    // across all orgs rather than the saved items.
                    if (findRecord(it.getInfo().orgId, it.getId()) == null) {
                        getOrgList(it.getInfo().orgId).add(it)
                    }
                }
                setLoaded()
                queryAllList()
            }
        }
    }

    fun removeRecordsFromLists(bcList: List<Broadcast>) = synchronized(this) {
        runWithNotify {
            orgBroadcasts.values.map { it.broadcastList }.forEach { list ->
                list.removeAll {
                    // Matches by id only, so a stored record is removed even when the passed
                    // object is a different instance with the same id.
                    val removeRecord = bcList.any { old -> old.getId() == it.getId() }
                    if (removeRecord) (it as BroadcastSession).setState(BroadcastState(true))
                    removeRecord
                }
            }
        }
    }

    private fun getOrgList(orgId: String): MutableList<Broadcast> = synchronized(this) {
        // Returns the stored list itself, so callers' adds go straight into the cache.
        orgBroadcasts.getOrPut(orgId) {
            Pair(false, mutableListOf())
        }.broadcastList
    }

    private fun markOrgLoaded(orgId: String) = synchronized(this) {
        // Inside with, this is the existing entry, or null when the org has none yet; in that case
        // a loaded entry with an empty list is created.
        with(orgBroadcasts[orgId]) {
            if (this == null) {
                orgBroadcasts[orgId] = Pair(true, mutableListOf())
            } else {
                isLoad = true
            }
        }
    }

    private fun setLoaded() = synchronized(this) {
        loaded = true
    }

    // Runs the block and notifies listeners about records it removed or added.
    private fun <R> runWithNotify(block: () -> R): R = synchronized(this) {
        // Both snapshots are flattened across all orgs and compared by getId, not by object
        // identity.
        val oldRecords = queryAllList()
        // The block's result is returned unchanged after the notifications.
        block().also {
            val newRecords = queryAllList()
            if (!ListDiffer.isSameList(oldRecords, newRecords, predicate = Broadcast::getId)) {
                val removeList = ListDiffer.removedItems(oldRecords, newRecords, predicate = Broadcast::getId)
                if (removeList.isNotEmpty()) {
                    removeList.forEach {
                        // Only BroadcastSession instances are disposed; other Broadcast types are
                        // still reported.
                        if (it is BroadcastSession) {
                            it.dispose()
                        }
                    }
                    val removeIdList = removeList.map(Broadcast::getId)
                    // Recording ids here makes a later removeAll skip them, so the same removal is
                    // not announced twice.
                    removedIds.addAll(removeIdList)
                    listeners.values.forEach { it.onUsersRemoved(removeList) }
                    info(
                        "BroadcastCache",
                        "notifyRemoved" to "removeList=$removeIdList"
                    )
                }
                val addList = ListDiffer.addedItems(oldRecords, newRecords, predicate = Broadcast::getId)
                if (addList.isNotEmpty()) {
                    // Additions are announced after removals, and each listener gets the whole
                    // batch in one call.
                    listeners.values.forEach { it.onUsersAdded(addList) }
                    info(
                        "BroadcastCache",
                        "notifyAdd" to "addList=${addList.map { it.getId() }}"
                    )
                }
            }
        }
    }
}
