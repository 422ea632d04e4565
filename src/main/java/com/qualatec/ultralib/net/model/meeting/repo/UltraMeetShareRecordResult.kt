/*
 * Details of a shared recording: subject, start and end times, link and view password, all
 * required.
 */
package com.qualatec.ultralib.net.model.meeting.repo

data class UltraMeetShareRecordResult(

    var subject: String,

    var startTime: Long,

    /**
     * 会议结束时间
     */
    var endTime: Long,

    var recordUrl: String,

    var viewPassword: String,

    )
