/*
 * A CallTagFlow with isReverseMedia and isVideoCall both fixed at false.
 */
package io.rongcloud.beemcall.base.log.tagflow

class InactiveTagFlow : CallTagFlow() {
    override fun isReverseMedia(): Boolean = false

    override fun isVideoCall(): Boolean = false
}
