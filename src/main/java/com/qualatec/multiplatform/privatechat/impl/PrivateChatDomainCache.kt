package com.qualatec.multiplatform.privatechat.impl

import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import com.qualatec.multiplatform.support.cache.impl.DomainObjectCache
import logging.Logger2
import privatechat.cache.PrivateChatStatusCache

/**
 * The private chat statuses held by [PrivateChatManagerImpl]: one holder per cache key, starting
 * from the key's default status.
 */
internal class PrivateChatDomainCache : DomainObjectCache<PrivateChatStatus, PrivateChatStatusCache>(), Logger2 {
    override val moduleName: String = "PrivateChat"

    override fun getCache(cacheKey: String): PrivateChatStatusCache {
        return object : PrivateChatStatusCache(cacheKey) {
            override fun createInitialState(cacheKey: String): PrivateChatStatus {
                return PrivateChatStatus.defaultInstance(cacheKey)
            }
        }
    }

    override fun logEvent(tag: String, vararg content: Pair<String, Any?>) {
        super<Logger2>.logEvent(tag, *content)
    }
}
