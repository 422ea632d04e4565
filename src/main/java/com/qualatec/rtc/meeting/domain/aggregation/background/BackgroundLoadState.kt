/*
 * Four load outcomes with no data; unlike BackgroundDownloadState, none is marked serializable.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

sealed class BackgroundLoadState {
    object Loading: BackgroundLoadState()
    object Empty: BackgroundLoadState()
    object Error: BackgroundLoadState()
    object Success: BackgroundLoadState()
}
