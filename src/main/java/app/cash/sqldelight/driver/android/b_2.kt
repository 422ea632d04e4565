/*
 * Wraps a compiled SQLite statement used for writes: values are bound straight away, execute
 * returns the affected row count, and mapping rows through a is unsupported.
 */
package app.cash.sqldelight.driver.android

import androidx.sqlite.db.SupportSQLiteStatement

internal class b_2(val statement: SupportSQLiteStatement) : d_2 {

  override fun <R> a(mapper: (n.c) -> n.b_2<R>): R = throw UnsupportedOperationException()
  override fun close() {
    statement.close()
  }

  override fun execute(): Long = statement.executeUpdateDelete().toLong()

  /**
   * Indexes here start at zero while SQLite bind positions start at one, so index 0 binds
   * parameter 1.
   */
  override fun b(index: Int, value: Long?) {
    if (value == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, value)
  }

  override fun bindString(index: Int, string: String?) {
    if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
  }
}
