/*
 * Serializable record of one saved background: its image path, custom flag, and optional download
 * url, md5 and state.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import kotlinx.serialization.Serializable

@Serializable
data class DownloadedCache(
    val id: String,
    val imagePath: String,
    val isCustom: Boolean,
    val url: String? = "",
    val md5: String? = "",
    val isDownloaded: Boolean? = null
)
