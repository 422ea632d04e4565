/*
 * Keeps block statuses in memory, one BlockListStore per userId, and turns bulk changes into batch
 * callbacks and per-user callbacks. Bulk loads go through applyAndNotify, which takes the sorted
 * status list before and after the change and compares the two by userId. The first time
 * updateStatus sees a userId, it creates a store and registers this cache as that store's
 * listener; onChanged then forwards store changes to the tagged listeners for that userId. Every
 * method locks on the instance, and JVM monitors are reentrant, so nested calls from
 * applyAndNotify into updateStatus and getAllStatuses do not block.
 */
package com.qualatec.multiplatform.blocklist.cache

import blocklist.BlockStatusBean
import listener.BlockListBatchListener
import listener.BlockListListener
import com.qualatec.multiplatform.blocklist.impl.BlockListStore
import diff.ListDiffer
import logging.Logger2

/**
 * note: 黑名单内存缓存管理器
 */
internal class BlockListCacheImpl : BlockListCache, Logger2, BlockListListener {

    companion object {
        private const val NAME = "BlockListCache"
    }

    /**
     * Maps userId to its store; keys are added only in updateStatus and removed only by destroy.
     */
    private val entries = mutableMapOf<String, BlockListStore>()

    /**
     * 这个回调仅通知列表状态变化
     */
    private val batchListeners = mutableMapOf<String, BlockListBatchListener>()

    /**
     * 这个回调按照[BlockStatusBean.userId]通知，
     * 每个bean状态变化可以细粒度通知;
     * 通常和[batchListeners]一起监听[BlockListBatchListener]回调
     */
    private val listenersByKey = mutableMapOf<String, MutableMap<String, BlockListListener>>()

    /**
     * Stays false until a bulk load calls markReady, and destroy sets it back to false.
     */
    private var ready = false

    /**
     * 这个回调交给[BlockListStore]，在其状态更新时通知
     */
    override fun onChanged(bean: BlockStatusBean) {
        // Listeners run while the monitor is held, so a listener that calls back into this cache
        // re-enters the same lock instead of waiting.
        synchronized(this) {
            val map = listenersByKey[bean.userId]
            if (map != null) {
                info(NAME, "notifyChange" to "userId=${bean.userId} isBlock=${bean.isBlock}")
                map.values.forEach { it.onChanged(bean) }
            }
        }
    }

    /**
     * 每个监听会立即获取一次当前用户状态
     *
     * @param cacheKey 监听的userId
     * @param tag 回调tag
     * @param listener 回调
     */
    override fun addListener(
        cacheKey: String,
        tag: String,
        listener: BlockListListener
    ) {
        synchronized(this) {
            // A second listener with the same tag on the same key replaces the first one.
            listenersByKey[cacheKey] = (listenersByKey[cacheKey] ?: mutableMapOf())
                .also { map -> map[tag] = listener }
            // 实时获取当前状态，未缓存时，构建一个未拉黑的状态对象回调给外部
            val bean = entries[cacheKey]
            // The new listener gets a status immediately, still under the lock, before any later
            // change can reach it.
            if (bean != null) {
                listener.onChanged(bean.status)
            } else {
                listener.onChanged(BlockStatusBean(cacheKey, false, 0L))
            }
        }
    }

    override fun isReady(): Boolean {
        return synchronized(this) { ready }
    }

    override fun removeListener(tag: String) {
        synchronized(this) {
            // Emptied keys are collected first and removed after the loop, because removing
            // entries from listenersByKey while iterating it would throw
            // ConcurrentModificationException.
            val keys = mutableSetOf<String>()
            listenersByKey.forEach { entry ->
                entry.value.remove(tag)
                if (entry.value.isEmpty()) {
                    keys += entry.key
                }
            }
            keys.forEach { listenersByKey.remove(it) }
        }
    }

    override fun destroy() {
        synchronized(this) {
            // Clears all stores and listeners together, so isReady stays false until the next bulk
            // load.
            ready = false
            batchListeners.clear()
            listenersByKey.values.clear()
            listenersByKey.clear()
            entries.clear()
        }
    }

    override fun putStatuses(addList: List<BlockStatusBean>) {
        synchronized(this) {
            applyAndNotify(true) {
                // Each status is applied with notification off, so the outer applyAndNotify
                // reports the whole batch as one diff; an empty list still marks the cache ready.
                addList.forEach { updateStatus(it, false) }
                markReady()
                getAllStatuses()
            }
        }
    }

    override fun addStatuses(addList: List<BlockStatusBean>): List<BlockStatusBean> {
        synchronized(this) {
            // Unlike putStatuses, an empty list returns an empty result and leaves readiness
            // unchanged; otherwise the result is every cached status sorted by createTime after
            // the change.
            if (addList.isNotEmpty()) {
                return applyAndNotify(true) {
                    addList.forEach { updateStatus(it, false) }
                    markReady()
                    getAllStatuses()
                }
            }
            return emptyList()
        }
    }

