/*
 * Sealed call state type; its single case, CallStateIdle, is emitted by PageInfoManager after a
 * layout reset.
 */
package io.rongcloud.beemcall.main.model

sealed class CallState {


    /**
     * 无呼叫状态
     */
    object CallStateIdle:CallState()
}
