/*
 * Keeps one state holder per cacheKey and reports writes to three kinds of subscribers: data-set
 * listeners get diffs computed from before and after snapshots, global item listeners get every
 * item state change, and per-key listeners get changes for their own key. Writes go through
 * putStatus wrapped in runWithNotifications, which snapshots getAllStatuses around the block and
 * dispatches added, removed and changed items. Each new holder gets the shared itemListener, which
 * forwards its changes to notifyStatusChanged. putStatus takes no lock itself, but every call to
 * it here is made inside synchronized(this). The monitor is reentrant, so nested calls on the same
 * thread do not deadlock, and all callbacks run while it is held.
 */
package com.qualatec.multiplatform.support.cache.impl

import app.diff.ListDiff
import app.module.ModuleContext
import app.state4.DataSetListener
import app.state4.ObservableStateHolder
import app.state4.StateListener
import app.state4.StoreStatus
import com.qualatec.multiplatform.support.cache.DomainCache

/**
 * 支持按 [cacheKey] 索引、聚合通知与调用方少量回调修饰的清单缓存基类。
 */
abstract class DomainObjectCache<STATUS : StoreStatus, OBJECT : ObservableStateHolder<STATUS>>
    : ModuleContext<STATUS, OBJECT>, DomainCache<STATUS> {
    //完成初始化记录
    private var ready: Boolean = false
    /**
     * Holders keyed by cacheKey; mutableMapOf keeps insertion order, which getAllStatuses uses as
     * the tiebreak among equal createTime values.
     */
    private val objects: MutableMap<String, OBJECT> = mutableMapOf()
    /**
     * Data-set listeners by tag; adding under an existing tag replaces the earlier listener. They
     * receive the diffs from runWithNotifications.
     */
    private val listeners: MutableMap<String, DataSetListener<STATUS>> = mutableMapOf()
    /**
     * Global item listeners by tag, called for every item change after the per-key ones. clear2
     * does not empty this map, so these subscriptions outlive a clear.
     */
    private val itemListeners: MutableMap<String, StateListener<STATUS>> = mutableMapOf()
    /**
     * Per-cacheKey map of tag to listener, read by notifyStatusChanged.
     */
    private val listenersByKey: MutableMap<String, MutableMap<String, StateListener<STATUS>>> = mutableMapOf()
    /**
     * One listener shared by every holder this cache creates; it funnels each holder's state
     * change into notifyStatusChanged.
     */
    private val itemListener: StateListener<STATUS> = object : StateListener<STATUS>() {
        override fun onStateChanged(
            item: STATUS
        ) {
            notifyStatusChanged(item)
        }
    }

    /**
     * Resets readiness and drops holders and data-set listeners without notifying anyone, because
     * it does not go through runWithNotifications.
     */
    override fun clear2() {
        synchronized(this) {
            ready = false
            listeners.clear()
            listenersByKey.values.clear()
            listenersByKey.clear()
            objects.clear()
        }
    }

    /**
     * 缓存名，供日志追踪。
     */
    fun getCacheName(): String {
        return "DomainObjectCache_${moduleName}"
    }

    /**
     * 写入或更新单条，并向监听者推送与上一快照对比得出的增量。
     */
    override fun addStatus(status: STATUS): STATUS = synchronized(this) {
        // Returns the holder's state after the update, which can differ from the argument when an
        // entry with that key already existed.
        runWithNotifications(true) {
            putStatus(status)
        }
    }

    /**
     * 批量写入后一次性标记就绪；空输入直接返回空列表且不改当前就绪状态。
     */
    override fun addStatuses(addList: List<STATUS>): List<STATUS> {
        return synchronized(this) {
            // Empty input returns before markReady, so an empty first load leaves isReady false;
            // addStatusesBatch differs here.
            if (addList.isNotEmpty()) {
                runWithNotifications(true) {
                    // Duplicate keys in addList collapse into one holder, the later status
                    // updating the earlier one, and the diff sees only the final state.
                    addList.forEach {
                        putStatus(it)
                    }
                    markReady()
                    getAllStatuses()
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * 将单条定义写入缓存并按 [StoreStatus.cacheKey] 去重覆盖。
     *
     * 若缓存中已存在相同 [StoreStatus.cacheKey]，则更新原有条目并返回存储状态；否则创建新条目，
     * 将内部 [itemListener] 注册为自监听，最后更新传入 [status] 并返回。
     *
     * @param status 要写入的模块定义状态
     * @return 实际存入缓存的 [STATUS]（去重时可能与传入值不同或为原条目状态）
     */
    fun putStatus(status: STATUS): STATUS {
        val key = status.cacheKey()
        // An existing key reuses its holder, so listeners registered on it are kept and only its
        // state is replaced.
        if (objects.containsKey(key)) {
            return objects[key]!!.let {
                it.updateState(status)
                it.getState()
            }
        } else {
            return getCache(key).apply {
                objects[key] = this
                // The listener is attached before updateState, so any notification the holder
                // emits for this first state already reaches notifyStatusChanged. The tag is this
                // cache's hash code, the same for all its holders.
                this.addListener(this@DomainObjectCache.hashCode().toString(), itemListener)
                updateState(status)
            }.getState()
        }
    }

    /** 缓存是否已标记就绪。 */
    override fun isReady(): Boolean = synchronized(this) {
        ready
    }

    override fun containsCacheKey(cacheKey: String): Boolean = synchronized(this) {
        objects.containsKey(cacheKey)
    }

    /**
     * 将缓存标记为就绪。
     */
    fun markReady() {
        synchronized(this) {
            ready = true
        }
    }

    /**
     * 将单条状态推送给：该 cacheKey 下的按键订阅者，以及始终监听全部缓存条目的 global [itemListeners]。
     */
    fun notifyStatusChanged(info: STATUS) {
        synchronized(this) {
            // Per-key listeners are found by the item's cacheKey and called first; only this path
            // logs. Callbacks run inside the lock, so a slow listener blocks other threads using
            // the cache.
            listenersByKey[info.cacheKey()]?.let { itemListeners ->
                logEvent(getCacheName(), "onItemStatusChange" to "info =${info.toLogString()}")
                itemListeners.values.forEach {
                    it.onStateChanged(info)
                }
            }
            this.itemListeners.forEach { it.value.onStateChanged(info) }
        }
    }

    override fun getStatus(cacheKey: String): STATUS? = synchronized(this) {
        objects[cacheKey]?.getState()
    }

    /** 按创建时间升序返回当前缓存的全部状态快照。 */
    override fun getAllStatuses(): List<STATUS> = synchronized(this) {
        // sortedBy is stable, so entries with equal createTime stay in insertion order.
        objects.values.map { it.getState() }.sortedBy { it.createTime() }
    }

    override fun addItemListener(tag: String, listener: StateListener<STATUS>) {
        synchronized(this) {
            itemListeners[tag] = listener
        }
    }

    override fun removeItemListener(tag: String) {
        synchronized(this) {
            itemListeners.remove(tag)
        }
    }

    override fun addListener(tag: String, listener: DataSetListener<STATUS>) {
        synchronized(this) {
            listeners[tag] = listener
        }
    }

    /**
     * 执行 [block]；[needNotify] 为 true 时对比执行前后的快照，向 [listeners] 推送新增、移除与变更的条目。
     */
    fun <R> runWithNotifications(needNotify: Boolean, block: () -> R): R {
        return synchronized(this) {
            // With needNotify false the block just runs under the lock and no listener is called.
            if (needNotify) {
                val oldList = getAllStatuses()
                val result = block()
                val newList = getAllStatuses()
                // In this branch each item is classified by its isAdded() flag, which can be true,
                // false or null, against the entry with the same key in the old snapshot.
                if (ListDiff.sameKeys(oldList, newList) { it.cacheKey() }) {
                    // Added only when the new flag is true and the old one was false or null: old
                    // null to new true counts, old true to new true does not.
                    val addItems =
                        newList.filter {
                            it.isAdded() == true
                        }.filter { addItem ->
                            oldList.any { it.cacheKey() == addItem.cacheKey() && it.isAdded() != true }
                        }
                    // Removed only when the new flag is false and the old one was true or null.
                    val removeItems =
                        newList.filter { it.isAdded() == false }.filter {
                            oldList.any { old -> old.cacheKey() == it.cacheKey() && old.isAdded() != false }
                        }
                    // A change needs an old entry, a non-null flag on at least one side, and old
                    // != new by STATUS equality, minus items already reported as added or removed.
                    // Old true and new true with different data is a change; old null and new null
                    // is never reported.
                    val changeItems =
                        newList.filterNot {
                            it.let { new ->
                                val old = oldList.firstOrNull { it.cacheKey() == new.cacheKey() }
                                old == null || (old.isAdded() == null && new.isAdded() == null) || old == new
                            }
                        }.filterNot {
                            addItems.any { next -> next.cacheKey() == it.cacheKey() }
                        }.filterNot {
                            removeItems.any { next -> next.cacheKey() == it.cacheKey() }
                        }

                    // Added items go to onDataReset, removed ones to onDataChanged and changed
                    // ones to onDataAppended; each call is skipped when its list is empty.
                    if (addItems.isNotEmpty()) {
                        listeners.values.forEach {
                            it.onDataReset(addItems)
                        }
                        logEvent(getCacheName(), "notifyAdded" to addItems.map { it.cacheKey() }.toString())
                    }
                    if (removeItems.isNotEmpty()) {
                        listeners.values.forEach {
                            it.onDataChanged(removeItems)
                        }
                        logEvent(getCacheName(), "notifyRemoved" to removeItems.map { it.cacheKey() }.toString())

                    }
                    if (changeItems.isNotEmpty()) {
                        listeners.values.forEach {
                            it.onDataAppended(changeItems)
                        }
                        logEvent(getCacheName(), "notifyChanged" to changeItems.map { it.cacheKey() }.toString())
                    }
                    return result
                } else {
                    // Items whose key is gone go to onDataChanged. Entries present in both
                    // snapshots are not reported at all in this branch, even if their state
                    // changed.
                    val removeItems = ListDiff.removedBy(oldList, newList) { it.cacheKey() }
                    if (removeItems.isNotEmpty()) {
                        listeners.values.forEach {
                            it.onDataChanged(removeItems)
                        }
                        logEvent(getCacheName(), "notifyRemove" to removeItems.map { it.cacheKey() }.toString())
                    }
                    // New keys are split by isAdded(): true goes to onDataReset, false to
                    // onDataChanged, and null is only logged, never sent.
                    val addedItems = ListDiff.addedBy(oldList, newList) { it.cacheKey() }
                    if (addedItems.isNotEmpty()) {
                        val unknownItems = addedItems.filter {
                            it.isAdded() == null
                        }
                        val addItems = addedItems.filter {
                            it.isAdded() == true
                        }
                        val removeItems = addedItems.filter {
                            it.isAdded() == false
                        }
                        listeners.values.forEach {
                            if (addItems.isNotEmpty()) {
                                it.onDataReset(addItems)
                            }
                            if (removeItems.isNotEmpty()) {
                                it.onDataChanged(removeItems)
                            }
                        }
                        if (addItems.isNotEmpty()) {
                            logEvent(getCacheName(), "notifyAdd" to "addItems=${addItems.map { it.cacheKey() }}")
                        }
                        if (removeItems.isNotEmpty()) {
                            logEvent(getCacheName(), "notifyAdd" to "removeItems=${removeItems.map { it.cacheKey() }}")
                        }
                        if (unknownItems.isNotEmpty()) {
                            logEvent(getCacheName(), "unNotify" to "unknownItems=${unknownItems.map { it.cacheKey() }}")
                        }
                    }
                }
                return result
            } else {
                block()
            }
        }
    }

    /**
     * Like addStatuses but with no empty check: an empty list still marks the cache ready and runs
     * a diff that finds nothing to report. The returned snapshot is discarded.
     */
    override fun addStatusesBatch(addList: List<STATUS>): Unit = synchronized(this) {
        runWithNotifications(true) {
            addList.forEach {
                putStatus(it)
            }
            markReady()
            getAllStatuses()
        }
    }

    companion object
}
