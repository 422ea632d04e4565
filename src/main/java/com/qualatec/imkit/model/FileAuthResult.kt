/*
 * All nine fields default to an empty string or zero, so FileAuthResult() needs no arguments.
 */
package com.qualatec.imkit.model

data class FileAuthResult(
    val messageUid: String = "",
    val originUrl: String = "",
    val gid: String = "",
    val oid: String = "",
    val targetType: Int = 0,
    val targetId: String = "",
    val role: Int = 0,
    val selfRole: Int = 0,
    val ts: String = "",
)
