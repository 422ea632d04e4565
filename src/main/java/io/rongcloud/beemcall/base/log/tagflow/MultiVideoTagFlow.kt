/*
 * The factory's group non-audio RelationTagFlow, with both flags returning false.
 */
package io.rongcloud.beemcall.base.log.tagflow

class MultiVideoTagFlow : RelationTagFlow() {
    override fun isReverseMedia(): Boolean = false

    override fun isVideoCall(): Boolean = false
}
