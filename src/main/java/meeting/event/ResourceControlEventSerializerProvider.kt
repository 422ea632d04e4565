/*
 * Produces the polymorphic serializer for ResourceControlEvent, covering its twelve registered
 * subtypes, such as mute, accept, reject, request and permission results. Callers invoke the
 * object like a function to obtain a KSerializer<Any> for encoding or decoding values typed as the
 * sealed base. The concrete subtype is chosen from the value's runtime class when encoding and
 * from the stored subtype serial name when decoding. The cast to Any is unchecked and relies on
 * the file-level suppression.
 */
@file:Suppress("UNCHECKED_CAST")

package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for ResourceControlEvent subtypes.
@OptIn(InternalSerializationApi::class)
object ResourceControlEventSerializerProvider: () -> KSerializer<Any> {
    /**
     * No instance is cached here, so every invocation allocates a fresh serializer along with its
     * internal lookup from subclass to serializer.
     */
    override fun invoke(): KSerializer<Any> {
        // ReceiveAccept and ReceiveCommand use serializers named Serializer, while the rest use
        // suffixed names. When adding or reordering entries, check each serializer against the
        // class at the same index: a swapped pair still compiles, but each of those classes would
        // then be handled by the other's serializer at runtime.
        return SealedClassSerializer("com.qualatec.rtc.meeting.domain.common.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent", MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent::class, arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AcceptResourceSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AuthorizeDocShare::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.MuteAll::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveAccept::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveNotice::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveReject::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveRequest::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.RejectResourceSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.SetCameraPermissionSuccess::class,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.UnMuteAll::class), arrayOf(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AcceptResourceSuccess.AcceptResourceSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AuthorizeDocShare.AuthorizeDocShareSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess.ControlResourceSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.MuteAll.MuteAllSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveAccept.Serializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveCommand.Serializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveNotice.ReceiveNoticeSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveReject.ReceiveRejectSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ReceiveRequest.ReceiveRequestSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.RejectResourceSuccess.RejectResourceSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.SetCameraPermissionSuccess.SetCameraPermissionSuccessSerializer,MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.UnMuteAll.UnMuteAllSerializer)) as KSerializer<Any>
    }
}
