package io.rongcloud.beemcall.calllog.mainlist.view

/**
 * The media a call to be started may use: audio only, video only, or either (the selector lets
 * the user choose).
 */
enum class MediaType {
    AUDIO,
    VIDEO,
    AUDIO_VIDEO
}
