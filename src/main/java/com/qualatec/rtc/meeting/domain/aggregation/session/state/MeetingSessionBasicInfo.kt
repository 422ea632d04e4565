/*
 * Holds a meeting session's basic details as one immutable value, so any update makes a new
 * instance with copy. Every property has a default, so an instance can be built with no arguments.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the property defaults when a field is missing from the input. The
 * nested MeetingState, MeetingDeviceInfo and MeetingSessionShare types must also be serializable
 * for this annotation to compile. pinUid, speakerUid and ticket default to null, while the other
 * strings default to empty.
 */
@Serializable
data class MeetingSessionBasicInfo(
    val meetingId: String = "",
    val obMeetingId: String = "",
    val sessionId: String = "",
    val joinLimit:Int = -1,
    val orgCode: String = "",
    val pinUid: String? = null,
    val hostUid: String = "",
    val speakerUid: String? = null,
    val locked: Boolean = false,
    val anonymousPwd: String = "",
    val shareUrl: String = "",
    val meetingNumber: String = "",
    val meetingTitle: String = "",
    val creatorId: String = "",
    val creatorName: String = "",
    val startTs: Long = 0L,
    val endTs: Long = 0L,
    val supportWebMeeting: Boolean = false,
    val meetingState: MeetingState = MeetingState.Idle,
    val endTime: Long = 0L,
    val hostUids: List<String> = emptyList(),
    val recordId: Long = 0L,
    val isLeaved: Boolean = false,
    val ticket: String? = null,
    val enableWaiting: Boolean = false,
    val joinTime: Long = 0L,
    val meetingDeviceInfo: MeetingDeviceInfo=MeetingDeviceInfo(),
    val shareInfo: MeetingSessionShare = MeetingSessionShare()
)
