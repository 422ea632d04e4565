/*
 * Builds the kotlinx.serialization serializer for the sealed ResourceControlError family,
 * registering three leaves for accepting, rejecting and requesting a resource. The object is a
 * zero-argument function that returns a newly constructed serializer on every call.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ResourceControlErrorSerializerFactory :
    () -> KSerializer<MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError> {

    /**
     * The class array and the serializer array must line up by position, RequestResourceError at
     * index 2 with its serializer at index 2; unequal lengths are rejected at construction.
     * Encoding a value whose runtime class is absent from the class array throws, and the empty
     * last array means no class annotations.
     */
    override fun invoke(): KSerializer<MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError> =
        SealedClassSerializer(
            "com.qualatec.rtc.meeting.domain.common.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError",
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError::class,
            arrayOf(
                MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError::class,
                MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError::class,
                MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError::class,
            ),
            arrayOf(
                MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError.serializer(),
                MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError.serializer(),
                MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError.serializer(),
            ),
            arrayOf(),
        )
}
