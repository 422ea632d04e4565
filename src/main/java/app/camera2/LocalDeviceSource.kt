/*
 * Exposes current speaker info as a StateFlow, alongside a refresh trigger.
 */
package app.camera2

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerInfo
import kotlinx.coroutines.flow.StateFlow

interface LocalDeviceSource {
    fun observeDevices(): StateFlow<SpeakerInfo>
    fun refresh()
}
