package io.rongcloud.beemcall.main.utils

/**
 * The ids may be null.
 */
class CallInfo(
    /** 是否是拨打   */
    val outgoing: Boolean,
    /** 是否是音频呼叫  */
    val isAudio: Boolean,
    /** 用户 id  */
    val targetId: String?, val callId: String?
)
