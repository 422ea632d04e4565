/*
 * Holds one broadcast user record, serialized by kotlinx.serialization with all seven fields
 * required.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastUser(
    val bid: String,
    val oid: String,
    val uid: String,
    val name: String,
    val logo: String,
    val status: Int,
    val version: Long,
)
