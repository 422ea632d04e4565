/*
 * Wraps another SqlDriver and forwards every call to it. executeQuery and execute also catch any
 * Throwable, pass it to DatabaseCorruptionHelper.onError, and then rethrow the same exception, so
 * callers still see the failure. The helper may delete the database files during that call.
 * Listener, close and transaction calls pass straight through with no extra handling.
 */
package app.database.recovery

import android.content.Context
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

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
     * The spread operator forwards the vararg keys, and listener must be named because it comes
     * after the vararg.
     */
    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        delegate.addListener(*queryKeys, listener = listener)
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: Function1<SqlCursor, QueryResult<R>>,
        parameters: Int,
        binders: Function1<SqlPreparedStatement, Unit>?
    ): QueryResult<R> {
        return try {
            delegate.executeQuery(identifier, sql, mapper, parameters, binders)
        } catch (e: Throwable) {
            // The helper runs synchronously before the rethrow. The delegate is not closed here,
            // even if its files have just been removed.
            DatabaseCorruptionHelper.onError(context, dbName, e, delegate)
            throw e
        }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: Function1<SqlPreparedStatement, Unit>?
    ): QueryResult<Long> {
        return try {
            delegate.execute(identifier, sql, parameters, binders)
        } catch (e: Throwable) {
            DatabaseCorruptionHelper.onError(context, dbName, e, delegate)
            throw e
        }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        delegate.notifyListeners(*queryKeys)
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        delegate.removeListener(*queryKeys, listener = listener)
    }

    override fun close() {
        delegate.close()
    }

    override fun currentTransaction(): Transacter.Transaction? {
        return delegate.currentTransaction()
    }

    /**
     * A failure while opening a transaction is not caught, so it never reaches the corruption
     * check.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        return delegate.newTransaction()
    }

}
