/*
 * Share-recording request data where only meetingId must be given; other fields have defaults.
 */
package com.qualatec.ultralib.net.model.meeting.body

data class UltraMeetShareRecordBody(

    var shareType: Int = 0,

    var meetingId: String,

    var recordTaskId: String = ""
)
