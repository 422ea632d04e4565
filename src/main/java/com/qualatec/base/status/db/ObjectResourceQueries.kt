/*
 * Reads and writes rows of the ObjectResource table through a SqlDriver, with every row carrying
 * eight columns: resourceType, oId, resourceId, key, value, version, createtime and status. Each
 * public query function wraps one inner Query class and passes it a lambda that reads cursor
 * columns 0 to 7 and hands them, in that order, to the caller's mapper. The Query objects bind
 * their filter values only when executed, so a single object can be run again and will see current
 * table contents. The two write functions run one statement each and then notify under the table
 * name "ObjectResource", the same name every Query object uses to register listeners, so a write
 * made through this class reaches every listening query.
 */
package com.qualatec.base.status.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Statements go through the driver passed to TransacterImpl, so they can take part in that
 * transacter's transactions.
 */
public class ObjectResourceQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Filters on all four identifying columns at once. The mapping lambda asserts non-null with !!
   * on every column except value (index 4), so a NULL in any other column throws
   * NullPointerException while the rows are being mapped.
   */
  public fun <T : Any> queryByKey(
    resourceType: Long,
    oId: String,
    resourceId: String,
    `key`: String,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      `key`: String,
      value: String?,
      version: String,
      createtime: Long,
      status: Long,
    ) -> T,
  ): Query<T> = QueryByKey(resourceType, oId, resourceId, key) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Same filter as queryByKey, but also keeps only rows whose status is one of the given values.
   * The collection size decides how many placeholders the SQL gets.
   */
  public fun <T : Any> queryByKeyWithStatus(
    resourceType: Long,
    oId: String,
    resourceId: String,
    `key`: String,
    status: Collection<Long>,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      `key`: String,
      value: String?,
      version: String,
      createtime: Long,
      status: Long,
    ) -> T,
  ): Query<T> = QueryByKeyWithStatus(resourceType, oId, resourceId, key, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Filters only on resourceType plus the status set, so rows for every oId, resourceId and key of
   * that type come back.
   */
  public fun <T : Any> queryByResTypeWithStatus(resourceType: Long, status: Collection<Long>,
      mapper: (
    resourceType: Long,
    oId: String,
    resourceId: String,
    `key`: String,
    value: String?,
    version: String,
    createtime: Long,
    status: Long,
  ) -> T): Query<T> = QueryByResTypeWithStatus(resourceType, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Returns every row of one resourceType, with no status filter.
   */
  public fun <T : Any> queryByResType(resourceType: Long, mapper: (
    resourceType: Long,
    oId: String,
    resourceId: String,
    `key`: String,
    value: String?,
    version: String,
    createtime: Long,
    status: Long,
  ) -> T): Query<T> = QueryByResType(resourceType) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Returns all keys stored under one resourceType, oId and resourceId triple.
   */
  public fun <T : Any> queryByResId(
    resourceType: Long,
    oId: String,
    resourceId: String,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      `key`: String,
      value: String?,
      version: String,
      createtime: Long,
      status: Long,
    ) -> T,
  ): Query<T> = QueryByResId(resourceType, oId, resourceId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * The resourceId-level lookup narrowed to the given statuses.
   */
  public fun <T : Any> queryByResIdWithStatus(
    resourceType: Long,
    oId: String,
    resourceId: String,
    status: Collection<Long>,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      `key`: String,
      value: String?,
      version: String,
      createtime: Long,
      status: Long,
    ) -> T,
  ): Query<T> = QueryByResIdWithStatus(resourceType, oId, resourceId, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Returns the rows of every resourceId under one oId whose status is in the given set.
   */
  public fun <T : Any> queryByOidWithStatus(
    resourceType: Long,
    oId: String,
    status: Collection<Long>,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      `key`: String,
      value: String?,
      version: String,
      createtime: Long,
      status: Long,
    ) -> T,
  ): Query<T> = QueryByOidWithStatus(resourceType, oId, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Returns every row under one resourceType and oId, whatever its status.
   */
  public fun <T : Any> queryByOid(
    resourceType: Long,
    oId: String,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      `key`: String,
      value: String?,
      version: String,
      createtime: Long,
      status: Long,
    ) -> T,
  ): Query<T> = QueryByOid(resourceType, oId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Changes status on every row matching the three identifiers, across all keys. The argument
   * order differs from the SQL text: status is the first parameter and binds to the first
   * placeholder.
   */
  public fun updateStatus(
    status: Long,
    resourceType: Long,
    oId: String,
    resourceId: String,
  ) {
    // Bind indexes are zero-based and follow the placeholder order in the SQL, so status binds at
    // 0 and the WHERE values bind at 1 to 3. The same identifier is passed to notifyQueries below.
    driver.execute(-1807985315,
        """UPDATE ObjectResource SET status=? WHERE resourceType=? AND oId=? AND resourceId=?""", 4) {
          bindLong(0, status)
          bindLong(1, resourceType)
          bindString(2, oId)
          bindString(3, resourceId)
        }
    // Listeners registered on "ObjectResource" are told the table changed, so live queries re-run.
    // They are told even when no row matched.
    notifyQueries(-1807985315) { emit ->
      emit("ObjectResource")
    }
  }

  /**
   * value_ is the only nullable column here, which matches the mapper reading column 4 without !!.
   */
  public fun insertObjectResource(
    resourceType: Long,
    oId: String,
    resourceId: String,
    `key`: String,
    value_: String?,
    version: String,
    createtime: Long,
    status: Long,
  ) {
    // OR REPLACE makes a row that breaks a uniqueness constraint of the table overwrite the
    // existing row instead of failing. The column list sets the bind order, which the bindings
    // below follow one to one.
    driver.execute(1936747815,
        "INSERT OR REPLACE INTO ObjectResource(resourceType, oId, resourceId, key, value, version, createtime, status)VALUES(?,?,?,?, ?, ?, ?, ?)",
        8) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
      bindString(3, key)
      // A null value_ binds as SQL NULL.
      bindString(4, value_)
      bindString(5, version)
      bindLong(6, createtime)
      bindLong(7, status)
    }
    // Notification goes out on the table name only, so every Query class in this file hears about
    // each insert, whichever columns it filters on.
    notifyQueries(1936747815) { emit ->
      emit("ObjectResource")
    }
  }

  /**
   * The four filter values are stored on the object and bound fresh on each execute.
   */
  public inner class QueryByKey<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val `key`: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * SELECT * depends on the table's column order matching the eight positions the outer mapping
     * lambda reads.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1507073634,
        "SELECT * FROM ObjectResource WHERE resourceType=? AND oId=? AND resourceId=? AND key=?", mapper, 4) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
      bindString(3, key)
    }

    /**
     * Registers on the table name, not on the filter values, so any notified change to
     * ObjectResource triggers this listener.
     */
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    /**
     * Names the query as queryByKey in ObjectResource.sq when the object is printed or logged.
     */
    public override fun toString(): String = "ObjectResource.sq:queryByKey"
  }

  /**
   * The status collection is kept by reference and read on each execute, so its size and contents
   * at that moment decide the IN list.
   */
  public inner class QueryByKeyWithStatus<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val `key`: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The SQL text depends on status.size, so it is built again on every execution.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Produces one placeholder per status. With three statuses this gives (?,?,?).
      val statusIndexes = createArguments(count = status.size)
      // The identifier is null because the statement text changes with the number of statuses, so
      // one fixed identifier cannot stand for a single cached statement.
      return driver.executeQuery(null,
          "SELECT * FROM ObjectResource WHERE resourceType=? AND oId=? AND resourceId=? AND key=? AND status IN ${statusIndexes}",
          mapper, 4 + status.size) {
        bindLong(0, resourceType)
        bindString(1, oId)
        bindString(2, resourceId)
        bindString(3, key)
        // Statuses fill the slots after the four fixed bindings. With three statuses they bind at
        // 4, 5 and 6, matching the total count of 4 + 3 = 7 passed above.
        status.forEachIndexed { index, status_ ->
              bindLong(4 + index, status_)
            }
      }
    }

    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    public override fun toString(): String = "ObjectResource.sq:queryByKeyWithStatus"
  }

  /**
   * Holds only resourceType and oId, so one execution can return many resourceIds and keys.
   */
  public inner class QueryByOid<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Two placeholders, bound at 0 and 1.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1507077581,
        "SELECT * FROM ObjectResource WHERE resourceType=? AND oId=?", mapper, 2) {
      bindLong(0, resourceType)
      bindString(1, oId)
    }

    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    public override fun toString(): String = "ObjectResource.sq:queryByOid"
  }

  /**
   * Status placeholders come after two fixed bindings.
   */
  public inner class QueryByOidWithStatus<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The IN list size follows status.size at execution time.
      val statusIndexes = createArguments(count = status.size)
      return driver.executeQuery(null,
          "SELECT * FROM ObjectResource WHERE resourceType=? AND oId=? AND status IN ${statusIndexes}",
          mapper, 2 + status.size) {
        bindLong(0, resourceType)
        bindString(1, oId)
        // With two statuses, these bind at 2 and 3, for a total of 2 + 2 = 4.
        status.forEachIndexed { index, status_ ->
              bindLong(2 + index, status_)
            }
      }
    }

    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    public override fun toString(): String = "ObjectResource.sq:queryByOidWithStatus"
  }

  /**
   * Matches every key stored under one resource.
   */
  public inner class QueryByResId<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Three fixed bindings, at 0, 1 and 2.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(900244766,
        "SELECT * FROM ObjectResource WHERE resourceType=? AND oId=? AND resourceId=?", mapper, 3) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
    }

    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    public override fun toString(): String = "ObjectResource.sq:queryByResId"
  }

  /**
   * Three fixed filters plus a status set of any size.
   */
  public inner class QueryByResIdWithStatus<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // One placeholder per status, rebuilt on each execution.
      val statusIndexes = createArguments(count = status.size)
      return driver.executeQuery(null,
          "SELECT * FROM ObjectResource WHERE resourceType=? AND oId=? AND resourceId=? AND status IN ${statusIndexes}",
          mapper, 3 + status.size) {
        bindLong(0, resourceType)
        bindString(1, oId)
        bindString(2, resourceId)
        // The offset 3 skips the three fixed bindings. A single status binds at 3, giving 4
        // arguments in total.
        status.forEachIndexed { index, status_ ->
              bindLong(3 + index, status_)
            }
      }
    }

    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    public override fun toString(): String = "ObjectResource.sq:queryByResIdWithStatus"
  }

  /**
   * Holds only resourceType, so one execution can cover the whole type.
   */
  public inner class QueryByResType<out T : Any>(
    public val resourceType: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The one placeholder binds at index 0.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1847145085,
        "SELECT * FROM ObjectResource WHERE resourceType=?", mapper, 1) {
      bindLong(0, resourceType)
    }

    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    public override fun toString(): String = "ObjectResource.sq:queryByResType"
  }

  /**
   * The narrowest key here: a type and a status set.
   */
  public inner class QueryByResTypeWithStatus<out T : Any>(
    public val resourceType: Long,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The placeholder text and the argument count 1 + status.size must agree, and both come from
      // the same collection.
      val statusIndexes = createArguments(count = status.size)
      return driver.executeQuery(null,
          "SELECT * FROM ObjectResource WHERE resourceType=? AND status IN ${statusIndexes}",
          mapper, 1 + status.size) {
        bindLong(0, resourceType)
        // Offset 1 follows the single resourceType binding. With statuses 0 and 2, these bind at 1
        // and 2.
        status.forEachIndexed { index, status_ ->
              bindLong(1 + index, status_)
            }
      }
    }

    /**
     * Same table-level registration as the other query classes, so inserts and status updates made
     * through this class reach this query too.
     */
    public override fun addListener(listener: Query.Listener) {
      driver.addListener("ObjectResource", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ObjectResource", listener = listener)
    }

    /**
     * Names the query as queryByResTypeWithStatus in ObjectResource.sq when the object is printed
     * or logged.
     */
    public override fun toString(): String = "ObjectResource.sq:queryByResTypeWithStatus"
  }
}
