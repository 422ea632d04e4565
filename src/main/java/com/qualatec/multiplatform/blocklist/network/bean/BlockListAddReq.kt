/*
 * Serializable request body that carries a list of string ids for a block-list add.
 */
package com.qualatec.multiplatform.blocklist.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class BlockListAddReq(
    val ids: List<String>,
)
