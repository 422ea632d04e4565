/*
 * Serializable settings giving frame rate, size and bitrate bounds twice: once for a tiny stream,
 * once for the normal one.
 */
package com.qualatec.rtc.meeting

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val tinyVideoFPS: Int,
    val tinyVideoHeight: Int,
    val tinyVideoMaxBitrate: Int,
    val tinyVideoMinBitrate: Int,
    val tinyVideoWidth: Int,
    val videoFPS: Int,
    val videoHeight: Int,
    val videoMaxBitrate: Int,
    val videoMinBitrate: Int,
    val videoWidth: Int
)
