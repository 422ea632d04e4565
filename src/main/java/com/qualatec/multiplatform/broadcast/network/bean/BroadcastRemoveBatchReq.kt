/*
 * Serializable request pairing an oid string with a list of broadcastListId strings.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastRemoveBatchReq(
    val oid: String,
    val broadcastListIds: List<String>,
)
