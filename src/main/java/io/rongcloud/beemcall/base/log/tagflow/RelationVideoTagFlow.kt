/*
 * Incoming-call flow variant reporting non-reversed media and video-call mode.
 */
package io.rongcloud.beemcall.base.log.tagflow

internal class RelationVideoTagFlow : RelationTagFlow() {

    override fun isReverseMedia(): Boolean {
        return false
    }

    override fun isVideoCall(): Boolean {
        return true
    }

}
