/*
 * Serializable request naming a file to share by URL, original name and content type, with meeting
 * id and sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class StartShareFileReq(
    val mSeqId: String,
    val meetingId: String,
    val fileUrl: String,
    val origFileName: String,
    val shareOrgId: String,
    val syncVersion: Long,
    val contentType: String
) {
}
