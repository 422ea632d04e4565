/*
 * Root of the configuration JSON, nesting the call and meeting sections.
 */
package com.qualatec.protocol.config

import com.google.gson.annotations.SerializedName

data class RtcSysConfigEntity(
    @SerializedName("call")
    val call: Call,
    @SerializedName("meeting")
    val meeting: Meeting
)
