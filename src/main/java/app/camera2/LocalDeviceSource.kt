package app.camera2

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerInfo
import kotlinx.coroutines.flow.n0_2

interface LocalDeviceSource {
    fun observeDevices(): n0_2<SpeakerInfo>
    /**
     * refresh returns no value or callback to signal completion.
     */
    fun refresh()
}
