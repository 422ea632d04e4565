/*
 * Serializable request pairing one broadcastListId with a list of member strings, both required.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastUserRemoveReq(
    val broadcastListId: String,
    val broadcastListMember: List<String>
)
