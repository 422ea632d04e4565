/*
 * Names integer meeting state codes, from IDLE at 0 up to ERROR at 2000.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

object MeetingStates {

    val IDLE = 0
    val ON_GOING = 300
    val ENDED = 1000
    val ERROR = 2000

}
