/*
 * Tracks the current audio output route as a SpeakerInfo state flow and lets callers toggle
 * between speakerphone and earpiece. startRouteObserver has to run first: it initialises the
 * engine's route manager with the application, installs a listener that maps each route change to
 * a speakerType and canSwitch flag, and then enables the speaker. refresh reads the latest flow
 * value and asks the RTC engine to turn the speaker on or off. The state itself is written only by
 * the route listener, never by refresh.
 */
package com.qualatec.rtc.meeting

import audioroute.AudioRoute
import callback.AudioRouteListener
import cn.rongcloud.rtc.api.RCRTCEngine
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerType
import app.camera2.LocalDeviceSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import rtc.engine.api.AudioRouteManager as EngineAudioRoutes

class AudioRouteManager : LocalDeviceSource {
    /**
     * Holds a default SpeakerInfo until the first route callback arrives.
     */
    private val mutableDeviceState = MutableStateFlow(SpeakerInfo())
    private val deviceState = mutableDeviceState.asStateFlow()
    override fun observeDevices(): StateFlow<SpeakerInfo> {
        return deviceState
    }
    /**
     * Flips the route: from speakerphone (Default) it disables the speaker, from any other route
     * it enables it; skipped entirely while a headset is connected.
     */
    override fun refresh() {
        if (!EngineAudioRoutes.getInstance().isConnected()) {
            // For example, a current type of Default leads to enableSpeaker(false), while Speaking
            // or Silent leads to enableSpeaker(true).
            val isDefaultSpeaker = observeDevices().value.speakerType == SpeakerType.Default
            RCRTCEngine.getInstance().enableSpeaker(!isDefaultSpeaker)
        }
    }

    fun startRouteObserver(meetingDelegate:MeetingDelegate) {
        EngineAudioRoutes.getInstance().init(meetingDelegate.getApplication())
        EngineAudioRoutes.getInstance().setListener(object : AudioRouteListener {
            // canSwitch is recomputed from isConnected on every callback, so it is false for any
            // route reported while connected; routes not listed below leave the state unchanged.
            override fun onRouteChanged(type: AudioRoute) {
                when (type) {
                    AudioRoute.SPEAKER_PHONE -> {
                        mutableDeviceState.update {
                            it.copy(
                                speakerType = SpeakerType.Default,
                                canSwitch = !EngineAudioRoutes.getInstance().isConnected()
                            )
                        }
                    }
                    AudioRoute.EARPIECE -> {
                        mutableDeviceState.update {
                            it.copy(
                                speakerType = SpeakerType.Speaking,
                                canSwitch = !EngineAudioRoutes.getInstance().isConnected()
                            )
                        }
                    }
                    AudioRoute.HEADSET,
                    AudioRoute.HEADSET_BLUETOOTH,
                    AudioRoute.HEADSET_BLUETOOTH_SCO -> {
                        mutableDeviceState.update {
                            it.copy(
                                speakerType = SpeakerType.Silent,
                                canSwitch = !EngineAudioRoutes.getInstance().isConnected()
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // Called after setListener, so the listener is already installed when this route request
        // is made.
        RCRTCEngine.getInstance().enableSpeaker(true)
    }
}
