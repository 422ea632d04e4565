/*
 * Serializable pair of a numeric resource type and its version string.
 */
package com.qualatec.base.status.foundation.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class ResourceReq(
   val resourceType: Long,
   val version: String,
)
