/*
 * Input to shareDocument, giving the file's URL, name and type.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

data class ShareDocInfo(
    val oId: String,
    val fileUrl: String,
    val fileName: String,
    val fileType: String
)
