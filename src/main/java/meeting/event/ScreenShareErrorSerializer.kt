/*
 * Builds the kotlinx.serialization serializer for the sealed ScreenShareError family with its five
 * leaves, the same five that DeviceErrorSerializerFactory lists alongside BindViewError. The
 * object is a zero-argument function that constructs a fresh serializer on each invocation.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.DeviceError.ScreenShareError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ScreenShareErrorSerializerFactory : () -> KSerializer<MeetingError.DeviceError.ScreenShareError> {

    /**
     * Entries pair by index, so StopError at 4 maps to StopError.serializer() at 4, and that
     * serializer's serial name becomes the discriminator written on encode and looked up on
     * decode; any leaf added to this family needs an entry here and in the DeviceError factory.
     */
    override fun invoke(): KSerializer<MeetingError.DeviceError.ScreenShareError> = SealedClassSerializer(
        "com.qualatec.rtc.meeting.domain.common.event.MeetingError.DeviceError.ScreenShareError",
        MeetingError.DeviceError.ScreenShareError::class,
        arrayOf(
            MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError::class,
            MeetingError.DeviceError.ScreenShareError.StartDocError::class,
            MeetingError.DeviceError.ScreenShareError.StartError::class,
            MeetingError.DeviceError.ScreenShareError.StopDocError::class,
            MeetingError.DeviceError.ScreenShareError.StopError::class,
        ),
        arrayOf(
            MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StartDocError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StartError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StopDocError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StopError.serializer(),
        ),
        arrayOf(),
    )
}
