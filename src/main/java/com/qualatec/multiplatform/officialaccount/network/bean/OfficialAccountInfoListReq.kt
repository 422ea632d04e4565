/*
 * Serializable wrapper holding a list of official account id strings.
 */
package com.qualatec.multiplatform.officialaccount.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class OfficialAccountInfoListReq(
    val ids: List<String>
)
