/*
 * Picks a flow from two flags: single calls get audio or video flows, others Active or Inactive
 * ones.
 */
package io.rongcloud.beemcall.base.log.tagflow

/**
 *  呼叫流程工厂
 */
internal fun createFlow(isSingle: Boolean, isAudio: Boolean): CallTagFlow {
    return if (isSingle) {
        if (isAudio) SingleAudioCallTagFlow() else SingleVideoCallTagFlow()
    } else {
        if (isAudio) ActiveTagFlow() else InactiveTagFlow()
    }
}
