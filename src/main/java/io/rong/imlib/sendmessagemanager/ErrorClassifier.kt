/*
 * Classifies send-failure error codes with two stateless integer checks. One decides whether a
 * failure must not be retried, and the other whether it comes from a lost network channel.
 */
package io.rong.imlib.sendmessagemanager

import io.rong.imlib.IRongCoreEnum

/**
 * 错误分类器
 * 
 * 职责：
 * 1. 判断错误是否可重试
 * 2. 判断是否为网络异常
 */
object ErrorClassifier {
    
    /**
     * 判断错误码是否为不可重试异常
     *
     * 不可重试异常包括：
     * 1. [20000,30000) 区间内的错误码
     * 2. 其他特定异常码
     *
     * @param errorCode 错误码
     * @return true表示不可重试，false表示可重试
     */
    fun isNonRetryableError(errorCode: Int): Boolean {
        // The range arm is tested first, so any code from 20000 through 29999 returns true, for
        // example 25000. A named code that also lies in that range is caught by the range arm, and
        // the result is true either way. An unlisted code outside it, such as 30001, falls to else
        // and returns false.
        return when (errorCode) {
            // 错误码满足[20000,30000)区间
            in 20000..29999 -> true
            
            // 消息大小超限
            IRongCoreEnum.CoreErrorCode.RC_MSG_SIZE_OUT_OF_LIMIT.code -> true
            
            // 用户被禁用
            IRongCoreEnum.CoreErrorCode.RC_CONN_USER_BLOCKED.code -> true
            
            // 应用被封禁或删除
            IRongCoreEnum.CoreErrorCode.RC_CONN_APP_BLOCKED_OR_DELETED.code -> true
            
            // 参数错误
            IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.code -> true
            
            // 被黑名单拒绝
            IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST.code -> true
            
            // 目标密钥变化
            IRongCoreEnum.CoreErrorCode.TARGET_KEY_CHANGED.code -> true
            
            // 业务层无 E2EE 会话
            IRongCoreEnum.CoreErrorCode.BIZ_NO_E2EE_SESSION.code -> true
            
            // GIF消息超限
            IRongCoreEnum.CoreErrorCode.RC_GIF_MSG_SIZE_LIMIT_EXCEED.code -> true
            
            // 视频消息时长超限
            IRongCoreEnum.CoreErrorCode.RC_SIGHT_MSG_DURATION_LIMIT_EXCEED.code -> true
            
            // 视频压缩失败
            IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.code -> true
            
            // 其他错误默认可重试
            else -> false
        }
    }
    
    /**
     * 判断是否为网络不可用或连接异常
     * 
     * @param errorCode 错误码
     * @return true 表示网络不可用，false 表示其他错误
     */
    fun isNetworkUnavailable(errorCode: Int): Boolean {
        // Only these two codes count as network loss. Every other code returns false, including
        // the ones isNonRetryableError accepts, so the two checks answer separate questions and
        // can be combined freely.
        return errorCode == IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID.code || 
               errorCode == IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code
    }
}
