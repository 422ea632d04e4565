/*
 * Serializable snapshot of one background, whose defaults give an unselected, not-downloaded entry
 * with an empty imagePath.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundInfo(
    val isSelected: Boolean = false,
    val downloadState: BackgroundDownloadState = BackgroundDownloadState.NotDownloaded,
    val imagePath: String = "",
)
