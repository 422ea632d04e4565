/*
 * Holds a meeting's share details as mutable nullable fields, plus a non-null integer type.
 */
package com.qualatec.common.business.rtc.model

data class ShareBean(
    var anonymousPwd: String?,
    var end: Long?,
    var hostId: String?,
    var hostName: String?,
    var meetingId: String?,
    var meetingNumber: String?,
    var shareUrl: String?,
    var start: Long?,
    var subject: String?,
    var type: Int
)
