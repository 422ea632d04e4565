package com.qualatec.rtc.meeting.domain.aggregation.background

import kotlinx.serialization.Serializable

@Serializable
sealed class BackgroundDownloadState {

    object Idle: BackgroundDownloadState()

    object Loading: BackgroundDownloadState()

    object Failed: BackgroundDownloadState()

    /**
     * The only state that carries data: the url and its md5 checksum.
     */
    data class Downloaded(val url: String, val md5: String): BackgroundDownloadState()

    object Cancelled: BackgroundDownloadState()

    object Downloading: BackgroundDownloadState()

    object NotDownloaded: BackgroundDownloadState()
}
