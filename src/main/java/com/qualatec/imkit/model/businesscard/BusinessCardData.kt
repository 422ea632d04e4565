/*
 * Holds card fields, all nullable except profileType; only region is a var and can be reassigned.
 */
package com.qualatec.imkit.model.businesscard

data class BusinessCardData(
    val url: String?,
    val profileType: Int,
    var region: String?,
    val mobile: String?,
    val nickName: String?,
    val avatarUrl: String?,
    val teamName: String?,
    val departments: ArrayList<String>?
)
