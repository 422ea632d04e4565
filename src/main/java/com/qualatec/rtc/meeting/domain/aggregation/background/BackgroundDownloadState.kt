/*
 * Lists the stages a background download can be in, each serializable with kotlinx.serialization.
 * Only Downloaded carries data, a url and an md5 string, and BackgroundInfo starts from
 * NotDownloaded.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import kotlinx.serialization.Serializable

@Serializable
sealed class BackgroundDownloadState {

    @Serializable
    object Idle: BackgroundDownloadState()

    @Serializable
    object Loading: BackgroundDownloadState()

    @Serializable
    object Failed: BackgroundDownloadState()

    @Serializable
    data class Downloaded(val url: String, val md5: String): BackgroundDownloadState()

    @Serializable
    object Cancelled: BackgroundDownloadState()

    @Serializable
    object Downloading: BackgroundDownloadState()

    @Serializable
    object NotDownloaded: BackgroundDownloadState()
}
