/*
 * Three singleton speaker states, so a when over SpeakerType can be exhaustive.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

sealed class SpeakerType {
    /**
     * 说话
     */
    object Speaking : SpeakerType()

    /**
     * 沉默
     */
    object Silent : SpeakerType()

    /**
     * 默认
     */
    object Default : SpeakerType()
}
