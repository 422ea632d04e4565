/*
 * One ShareFile row; only fileUrl and origFileName cannot be null.
 */
package com.qualatec.rtc.meeting.db

data class ShareFile(
    val seqId: String?,
    val fileUrl: String,
    val origFileName: String,
    val contentType: String?,
    val shareUserId: String?,
    val shareUserName: String?,
)
