package app.database.recovery

import android.content.Context
import app.cash.sqldelight.g_2
import app.db.AsyncValue
import app.db.SqlCursor
import app.db.SqlDriver
import app.db.SqlPreparedStatement

/**
 * 数据库损坏处理驱动
 * 包装原始SqlDriver，在检测到数据库文件损坏时执行删除操作
 */
class CorruptionHandlingDriver(
    private val context: Context,
    private val dbName: String,
    private val delegate: SqlDriver
) : SqlDriver {

    /**
     * Listeners, notifications, close and transactions pass straight to the delegate. Only
     * executeQuery and execute get corruption handling.
     */
    override fun addListener(queryKeys: Array<String>, listener: app.cash.sqldelight.c.a_2) {
        delegate.addListener(queryKeys, listener)
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: Function1<SqlCursor, AsyncValue<R>>,
        parameters: Int,
        binders: Function1<SqlPreparedStatement, Unit>?
    ): AsyncValue<R> {
        // On any failure the helper may delete the database files, but the original exception is
        // always rethrown, so callers still see the error.
        return try {
            delegate.executeQuery(identifier, sql, mapper, parameters, binders)
        } catch (e: Throwable) {
            DatabaseCorruptionHelper.onError(context, dbName, e, delegate)
            throw e
        }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: Function1<SqlPreparedStatement, Unit>?
    ): AsyncValue<Long> {
        // Same handling as executeQuery: a possible file deletion, then the original exception is
        // rethrown.
        return try {
            delegate.execute(identifier, sql, parameters, binders)
        } catch (e: Throwable) {
            DatabaseCorruptionHelper.onError(context, dbName, e, delegate)
            throw e
        }
    }

    override fun notifyQueries(vararg queryKeys: String) {
        delegate.notifyQueries(*queryKeys)
    }

    override fun removeListener(queryKeys: Array<String>, listener: app.cash.sqldelight.c.a_2) {
        delegate.removeListener(queryKeys, listener)
    }

    override fun close() {
        delegate.close()
    }

    override fun currentTransaction(): g_2.b_2? {
        return delegate.currentTransaction()
    }

    override fun newTransaction(): AsyncValue<g_2.b_2> {
        return delegate.newTransaction()
    }

}
