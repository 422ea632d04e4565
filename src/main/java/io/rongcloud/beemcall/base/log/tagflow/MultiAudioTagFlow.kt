/*
 * The factory's group audio RelationTagFlow, reversed media true, video false.
 */
package io.rongcloud.beemcall.base.log.tagflow

class MultiAudioTagFlow : RelationTagFlow() {
    override fun isReverseMedia(): Boolean = true

    override fun isVideoCall(): Boolean = false
}
