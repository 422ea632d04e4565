/*
 * Groups a file's URL, name and type with oId.
 */
package com.qualatec.rtc.meeting.application.pool.module.share.bean

data class ShareDocParams(
    val oId: String,
    val fileUrl: String,
    val fileName: String,
    val fileType: String,
)
