/*
 * Closed set of background choices: none, blur, or an image given by its file path.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

sealed class BackgroundState {
    object NoBackground: BackgroundState()
    data class ImageBackground(val imagePath: String) : BackgroundState()
    object BlurBackground: BackgroundState()
}
