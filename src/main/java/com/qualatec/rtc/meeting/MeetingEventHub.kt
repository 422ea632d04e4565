/*
 * Serves as the meeting's event and error hub by wrapping a single InternalFlowable. Each emit,
 * collect, remove, flow accessor, coroutineContext and release call goes straight to that
 * instance, so anything emitted here reaches the subscribers of errors() or events(). The only
 * logic of its own is isRecording, which comes from the delegate's isDebugMode().
 */
package com.qualatec.rtc.meeting

import app.error2.ErrorCategory
import app.error2.MessageError
import app.rtc.meeting.RtcMeetingExtension
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class MeetingEventHub(private val meetingDelegate: MeetingDelegate): RtcMeetingExtension, FlowHub<ErrorCategory, MessageError> {
    /**
     * It is created along with the hub and never replaced, so every method below works on this
     * same instance.
     */
    private val eventHub: InternalFlowable<ErrorCategory, MessageError> = InternalFlowable()

    /**
     * Read from the delegate on each access, so a change to isDebugMode() shows at the next read.
     */
    override val isRecording: Boolean
        get() = meetingDelegate.isDebugMode()

    /**
     * It is read from eventHub on each access and is not stored here.
     */
    override val coroutineContext: CoroutineContext get() = eventHub.coroutineContext


    override fun emitError(error: MessageError) {
        eventHub.emitError(error)
    }

    override fun emitEvent(event: ErrorCategory) {
        eventHub.emitEvent(event)
    }

    override fun remove(flowable: EventFlowSource<ErrorCategory, MessageError>) {
        eventHub.remove(flowable)
    }

    override fun errors(): SharedFlow<MessageError> {
        return eventHub.errors()
    }

    override fun events(): SharedFlow<ErrorCategory> {
        return eventHub.events()
    }

    /**
     * Hands the source and the scope to eventHub unchanged. How the collection is run is decided
     * by eventHub.
     */
    override fun collect(flowable: EventFlowSource<out ErrorCategory, out MessageError>,scope: CoroutineScope) {
        eventHub.collect(flowable,scope)
    }

    /**
     * Releases the wrapped eventHub. The same hub is released for every caller of errors() or
     * events().
     */
    override fun release() {
        eventHub.release()
    }

}
