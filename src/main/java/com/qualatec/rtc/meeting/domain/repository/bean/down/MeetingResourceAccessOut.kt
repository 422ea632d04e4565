/*
 * Serializable holder for a meeting's three integer permission flags (mute-all, whether users may
 * unmute themselves, camera access), with companion constants naming the values each flag takes.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class MeetingResourceAccessOut(
    val muteAllState : Int,
    val enableUserUnMute : Int,
    val cameraAccessState : Int
) {
    companion object{
        /**
         * Camera access has three values, with 0 meaning unknown, while the two mute flags are
         * plain on/off.
         */
        const val CAMERA_ACCESS_STATE_UNKNOWN =0
        const val CAMERA_ACCESS_STATE_ALLOWED =1
        const val CAMERA_ACCESS_STATE_DENIED =2

        const val MUTE_ALL_STATE_UNMUTE =0
        const val MUTE_ALL_STATE_MUTE = 1

        const val ENABLE_USER_UNMUTE_STATE_DISABLE = 0
        const val ENABLE_USER_UNMUTE_STATE_ENABLE =1
    }
}
