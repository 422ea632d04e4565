/*
 * Serializable meeting settings: background images, a drive-meeting flag, a record retry timeout
 * and a Video value.
 */
package com.qualatec.rtc.meeting

import kotlinx.serialization.Serializable

@Serializable
data class MeetingProp(
    val bgImages: List<BgImage>,
    val driveMeetingFlag: Boolean,
    val recordRetryContinuesTimeout: Int,
    val video: Video
)
