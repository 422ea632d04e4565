/*
 * Serializable record of one background image: its id, md5 and url.
 */
package com.qualatec.rtc.meeting

import kotlinx.serialization.Serializable

@Serializable
data class BgImage(
    val id: String,
    val md5: String,
    val url: String
)
