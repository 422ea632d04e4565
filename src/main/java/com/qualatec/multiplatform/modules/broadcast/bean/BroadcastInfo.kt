/*
 * Serializable data record of an id, nullable name, orgId and createTime (defaulting to 0), whose
 * internal setters reassign the first three properties.
 */
package com.qualatec.multiplatform.modules.broadcast.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastInfo(
    var id: String,
    var name: String?,
    var orgId: String,
    var createTime: Long = 0,
) {
    internal fun setId(id: String) {
        this.id = id
    }

    internal fun setName(name: String?) {
        this.name = name
    }

    internal fun setOId(orgId: String) {
        this.orgId = orgId
    }
}
