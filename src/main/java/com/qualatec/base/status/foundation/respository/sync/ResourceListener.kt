/*
 * Callback for resource rows that match a subscribed resource type.
 */
package com.qualatec.base.status.foundation.respository.sync

import com.qualatec.base.status.foundation.network.bean.ResourceRow

interface ResourceListener {
    fun onResourceReceived(resourceRow: ResourceRow)
}
