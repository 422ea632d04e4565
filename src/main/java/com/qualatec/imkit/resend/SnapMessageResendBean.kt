/*
 * Holds the identifiers, countdown and start time used to resend a message, and checks whether the
 * required identifiers are set.
 */
package com.qualatec.imkit.resend

data class SnapMessageResendBean(
    val messageUid: String = "", // 消息唯一ID
    val targetId: String = "", // 目标ID
    val conversationType: Int = 0, // 会话类型
    val channelId: String = "", // 频道ID
    val countdown: Int = -1, // 倒计时
    val snapStatTime: Long = 0 // 阅后即焚开始时间
) {
    /**
     * Any empty id, or a conversationType left at its default 0, makes the bean invalid; countdown
     * and snapStatTime are not checked.
     */
    fun isInvalid(): Boolean {
        return messageUid.isEmpty() || targetId.isEmpty() || conversationType == 0 || channelId.isEmpty()
    }
}
