package io.rongcloud.beemcall.main.view.window.view

/**
 * What the floating call window shows: the speaker route, the status or duration text, the
 * network quality, whether the current user sends audio and video, and whether the call is
 * connected. Without video the window shows the audio layout.
 */
data class FloatViewState(
    val speakerOn: Boolean,
    val timeText: String,
    val networkQuality: Int,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean,
    val isConnected: Boolean = false,
) {
    val isAudioOnly: Boolean
        get() = !videoEnabled
}
