/*
 * Serializable request carrying one broadcastListId, the single-id form of
 * BroadcastRemoveBatchReq.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastRemoveReq(
    val broadcastListId: String,
)
