/*
 * Serializable response body whose members property holds a list of BroadcastUser entries.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastUserListResp(
    val members: List<BroadcastUser>
)
