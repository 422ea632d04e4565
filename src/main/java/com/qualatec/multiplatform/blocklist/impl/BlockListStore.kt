/*
 * Holds one user's block status in a state flow and tells registered listeners, keyed by tag, when
 * an update differs from the current value.
 */
package com.qualatec.multiplatform.blocklist.impl

import blocklist.BlockStatusBean
import listener.BlockListListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger2

class BlockListStore(val userId: String): Logger2 {

    val tag: String = "BlockUser"

    /**
     * Status reads as not blocked with createTime 0 until the first update arrives.
     */
    private val statusFlow: MutableStateFlow<BlockStatusBean> = MutableStateFlow(
        BlockStatusBean(
            userId = userId,
            isBlock = false,
            createTime = 0
        )
    )

    val status: BlockStatusBean
        get() = statusFlow.value

    /**
     * Guarded by this store's lock in both addListener and updateStatus; adding under an existing
     * tag replaces the earlier listener.
     */
    val listeners: MutableMap<String, BlockListListener> = HashMap()

    fun addListener(tag: String, listener: BlockListListener) {
        synchronized(this) {
            listeners.put(tag, listener)
        }
    }

    fun updateStatus(newStatus: BlockStatusBean) {
        // Compared before the flow changes, so an update equal to the current status notifies no
        // one.
        val hasChanged = status != newStatus
        statusFlow.update {
            newStatus
        }
        synchronized(this) {
            if (hasChanged) {
                listeners.forEach {
                    it.value.onChanged(status)
                }
            }
        }
    }
}
