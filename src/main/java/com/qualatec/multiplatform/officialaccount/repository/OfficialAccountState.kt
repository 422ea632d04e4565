/*
 * Holds the fields of one official account as read back from stored rows, plus follow status.
 */
package com.qualatec.multiplatform.officialaccount.repository

data class OfficialAccountState(
    var name: String? = null,
    var logo: String? = null,
    var status: Int? = null,
    var certifiedMark: Int? = null,
    var certifiedName: String? = null,
    var crtTime: Long? = null,
    var follow: Boolean? = false,
    var desc: String? = null,
)
