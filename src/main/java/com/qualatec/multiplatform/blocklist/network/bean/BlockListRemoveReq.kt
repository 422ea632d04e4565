/*
 * Serializable request body that carries a list of string ids for a block-list removal.
 */
package com.qualatec.multiplatform.blocklist.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BlockListRemoveReq(
    val ids: List<String>,
)
