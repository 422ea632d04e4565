/*
 * Holds nullable name, logo, status code and follow flag, defaulting to empty, zero and false.
 */
package com.qualatec.im.conversation.officialaccount

data class OfficialAccountUiState (
    val officialAccountName: String? = "",
    val officialAccountLogo: String? = "",
    val officialAccountActiveStatus: Int? = 0,
    val isFollow : Boolean? = false
)
