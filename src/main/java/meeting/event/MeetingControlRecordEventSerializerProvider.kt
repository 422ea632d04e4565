/*
 * Produces the polymorphic serializer for the seven MeetingControlRecordEvent subtypes, so that
 * values typed as the sealed base can be encoded and decoded as their concrete record event. The
 * object is itself a zero-argument function, so it can be passed to any caller that expects a
 * serializer factory. Each call builds a new SealedClassSerializer instead of reusing one. The
 * result is cast to KSerializer<Any>, an unchecked cast that the file-level suppression silences.
 */
@file:Suppress("UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for MeetingControlRecordEvent subtypes.
@OptIn(InternalSerializationApi::class)
object MeetingControlRecordEventSerializerProvider: () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // The serial name string becomes the descriptor name of the base type. The two arrays must
        // stay equal in length and in the same order, because kotlinx.serialization pairs the Nth
        // class with the Nth serializer and rejects arrays of different lengths when it builds the
        // serializer.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent", MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent::class, arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.EndRecordSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.PauseRecordSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordAudienceTipEvent::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordErrorExitEvent::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordSpaceNotEnoughEvent::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.ResumeRecordSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.StartRecordSuccess::class), arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.EndRecordSuccess.EndRecordSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.PauseRecordSuccess.PauseRecordSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordAudienceTipEvent.RecordAudienceTipEventSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordErrorExitEvent.RecordErrorExitEventSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordSpaceNotEnoughEvent.RecordSpaceNotEnoughEventSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.ResumeRecordSuccess.ResumeRecordSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.StartRecordSuccess.StartRecordSuccessSerializer)) as KSerializer<Any>
    }
}
