/*
 * Declares an in-memory cache of block statuses looked up by a cache key, with a readiness flag,
 * bulk and single-status updates, and listeners registered per key under a tag.
 */
package com.qualatec.multiplatform.blocklist.cache

import blocklist.BlockStatusBean
import listener.BlockListListener

internal interface BlockListCache {

    fun isReady(): Boolean

    fun destroy()

    fun putStatuses(addList: List<BlockStatusBean>)

    fun addStatuses(addList: List<BlockStatusBean>): List<BlockStatusBean>

    fun addListener(
        cacheKey: String,
        tag: String,
        listener: BlockListListener
    )

    fun removeListener(tag: String)

    fun getAllStatuses(): List<BlockStatusBean>

    fun hasStatus(cacheKey: String): Boolean

    fun query(cacheKey: String): BlockStatusBean?

    fun updateStatus(status: BlockStatusBean, needNotify: Boolean): BlockStatusBean

}
