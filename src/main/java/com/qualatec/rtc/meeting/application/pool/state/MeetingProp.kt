/*
 * Holds meeting-wide properties; video permission starts as Denied unless a value is given.
 */
package com.qualatec.rtc.meeting.application.pool.state

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission

data class MeetingProp constructor(
    val videoPermission: VideoPermission = VideoPermission.Denied
)
