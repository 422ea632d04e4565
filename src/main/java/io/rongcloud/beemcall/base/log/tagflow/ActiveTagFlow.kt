/*
 * A CallTagFlow whose isReverseMedia returns true and isVideoCall returns false.
 */
package io.rongcloud.beemcall.base.log.tagflow

class ActiveTagFlow : CallTagFlow() {
    override fun isReverseMedia(): Boolean = true

    override fun isVideoCall(): Boolean = false
}
