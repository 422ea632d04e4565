/*
 * Serializable data wrapper holding one non-null, read-only userId string.
 */
package com.qualatec.multiplatform.modules.broadcast.bean

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastUser(
    val userId: String
)
