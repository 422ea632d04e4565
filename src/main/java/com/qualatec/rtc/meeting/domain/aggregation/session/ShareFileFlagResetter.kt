/*
 * Callable that clears the share-file flag whenever it gets a control event, whatever that event
 * is.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session

import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class ShareFileFlagResetter(private val shareFileFlow: MutableSharedFlow<Boolean>) {
    suspend operator fun invoke(it: MeetingControlEvent) {
        // MutableSharedFlow.emit suspends while subscribers' buffers are full.
        shareFileFlow.emit(false)
    }

}
