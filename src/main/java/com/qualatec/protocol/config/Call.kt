/*
 * Holds call-related flags and video settings parsed from JSON, each field bound to its key by
 * SerializedName.
 */
package com.qualatec.protocol.config

import com.google.gson.annotations.SerializedName

data class Call(
    @SerializedName("acceptCallkitRetry")
    val acceptCallkitRetry: Boolean,
    @SerializedName("acceptDirectConnect")
    val acceptDirectConnect: Boolean,
    @SerializedName("startCheckServer")
    val startCheckServer: Boolean,
    @SerializedName("video")
    val video: Video
)
