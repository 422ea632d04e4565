/*
 * Serializable singleton RtcError for a failed camera switch; it carries no error code.
 */
package app.rtc.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.common.domain.rtc.RtcError.CameraError.SwitchCameraError")
object SwitchCameraError : RtcError()
