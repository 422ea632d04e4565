package com.qualatec.multiplatform.officialaccount.network.bean

import kotlinx.serialization.Serializable

/**
 * 公众号信息。
 */
@Serializable
public data class OfficialAccountInfoResp(
    val id: String,
    val name: String,
    val logo: String,
    val description: String,
    val status: Int,
    val certifiedMark: Int,
    val certifiedName: String,
    val oid: String,
    val crtTime: Long,
    val uptTime: Long,
)
