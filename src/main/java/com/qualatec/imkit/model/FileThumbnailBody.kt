/*
 * Only fileUrl is required; other fields default to -1, empty strings or false when omitted.
 */
package com.qualatec.imkit.model

data class FileThumbnailBody(
    val fileType: Int = -1,
    val ext: String = "",
    val fileUrl: String,
    val oid: String = "",
    val authType: Int = -1,
    val messageUid: String = "",
    val targetType: Int = -1,
    val targetId: String = "",
    val autoCanReader: Boolean = false,
    val externalOid: String = "",
)
