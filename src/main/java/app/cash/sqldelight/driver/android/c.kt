/*
 * Acts as a read query with deferred binding: each bind call only stores a closure for its
 * argument, replacing any earlier one. When a runs the query, the database calls bindTo to apply
 * those closures. The resulting cursor is wrapped in a_2 for the mapper and is closed by use once
 * the mapper returns.
 */
package app.cash.sqldelight.driver.android

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

internal class c(
  override val sql: String,
  private val database: SupportSQLiteDatabase,
  override val argCount: Int
) : d_2, SupportSQLiteQuery {
  // Bindings are recorded per argument and applied when the query runs
  private val bindings = MutableList<((SupportSQLiteProgram) -> Unit)?>(argCount) { null }

  override fun <R> a(mapper: (n.c) -> n.b_2<R>): R =
    database.query(this).use {
      mapper(a_2(it)).value
    }

  override fun execute(): Long = c()

  override fun b(index: Int, value: Long?) {
    bindings[index] = { statement ->
      if (value == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, value)
    }
  }

  override fun bindString(index: Int, string: String?) {
    bindings[index] = { statement ->
      if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
    }
  }

  override fun bindTo(statement: SupportSQLiteProgram) {
    // Every slot from 0 to argCount - 1 must be bound before the query runs, because an unbound
    // slot is still null and !! throws.
    bindings.forEach { it!!(statement) }
  }

  override fun toString() = sql

  override fun close() {
    // no-op
  }

  fun c(): Nothing = throw UnsupportedOperationException()
}
