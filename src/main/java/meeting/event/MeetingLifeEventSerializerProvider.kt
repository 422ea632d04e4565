/*
 * Builds the polymorphic serializer for the MeetingLifeEvent sealed type and its six registered
 * subtypes, from EndMeetingStart through StartMeetingSuccess. The provider is an object
 * implementing a zero-argument function type, so it can be handed to any caller that expects a
 * serializer factory. It holds no state, and each call returns a new serializer, cast unchecked to
 * KSerializer<Any>.
 */
@file:Suppress("UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for MeetingLifeEvent subtypes.
@OptIn(InternalSerializationApi::class)
object MeetingLifeEventSerializerProvider: () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // Encoding a MeetingLifeEvent whose runtime class is not in this list fails with a
        // serialization error. A new subtype therefore needs a class entry and a serializer entry
        // added at matching positions.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent", MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent::class, arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.EndMeetingStart::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.LeaveMeetingStart::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnEndMeeting::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.StartMeetingSuccess::class), arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.EndMeetingStart.EndMeetingStartSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.JoinMeetingSuccess.JoinMeetingSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.LeaveMeetingStart.LeaveMeetingStartSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnEndMeeting.OnEndMeetingSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting.OnLeaveMeetingSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.StartMeetingSuccess.StartMeetingSuccessSerializer)) as KSerializer<Any>
    }
}
