package com.qualatec.rtc.meeting.domain.common

/**
 * Meeting-control constants shared by the domain aggregates.
 */
object MeetingController {
    /**
     * Role code of the host. The waiting-room list request answers with this code when the
     * requester is no longer the host (WaitingRoomUserManager then clears the list).
     * NOTE: value not found in the sources; 1 = host as in the role numbering (host, co-host, member).
     */
    const val ROLE_HOST: Long = 1L
}
