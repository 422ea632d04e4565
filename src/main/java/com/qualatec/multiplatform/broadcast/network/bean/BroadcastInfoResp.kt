/*
 * Serializable response describing one broadcast list, with an Int status and Long version and
 * crtTime values.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastInfoResp(
    val id: String,
    val name: String,
    val oid: String,
    val status: Int,
    val version: Long,
    val creator: String,
    val crtTime: Long,
)
