/*
 * Forwards only document-share receive commands that another user sent about the local user and
 * that are not turning it on; all other control events are dropped.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import kotlinx.coroutines.flow.FlowCollector
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent

class RemoteRequestFilter(
    private val downstream: FlowCollector<MeetingControlEvent>,
    private val meetingSession: MeetingSessionImpl<*>
) : FlowCollector<MeetingControlEvent> {

    /**
     * The local user is looked up from the session on every check, not held by this filter.
     */
    override suspend fun emit(value: MeetingControlEvent) {
        when (value) {
            is ResourceControlEvent.ReceiveCommand -> {
                //只转发其他用户发给本地用户的文档共享命令
                if (value.resourceType == ResourceType.DocumentShare
                    && value.resourceUserId == meetingSession.getLocalUser().userId
                    && value.fromUserId != meetingSession.getLocalUser().userId
                ) {
                    // Commands whose isOn() is true are dropped here, so only the off direction of
                    // such a request reaches downstream.
                    if (!value.isOn()) {
                        downstream.emit(value)
                    }
                }

            }
            else -> Unit
        }
    }

}
