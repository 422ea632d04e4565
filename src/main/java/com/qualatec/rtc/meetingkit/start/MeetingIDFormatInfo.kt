/*
 * Mutable formatting state for a meeting number field; mode defaults to MODE_THREE.
 */
package com.qualatec.rtc.meetingkit.start

data class MeetingIDFormatInfo constructor(
    var curIndex: Int = 0,
    var beforeText: String = "",
    var beforeStart: Int = 0,
    var mode: Int = ModeConstants.MODE_THREE
)
