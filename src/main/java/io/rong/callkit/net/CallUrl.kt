/*
 * Relative endpoint paths used by the CallService annotations; Retrofit resolves them against its
 * base URL.
 */
package io.rong.callkit.net

object CallUrl {
    const val FACE_LIST = "ar/v1/face/list"
    const val GESTURE_LIST = "ar/v1/gesture/list"
    const val BEAUTY_LIST = "ar/v1/beauty/list"
    const val KICK_CALL = "user/v1/device/kickCall"
}
