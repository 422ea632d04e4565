/*
 * Outgoing single-call flow reporting non-reversed media and video-call mode to CallTagFlow.
 */
package io.rongcloud.beemcall.base.log.tagflow

/**
 *  单人视频呼叫流程
 */
internal class SingleVideoCallTagFlow : CallTagFlow() {

    override fun isReverseMedia(): Boolean {
        return false
    }

    override fun isVideoCall(): Boolean {
        return true
    }

}
