/*
 * Defines a closed set of meeting events, so a when over MeetingEvent can cover every subtype
 * exhaustively.
 */
package com.qualatec.rtc.meetingkit.start

import com.qualatec.protocol.rtc.interf.MediaParams
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

sealed class MeetingEvent {

    class ShowEvent(val show: Boolean) : MeetingEvent()
    class OrgInfoEvent(val isCreater: Boolean, val orgCode: String) : MeetingEvent()
    class BasicInfoUpdated(val basicInfo: MeetingSessionBasicInfo) : MeetingEvent()
    /**
     * Compares and hashes by updateId alone, so two separately created events with the same id are
     * equal. ShowEvent, OrgInfoEvent, BasicInfoUpdated and EmptyEvent keep identity equality.
     */
    class BackgroundUpdated(val updateId: String) : MeetingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackgroundUpdated) return false

            if (updateId != other.updateId) return false

            return true
        }

        override fun hashCode(): Int {
            return updateId.hashCode()
        }

        override fun toString(): String {
            return "BackgroundUpdated(updateId=$updateId)"
        }
    }

    /**
     * The data classes here compare by all their constructor values.
     */
    data class TitleEvent(val titleOrId: String, val selection: Int) : MeetingEvent()

    data class JoinOldMeeting(val meetingNum: String, val mediaParams: MediaParams) : MeetingEvent()

    class EmptyEvent : MeetingEvent()
}
