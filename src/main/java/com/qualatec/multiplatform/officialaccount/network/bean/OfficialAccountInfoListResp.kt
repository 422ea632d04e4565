/*
 * Serializable reply holding a list of account info entries under applications.
 */
package com.qualatec.multiplatform.officialaccount.network.bean

import kotlinx.serialization.Serializable

@Serializable
data class OfficialAccountInfoListResp(
    val applications: List<OfficialAccountInfoResp>
)
