/*
 * Flat view of one background's id, selection, download state, image path and load type.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

data class FlattenBackgroundInfo(
    val id: String,
    val isSelected: Boolean,
    val downloadState: BackgroundDownloadState,
    val imagePath: String,
    val backgroundType: BackgroundLoadState
)
