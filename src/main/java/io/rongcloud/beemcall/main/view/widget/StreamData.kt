/*
 * Holds user-id-keyed media tracks and play views plus a canBind flag. isCanBind only mirrors
 * canBind, and equality and hashing use both lists and the flag.
 */
package io.rongcloud.beemcall.main.view.widget

import rtc.engine.api.MediaTrack

class StreamData(
    val streams: List<Pair<String, MediaTrack<*>>>,
    val userViews: List<Pair<String, VideoCallPlayView>>,
    val canBind: Boolean
) {
    val isCanBind: Boolean
        get() = canBind

    /**
     * List comparison is element by element in order, so equal contents in a different order are
     * unequal. Pair equality in turn relies on the track and view types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamData) return false

        if (streams != other.streams) return false
        if (userViews != other.userViews) return false
        if (isCanBind != other.isCanBind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = streams.hashCode()
        result = 31 * result + userViews.hashCode()
        result = 31 * result + isCanBind.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamData(streams=$streams, userViews=$userViews, canBind=$canBind)"
    }

}
