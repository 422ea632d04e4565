package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 会议用户日志: a downloadable file. payload holds the file's bytes; fileName and contentType
 * (the extension) name the file it is saved as.
 */
@Serializable
data class GetMeetingUserLogResp(
    val fileName: String = "",      // 文件名
    val contentType: String = "",   // 文件类型(扩展名)
    val payload: ByteArray = ByteArray(0) // 文件内容
)
