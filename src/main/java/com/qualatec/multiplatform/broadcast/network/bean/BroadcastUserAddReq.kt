/*
 * Request pairing a list id with member strings to add.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastUserAddReq(
    val broadcastListId: String,
    val broadcastListMember: List<String>
)
