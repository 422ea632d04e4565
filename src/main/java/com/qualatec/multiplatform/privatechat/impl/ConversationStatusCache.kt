/*
 * Supplies a status cache whose starting state for any key is the default PrivateChatStatus built
 * for that same key.
 */
package com.qualatec.multiplatform.privatechat.impl

import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import privatechat.cache.PrivateChatStatusCache

class ConversationStatusCache constructor(
    cacheKey: String,
): PrivateChatStatusCache(cacheKey) {
    /**
     * A fixed label, the same for every key.
     */
    val cacheName: String = "Conversation"

    override fun createInitialState(cacheKey: String): PrivateChatStatus = PrivateChatStatus.defaultInstance(cacheKey)
}
