/*
 * Serializable shared-file record: URL and original name are non-null, while content type and
 * sharer details may be null.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class ShareFileDTO(
    val fileUrl: String,
    val origFileName: String,
    val contentType: String?,
    val shareUserId: String?,
    val shareUserName: String?
)
