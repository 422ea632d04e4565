/*
 * Holds encoding targets for two video streams, a tiny one and a main one, each bound to a JSON
 * key.
 */
package com.qualatec.protocol.config

import com.google.gson.annotations.SerializedName

/**
 * Each stream carries a frame rate, width, height and a minimum and maximum bitrate, all taken as
 * given from the JSON.
 */
data class Video(
    @SerializedName("tinyVideoFPS")
    val tinyVideoFPS: Int,
    @SerializedName("tinyVideoWidth")
    val tinyVideoWidth: Int,
    @SerializedName("tinyVideoHeight")
    val tinyVideoHeight: Int,
    @SerializedName("tinyVideoMaxBitrate")
    val tinyVideoMaxBitrate: Int,
    @SerializedName("tinyVideoMinBitrate")
    val tinyVideoMinBitrate: Int,
    @SerializedName("videoFPS")
    val videoFPS: Int,
    @SerializedName("videoWidth")
    val videoWidth: Int,
    @SerializedName("videoHeight")
    val videoHeight: Int,
    @SerializedName("videoMaxBitrate")
    val videoMaxBitrate: Int,
    @SerializedName("videoMinBitrate")
    val videoMinBitrate: Int
)
