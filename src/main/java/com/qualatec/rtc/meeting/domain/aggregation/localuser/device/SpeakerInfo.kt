/*
 * Speaker state whose defaults are SpeakerType.Default, level 0 and switching allowed.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

data class SpeakerInfo(
    val speakerType: SpeakerType = SpeakerType.Default,
    val speakerLevel: Int = 0,
    val canSwitch: Boolean = true
) {
    val isDefaultSpeaker: Boolean get() = speakerType == SpeakerType.Default
}
