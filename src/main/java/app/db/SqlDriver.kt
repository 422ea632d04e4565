/*
 * Contract for running SQL: execute and executeQuery take an optional identifier, a parameter
 * count and binders run on a SqlPreparedStatement, with executeQuery passing a SqlCursor to a
 * mapper. It also hands out transactions and manages Query listeners by key.
 */
package app.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import java.io.Closeable

public interface SqlDriver : Closeable {
  public fun execute(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)? = null,
  ): QueryResult<Long>

  public fun <R> executeQuery(
    identifier: Int?,
    sql: String,
    mapper: (SqlCursor) -> QueryResult<R>,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?,
  ): QueryResult<R>

  public fun newTransaction(): Transacter.Transaction

  public fun currentTransaction(): QueryResult<Transacter.Transaction?>

  public fun addListener(
    queryKeys: Array<out String>,
    listener: Query.Listener,
  )

  public fun removeListener(
    queryKeys: Array<out String>,
    listener: Query.Listener,
  )

  public fun notifyQueries(vararg queryKeys: String)
}
