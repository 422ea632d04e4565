/*
 * Keeps per-conversation private chat state as a serializable StoreStatus, keyed by channel ID,
 * conversation type and combined target ID joined with "@@". The companion both builds and parses
 * that key, so defaultInstance can rebuild an entry from a key alone. getCombineTargetId hashes
 * the sorted user pair with type and channel, so both participants derive one shared target ID.
 */
package com.qualatec.multiplatform.modules.privatechat.bean

import app.state4.StoreStatus
import crypto.Md5Hasher
import kotlinx.serialization.Serializable

@Serializable
data class PrivateChatStatus(
    /*
    * 通道ID或者通道集合ID
    * */
    val channelId: String,
    /*
    * 会话类型： 0-无效消息类型    1-私信聊天（单聊） 2-讨论组聊天 3-群聊
    * */
    val conversationType: Long,
    // 结合目标用户ID
    val combineTargetId: String,

    /*
    加入状态，isAdded返回该值，可为null。
     */
    val isJoined: Boolean?,
    /*
    * 踢出信息时延，默认是0
    * */
    val kickOutMessageDelay: Long,

    val userId1: String,
    val userId2: String
) : StoreStatus {
    /**
     * Only channelId, conversationType and combineTargetId form the key, so the user IDs, isJoined
     * and kickOutMessageDelay never change it.
     */
    override fun cacheKey() = getCacheKey(this)
    override fun createTime(): Long {
        return 0L
    }
    override fun isAdded(): Boolean? = isJoined

    override fun toLogString(): String {
        return toString()
    }

    companion object {
        private const val CACHE_KEY_SEPARATE = "@@"
        fun getCacheKey(channelId: String, conversationType: Long, targetId: String): String {
            // For example ("c1", 1, "abc") gives "c1@@1@@abc"; parsing back only works if no part
            // itself contains "@@".
            return "$channelId$CACHE_KEY_SEPARATE$conversationType$CACHE_KEY_SEPARATE$targetId"
        }

        fun getCacheKey(status: PrivateChatStatus): String {
            return getCacheKey(
                status.channelId,
                status.conversationType,
                status.combineTargetId
            )
        }

        const val DEFAULT_KICKOFF_MESSAGE_DELAY = 0L


        /**
         * The rebuilt status has isJoined null, so isAdded reports the join state as unknown.
         */
        fun defaultInstance(cacheKey: String): PrivateChatStatus {
            return PrivateChatStatus(
                getChannelId(cacheKey),
                getConversationType(cacheKey),
                getTargetId(cacheKey),
                null,
                DEFAULT_KICKOFF_MESSAGE_DELAY,

                "",
                ""
            )
        }

        fun getChannelId(cacheKey: String): String {
            val split = cacheKey.split(CACHE_KEY_SEPARATE)
            // split always returns at least one element, so an empty key yields an empty channel
            // ID.
            if (split.isNotEmpty()) {
                return split[0]
            }
            return ""
        }

        fun getConversationType(cacheKey: String): Long {
            var conversationType = NONE_TYPE
            val split = cacheKey.split(CACHE_KEY_SEPARATE)
            if (split.size >= 2) {
                // A missing or non-numeric second part falls back to NONE_TYPE, e.g. "c1@@x@@t"
                // gives 0.
                conversationType = split[1].toLongOrNull() ?: NONE_TYPE
            }
            return conversationType
        }

        fun getTargetId(cacheKey: String): String {
            var targetId = ""
            val split = cacheKey.split(CACHE_KEY_SEPARATE)
            if (split.size >= 3) {
                targetId = split[2]
            }
            return targetId
        }

        fun getCombineTargetId(
            channelId: String,
            conversationType: Long,
            selfUserId: String,
            otherUserId: String
        ): String {
            // Sorting makes the order of the two users irrelevant: ("b","a") and ("a","b") with
            // type 1 and channel "c" both hash "1cab".
            return listOf(selfUserId, otherUserId).sorted().joinToString("").let { str ->
                Md5Hasher.instance.md5Hex("$conversationType$channelId$str")
            }
        }

        const val NONE_TYPE = 0L
        const val PRIVATE_TYPE = 1L
        const val DISCUSSION_TYPE = 2L
        const val GROUP_TYPE = 3L
    }
}
