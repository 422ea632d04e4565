/*
 * Serializable response wrapper holding a list of BroadcastInfoResp entries.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastListResp(
    val broadcastList: List<BroadcastInfoResp>
)