    override fun hasStatus(cacheKey: String): Boolean {
        return synchronized(this) {
            entries.containsKey(cacheKey)
        }
    }

    override fun query(cacheKey: String): BlockStatusBean? {
        return synchronized(this) {
            entries[cacheKey]?.status
        }
    }

    /**
     * Public but not on the interface; both bulk loads call it inside their mutation.
     */
    fun markReady() {
        synchronized(this) { ready = true }
    }

    /**
     * 每次状态变化触发回调给[batchListeners]，每个带有[BlockStatusBean]的回调，
     * 由BlockListStore负责[BlockListListener.onChanged]回调
     */
    private fun <R> applyAndNotify(needNotify: Boolean, mutate: () -> R): R {
        synchronized(this) {
            if (!needNotify) {
                return mutate.invoke()
            }

            // Both snapshots are fresh sorted copies, so the comparison sees the state before and
            // after mutate.
            val oldList = getAllStatuses()
            val r = mutate.invoke()
            val newList = getAllStatuses()

            // 用户集合未变化时，只通知拉黑状态发生切换的用户
            if (ListDiffer.sameKeys(oldList, newList) { it.userId }) {
                val addList = newList.filter { it.isBlock }.filter { bean ->
                    oldList.any { it.userId == bean.userId && it.isBlock != bean.isBlock }
                }
                val removeList = newList.filter { !it.isBlock }.filter { bean ->
                    oldList.any { it.userId == bean.userId && it.isBlock != bean.isBlock }
                }
                if (addList.isNotEmpty()) {
                    batchListeners.values.forEach { it.onAdded(addList) }
                    info(NAME, "notifyAdded" to addList.map { it.userId }.toString())
                }
                if (removeList.isNotEmpty()) {
                    batchListeners.values.forEach { it.onRemoved(removeList) }
                    info(NAME, "notifyRemoved" to removeList.map { it.userId }.toString())
                }
                return r
            }

            // 用户集合变化时，分别通知被移除和新加入的用户
            val removedList = ListDiffer.removedItems(oldList, newList) { it.userId }
            if (removedList.isNotEmpty()) {
                batchListeners.values.forEach { it.onRemoved(removedList) }
                info(NAME, "notifyRemoved" to removedList.map { it.userId }.toString())
            }
            val addedList = ListDiffer.addedItems(oldList, newList) { it.userId }
            if (addedList.isNotEmpty()) {
                // Newly seen users who are not blocked go through onRemoved, so batch listeners
                // treat them as off the block list.
                val blocks = addedList.filter { it.isBlock }
                val unBlocks = addedList.filter { !it.isBlock }
                batchListeners.values.forEach {
                    if (blocks.isNotEmpty()) {
                        it.onAdded(blocks)
                    }
                    if (unBlocks.isNotEmpty()) {
                        it.onRemoved(unBlocks)
                    }
                }
                if (blocks.isNotEmpty()) {
                    info(NAME, "notifyAdd" to "blocks=${blocks.map { it.userId }}")
                }
                if (unBlocks.isNotEmpty()) {
                    info(NAME, "notifyAdd" to "unBlocks=${unBlocks.map { it.userId }}")
                }
            }
            return r
        }
    }

    /**
     * @return 根据[BlockStatusBean.createTime]从小到大排序的列表
     */
    override fun getAllStatuses(): List<BlockStatusBean> {
        synchronized(this) {
            // Returns a new list; sortedBy is stable, so entries with equal createTime keep the
            // insertion order of the map.
            return entries.values.map { it.status }.sortedBy { it.createTime }.toList()
        }
    }

    /**
     * @param status 新的状态
     * @param needNotify 是否需要执行回调
     */
    override fun updateStatus(
        status: BlockStatusBean,
        needNotify: Boolean
    ): BlockStatusBean {
        synchronized(this) {
            val userId = status.userId
            // Only a first-seen userId goes through applyAndNotify; an update to a known userId
            // skips the before-and-after comparison and sends no batch callbacks from here.
            if (!entries.containsKey(userId)) {
                return applyAndNotify(needNotify) {
                    val store = BlockListStore(userId)
                    entries[userId] = store
                    // Inside the lambda, this is the cache, registered on the store with its own
                    // hash code as the tag and attached before the first store update.
                    store.addListener(hashCode().toString(), this)
                    store.updateStatus(status)
                    store.status
                }
            } else {
                // The !! holds because the key was just checked under the same lock.
                val store = entries[userId]!!
                store.updateStatus(status)
                return store.status
            }
        }
    }
}
