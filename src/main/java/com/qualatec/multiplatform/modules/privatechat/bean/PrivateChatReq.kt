/*
 * Serializable request identifying a private chat by channel, conversation type and both user ids,
 * without a delay field.
 */
package com.qualatec.multiplatform.modules.privatechat.bean

import kotlinx.serialization.Serializable

@Serializable
data class PrivateChatReq(
    val channelId: String,
    val conversationType: Long,
    val selfUserId: String,
    val otherUserId: String,
) {
    val combineTargetId: String
        get() = PrivateChatStatus.getCombineTargetId(channelId, conversationType, selfUserId, otherUserId)

    /**
     * Built from combineTargetId, so each read makes two PrivateChatStatus calls.
     */
    val cacheKey: String
        get() = PrivateChatStatus.getCacheKey(channelId, conversationType, combineTargetId)
}
