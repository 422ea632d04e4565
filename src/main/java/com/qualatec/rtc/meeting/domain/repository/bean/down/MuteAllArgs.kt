/*
 * Serializable integer flags for mute-all and user self-unmute, sent under matching serial names.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MuteAllArgs(
    @SerialName("allMuteState")
    val allMuteState: Int,
    @SerialName("enableUserUnMute")
    val enableUserUnMute: Int
)
