/*
 * Serializable response describing a newly created broadcast list.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import kotlinx.serialization.Serializable

/**
 * name has no default, so default Json decoding needs its key present, even when the value is
 * null.
 */
@Serializable
data class BroadcastCreateResp(
    val id: String,
    val name: String?,
    val oid: String,
    val status: Int,
    val version: Long,
    val creator: String,
    val crtTime: Long
)
