package com.qualatec.multiplatform.support.cache

import app.state4.DataSetListener
import app.state4.StateListener
import app.state4.StoreStatus

/**
 * A cache of statuses indexed by [StoreStatus.cacheKey], with listeners for single entries and for
 * the whole set.
 */
interface DomainCache<STATUS : StoreStatus> {
    /** Drops the entries and the data-set and per-key listeners, and marks the cache not ready. */
    fun clear2()

    /** Writes or updates one entry; returns the status the cache now holds for its key. */
    fun addStatus(status: STATUS): STATUS

    /** Writes several entries and marks the cache ready; returns all entries. */
    fun addStatuses(addList: List<STATUS>): List<STATUS>

    /** Writes several entries and marks the cache ready, even when the list is empty. */
    fun addStatusesBatch(addList: List<STATUS>)

    fun isReady(): Boolean

    fun containsCacheKey(cacheKey: String): Boolean

    fun getStatus(cacheKey: String): STATUS?

    fun getAllStatuses(): List<STATUS>

    /** Listener told of every entry's change, registered under [tag]. */
    fun addItemListener(tag: String, listener: StateListener<STATUS>)

    fun removeItemListener(tag: String)

    /** Listener told of entries added, removed and changed, registered under [tag]. */
    fun addListener(tag: String, listener: DataSetListener<STATUS>)
}
