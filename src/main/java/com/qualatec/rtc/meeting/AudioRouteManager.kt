package com.qualatec.rtc.meeting

import cn.rongcloud.rtc.api.RCRTCEngine
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerType
import app.camera2.LocalDeviceSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AudioRouteManager : LocalDeviceSource {
    private val mutableDeviceState = MutableStateFlow(SpeakerInfo())
    private val deviceState = mutableDeviceState.asStateFlow()
    override fun observeDevices(): StateFlow<SpeakerInfo> {
        return deviceState
    }
    /**
     * Flips the route: from speakerphone (Default) it disables the speaker, from any other route
     * it enables it; skipped entirely when c() returns true.
     */
    override fun refresh() {
        if (!h0.d_2.b().c()) {
            val isDefaultSpeaker = observeDevices().value.speakerType == SpeakerType.Default
            RCRTCEngine.getInstance().enableSpeaker(!isDefaultSpeaker)
        }
    }

    fun startRouteObserver(meetingDelegate:MeetingDelegate) {
        // The route observer is initialised with the application before the listener is attached.
        h0.d_2.b().e(meetingDelegate.application)
        h0.d_2.b().g(object : i0.b_2 {
            override fun onRouteChanged(type: m0.d_2) {
                when (type) {
                    // canSwitch always mirrors the same check that gates refresh, so the UI offers
                    // switching exactly when refresh acts.
                    m0.d_2.SPEAKER_PHONE -> {
                        mutableDeviceState.update {
                            it.copy(
                                speakerType = SpeakerType.Default,
                                canSwitch = !h0.d_2.b().c()
                            )
                        }
                    }
                    m0.d_2.EARPIECE -> {
                        mutableDeviceState.update {
                            it.copy(
                                speakerType = SpeakerType.Speaking,
                                canSwitch = !h0.d_2.b().c()
                            )
                        }
                    }
                    m0.d_2.HEADSET,
                    m0.d_2.HEADSET_BLUETOOTH,
                    m0.d_2.HEADSET_BLUETOOTH_SCO -> {
                        mutableDeviceState.update {
                            it.copy(
                                speakerType = SpeakerType.Silent,
                                canSwitch = !h0.d_2.b().c()
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // Called after the listener is attached, so the resulting route change updates the state
        // flow.
        RCRTCEngine.getInstance().enableSpeaker(true)
    }
}
