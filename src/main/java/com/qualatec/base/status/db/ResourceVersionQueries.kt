/*
 * Reads and writes ResourceVersion rows, each with a resource table name, a version string and a
 * creation time. insertVersion writes through the driver and then notifies listeners on that
 * table. This notification is how a ResourceVersionQuery returned by queryByResourceTable learns
 * it should run again.
 */
package com.qualatec.base.status.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ResourceVersionQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun insertVersion(
    resourceTable: String,
    version: String,
    createtime: Long,
  ) {
    // If the insert would break a uniqueness constraint, INSERT OR REPLACE overwrites the old row
    // instead of failing. Bind indexes 0 to 2 fill the three placeholders in order.
    driver.execute(-966514058, """INSERT OR REPLACE INTO ResourceVersion(resourceTable, version, createtime)VALUES(?,?,?)""", 3) {
          bindString(0, resourceTable)
          bindString(1, version)
          bindLong(2, createtime)
        }
    // Without this notification, live queries on ResourceVersion keep showing the old version.
    notifyQueries(-966514058) { emit ->
      emit("ResourceVersion")
    }
  }

  /**
   * Columns are read by position from SELECT *, so the table's column order must stay
   * resourceTable, version, createtime. The !! throws if a column is null.
   */
  public fun <T : Any> queryByResourceTable(resourceTable: String, mapper: (
    resourceTable: String,
    version: String,
    createtime: Long,
  ) -> T): Query<T> = ResourceVersionQuery(resourceTable) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public inner class ResourceVersionQuery<out T : Any>(
    public val resourceTable: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1619389820, """SELECT * FROM ResourceVersion WHERE resourceTable=?""",
        mapper, 1) {
      bindString(0, resourceTable)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("ResourceVersion", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ResourceVersion", listener = listener)
    }

    override fun toString(): String = "ResourceVersion.sq:queryByResTable"
  }
}
