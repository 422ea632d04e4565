package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import kotlinx.serialization.Serializable

/**
 * Defaults describe a muted, silent mic that is published and has permission, so isOpened starts
 * false.
 */
@Serializable
data class MicAudioInfo(
    val isMuted: Boolean = true,
    val isSpeaking: Boolean = false,
    val audioLevel: Int = 0,
    val isNetworkBad: Boolean = false,
    val publishState: StreamState.PublishState = StreamState.PublishState.Published,
    val hasMicPermission: Boolean = true,
) {
    // Serialized, but derived from isMuted and left out of equals, hashCode, toString and copy.
    val isOpened: Boolean = !isMuted
}
