package dbhandle

/**
 * 通用数据库句柄。
 * [db] 是对应的数据库实例。
 * [id] 是句柄的标识。
 * [closeable] 是关闭时执行的逻辑。
 */
class DbHandle<DB>(
    val db: DB,
    val id: String,
    private val closeable: () -> Unit,
) {
    /**
     * Runs the supplied logic on every call, so a repeated close runs it again.
     */
    fun close() = closeable()
}
