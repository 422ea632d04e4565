/*
 * Incoming-call flow variant that reports reversed media and video-call mode.
 */
package io.rongcloud.beemcall.base.log.tagflow

internal class RelationAudioTagFlow : RelationTagFlow() {

    override fun isReverseMedia(): Boolean {
        return true
    }

    override fun isVideoCall(): Boolean {
        return true
    }

}
