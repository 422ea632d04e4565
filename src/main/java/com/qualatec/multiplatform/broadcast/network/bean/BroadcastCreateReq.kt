/*
 * Serializable request body for creating a broadcast list under an oid.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

/**
 * broadcastListName can be left out and then defaults to null.
 */
@Serializable
data class BroadcastCreateReq (
    val oid: String,
    val broadcastListMember: List<String>,
    val broadcastListName: String? = null
)
