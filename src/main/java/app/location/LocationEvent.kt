package app.location

import io.rong.imlib.model.Message

/**
 * Data class, 定位数据的封装
 */
data class LocationEvent(

    /**
     * 定位图标所在的key
     */
    val key: String = "",

    /**
     * 定位消息
     */
    val message: Message?,

    /**
     * 缓存中的最近聊天定位到指定消息的messageId
     */
    val messageId: Int = -1,

    /**
     * 定位消息的uid
     */
    val messageUid: String = "",

    /**
     * 是否直接查询数据库定位消息
     */
    val queryFromDB: Boolean = false,

    /**
     * 定位方式
     */
    val locationType: JumpType = JumpType.TO_TOP,

    /**
     * 是否直接跳转消息详情页
     */
    val jumpToDetail: Boolean = false,

    /**
     * 时间戳
     */
    val timeStamp: Long = System.currentTimeMillis()
)
