/*
 * Pairs a file URL with a file name.
 */
package com.qualatec.rtc.meeting.application.pool.module.share.bean

data class ShareDocNameParams(
    val fileUrl: String,
    val fileName: String,
)
