/*
 * Numeric format modes; MeetingIDFormatInfo defaults to MODE_THREE.
 */
package com.qualatec.rtc.meetingkit.start

object ModeConstants {
    // 会议号输入框的格式模式
    const val MODE_ONE = 1
    const val MODE_TWO = 2
    const val MODE_THREE = 3
    const val MODE_FOUR = 4
}
