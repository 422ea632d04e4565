/*
 * Serializable request naming a private chat by channel, conversation type and both users, with a
 * kick-out message delay.
 */
package com.qualatec.multiplatform.modules.privatechat.bean

import kotlinx.serialization.Serializable

@Serializable
data class KickOutMsgDelayReq(
    val channelId: String,
    val conversationType: Long,
    val selfUserId: String,
    val otherUserId: String,
    val kickOutMessageDelay: Long
) {
    val combineTargetId: String
        get() = PrivateChatStatus.getCombineTargetId(channelId, conversationType, selfUserId, otherUserId)

    /**
     * Getter-only with no backing field, so it is recomputed on each read and left out of the
     * serialized form.
     */
    val cacheKey: String
        get() = PrivateChatStatus.getCacheKey(channelId, conversationType, combineTargetId)
}
