/*
 * Forwards each received resource row to every registered listener whose stored type matches.
 */
package com.qualatec.base.status.foundation.respository.sync

import com.qualatec.base.status.foundation.network.bean.ResourceRow

object ResourceDispatcher {
    /**
     * Keyed by string. Each value pairs the resource type wanted with the listener that receives
     * it.
     */
    val listeners: MutableMap<String, Pair<Long, ResourceListener>> = mutableMapOf()

    fun dispatch(resourceType: Long, resourceRow: ResourceRow) {
        listeners.forEach {
            if (it.value.first == resourceType) {
                it.value.second.onResourceReceived(resourceRow)
            }
        }
    }
}
