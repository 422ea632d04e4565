package com.qualatec.protocol.rtc.model

/**
 * 创建会议后返回的信息，用于分享
 *
 */

data class ShareBean (
    var anonymousPwd: String?,
    var end: Long?,
    var hostId: String?,
    var hostName: String?,
    var meetingId: String?,
    var meetingNumber: String?,
    var shareUrl: String?,
    var start:Long?,
    var subject: String?,
    var type:Int
)
