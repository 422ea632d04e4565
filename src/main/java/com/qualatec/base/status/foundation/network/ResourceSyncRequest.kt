/*
 * Serializable request naming one resource table and the table version the caller already holds.
 */
package com.qualatec.base.status.foundation.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceSyncRequest(
   @SerialName("tableName")
   val resTable: String,
   @SerialName("version")
   val resTableVersion: String?,
)
