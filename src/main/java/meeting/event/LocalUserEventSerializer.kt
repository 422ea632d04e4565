/*
 * Assembles the polymorphic serializer for the LocalUserEvent sealed hierarchy by pairing each
 * listed subclass with a serializer, so an event is written under its subclass's serial name and
 * read back as that subclass. The opt-in and suppression permit the internal-API
 * SealedClassSerializer constructor and the internal ObjectSerializer. Object subclasses get
 * ObjectSerializer instances built inline, while CameraPermissionChanged and UserRoleChanged use
 * their own serializer() functions.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the sealed-class serializer of [MeetingEvent.MeetingSessionEvent.LocalUserEvent] with all of its subclasses. */
object LocalUserEventSerializer : () -> KSerializer<MeetingEvent.MeetingSessionEvent.LocalUserEvent> {
    /**
     * Returns a newly constructed serializer on every call, and nothing is cached between calls.
     */
    public override operator fun invoke(): KSerializer<MeetingEvent.MeetingSessionEvent.LocalUserEvent> {
        // The class array and the serializer array are matched by position, so a class added to
        // the first needs its serializer at the same index in the second. SealedClassSerializer
        // rejects arrays of different lengths. With a default Json, encoding PublishSuccess yields
        // an object holding only a type field set to its serial name. Decoding a type name absent
        // from this list fails, and the trailing empty array means no annotations on the sealed
        // class.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent", MeetingEvent.MeetingSessionEvent.LocalUserEvent::class, arrayOf(MeetingEvent.MeetingSessionEvent.LocalUserEvent.CameraPermissionChanged::class, MeetingEvent.MeetingSessionEvent.LocalUserEvent.ForceOpenCameraTimeOut::class, MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess::class, MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishSuccess::class, MeetingEvent.MeetingSessionEvent.LocalUserEvent.StartPublish::class, MeetingEvent.MeetingSessionEvent.LocalUserEvent.UnPublishShareSuccess::class, MeetingEvent.MeetingSessionEvent.LocalUserEvent.UserRoleChanged::class), arrayOf(MeetingEvent.MeetingSessionEvent.LocalUserEvent.CameraPermissionChanged.serializer(), ObjectSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.ForceOpenCameraTimeOut", MeetingEvent.MeetingSessionEvent.LocalUserEvent.ForceOpenCameraTimeOut, arrayOf<Annotation>()), ObjectSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess", MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishShareSuccess, arrayOf<Annotation>()), ObjectSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishSuccess", MeetingEvent.MeetingSessionEvent.LocalUserEvent.PublishSuccess, arrayOf<Annotation>()), ObjectSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.StartPublish", MeetingEvent.MeetingSessionEvent.LocalUserEvent.StartPublish, arrayOf<Annotation>()), ObjectSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.LocalUserEvent.UnPublishShareSuccess", MeetingEvent.MeetingSessionEvent.LocalUserEvent.UnPublishShareSuccess, arrayOf<Annotation>()), MeetingEvent.MeetingSessionEvent.LocalUserEvent.UserRoleChanged.serializer()), arrayOf<Annotation>())
    }

}
