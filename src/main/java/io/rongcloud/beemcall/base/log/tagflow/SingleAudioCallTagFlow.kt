/*
 * Outgoing single-call flow reporting reversed media and video-call mode to CallTagFlow.
 */
package io.rongcloud.beemcall.base.log.tagflow

/**
 * 单人语音呼叫流程
 */
internal class SingleAudioCallTagFlow : CallTagFlow() {

    override fun isReverseMedia(): Boolean {
        return true
    }

    override fun isVideoCall(): Boolean {
        return true
    }

}
