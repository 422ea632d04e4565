/*
 * Holds meeting-related flags, a retry timeout and video settings, each bound to a JSON key.
 */
package com.qualatec.protocol.config

import com.google.gson.annotations.SerializedName

data class Meeting(
    @SerializedName("driveMeetingFlag")
    val driveMeetingFlag: Boolean,
    @SerializedName("recordRetryContinuesTimeout")
    val recordRetryContinuesTimeout: Int,
    @SerializedName("video")
    val video: Video
)
