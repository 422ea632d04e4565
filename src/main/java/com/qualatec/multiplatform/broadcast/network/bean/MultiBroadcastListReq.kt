/*
 * Serializable request body that carries several broadcast id strings in one list.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class MultiBroadcastListReq(
    val broadcastIds: List<String>
)
