package io.rongcloud.beemcall.main.view.window.view

/**
 * What the floating call window shows: the speaker route, the status or duration text, the
 * network quality and whether the current user sends audio and video. Without video the window
 * shows the audio layout.
 */
data class FloatViewState(
    val speakerOn: Boolean,
    val timeText: String,
    val networkQuality: Int,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean,
) {
    val isAudioOnly: Boolean
        get() = !videoEnabled
}
