/*
 * Supplies a kotlinx.serialization serializer for the sealed DeviceError hierarchy, so values
 * typed as the base can be written and read with a class discriminator naming the concrete
 * subclass. The object is itself a zero-argument function, so callers get the serializer by
 * invoking it, and each call builds a new instance.
 */
package meeting.event

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for [MeetingError.DeviceError]. */
@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object DeviceErrorSerializerFactory : () -> KSerializer<MeetingError.DeviceError> {

    /**
     * The class array and the serializer array pair by index, BindViewError with its serializer at
     * 0 and so on, and the library rejects arrays of unequal length. Only the six leaf classes
     * appear: ScreenShareError has no entry of its own, and its five leaves are listed flat by
     * full name.
     */
    override fun invoke(): KSerializer<MeetingError.DeviceError> = SealedClassSerializer(
        "com.qualatec.rtc.meeting.domain.common.event.MeetingError.DeviceError",
        MeetingError.DeviceError::class,
        arrayOf(
            MeetingError.DeviceError.BindViewError::class,
            MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError::class,
            MeetingError.DeviceError.ScreenShareError.StartDocError::class,
            MeetingError.DeviceError.ScreenShareError.StartError::class,
            MeetingError.DeviceError.ScreenShareError.StopDocError::class,
            MeetingError.DeviceError.ScreenShareError.StopError::class,
        ),
        arrayOf(
            MeetingError.DeviceError.BindViewError.serializer(),
            MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StartDocError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StartError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StopDocError.serializer(),
            MeetingError.DeviceError.ScreenShareError.StopError.serializer(),
        ),
        arrayOf(),
    )
}
