/*
 * Holds the single id that the client inserts into the request URL path.
 */
package com.qualatec.multiplatform.officialaccount.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class OfficialAccountInfoReq(
    val officialAccountId: String
)
