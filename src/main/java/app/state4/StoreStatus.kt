package app.state4

/**
 * Entries are identified by cacheKey. isAdded may return null.
 */
interface StoreStatus {

    fun cacheKey(): String

    fun createTime(): Long

    /**
     * toLogString
     *
     * @return String
     */
    fun toLogString(): String

    /**
     * 如果列表中不包含此Status，即列表中没有缓存此Status，那么为新加入的那一个
     *
     * @return Boolean?: 是否是新加入的那一个
     */
    fun isAdded(): Boolean?


}
