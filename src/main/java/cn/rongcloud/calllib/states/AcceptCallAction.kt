package cn.rongcloud.calllib.states

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback

/**
 * 接听动作，isAccept 为 true 表示同意，false 表示拒绝
 */
data class AcceptCallAction(val callId: String, val callback: IRCCallResultCallback, val isAccept: Boolean) {
}
