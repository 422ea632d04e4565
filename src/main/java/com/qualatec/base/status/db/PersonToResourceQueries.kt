/*
 * Reads and writes rows of the PersonToResource table through an SQLDelight driver. Writes go
 * through insertOrReplace, which runs one INSERT OR REPLACE and then signals the table name so
 * that listening queries re-run. Each public query method wraps the caller's nine-argument mapper
 * in a cursor adapter and returns an inner Query object that holds the filter values. The SQL runs
 * only when that object executes, and it re-runs with the same values each time. The WithStatus
 * variants rebuild their IN list on every execution, so their statement text changes with the size
 * of the collection.
 */
package com.qualatec.base.status.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The TransacterImpl base shares the driver with this class and supplies notifyQueries and
 * createArguments, which are used below.
 */
public class PersonToResourceQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The nine parameters map one to one onto the nine placeholders in column order, so the
   * parameter list and the SQL column list must change together.
   */
  public fun insertOrReplace(
    userId: String,
    resourceTable: String,
    resourceType: Long,
    oId: String,
    resourceId: String,
    resourceVersion: String,
    version: String,
    status: Long,
    createtime: Long,
  ) {
    // The first argument identifies this statement to the driver for prepared-statement caching,
    // and the final 9 is the number of bound parameters. Under SQLite, INSERT OR REPLACE deletes
    // any existing row that clashes with the new one on a uniqueness constraint, then inserts the
    // new row.
    driver.execute(-738568808,
        """INSERT OR REPLACE INTO PersonToResource(userId, resourceTable, resourceType, oId, resourceId, resourceVersion, version, status, createtime)VALUES(?,?,?,?, ?, ?, ?, ?, ?)""",
        9) {
          // Bind indexes are zero-based and follow the placeholder order of the VALUES list.
          bindString(0, userId)
          bindString(1, resourceTable)
          bindLong(2, resourceType)
          bindString(3, oId)
          bindString(4, resourceId)
          bindString(5, resourceVersion)
          bindString(6, version)
          bindLong(7, status)
          bindLong(8, createtime)
        }
    // Notification follows the write and emits the table name that every query class here
    // registers its listeners under. Every live query on PersonToResource is therefore told to
    // refresh, whatever its filters.
    notifyQueries(-738568808) { emit ->
      emit("PersonToResource")
    }
  }

  /**
   * The cursor lambda reads columns 0 to 8 in the order SELECT * returns them, which must match
   * the order of the mapper's parameters. A NULL in any column throws at the !! when the row is
   * mapped, not when the query is built.
   */
  public fun <T : Any> queryByKey(
    userId: String,
    resourceType: Long,
    oId: String,
    resourceId: String,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByKey(userId, resourceType, oId, resourceId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Uses the same column mapping as queryByKey and adds status as an IN filter. The returned query
   * holds the collection and reads it each time it executes.
   */
  public fun <T : Any> queryByKeyWithStatus(
    userId: String,
    resourceType: Long,
    oId: String,
    resourceId: String,
    status: Collection<Long>,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByKeyWithStatus(userId, resourceType, oId, resourceId, status) {
      // The mapper arguments follow the same fixed column order as in queryByKey.
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Filters on userId, resourceType and oId only, so one oId can return many rows.
   */
  public fun <T : Any> queryByOid(
    userId: String,
    resourceType: Long,
    oId: String,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByOid(userId, resourceType, oId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Combines the userId, resourceType and oId filter with a status IN list. An empty collection
   * leaves no status placeholders to bind.
   */
  public fun <T : Any> queryByOidWithStatus(
    userId: String,
    resourceType: Long,
    oId: String,
    status: Collection<Long>,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByOidWithStatus(userId, resourceType, oId, status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Runs the same WHERE clause as queryByKey, but through QueryByResId, which has its own
   * statement identifier and toString label.
   */
  public fun <T : Any> queryByResId(
    userId: String,
    resourceType: Long,
    oId: String,
    resourceId: String,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByResId(userId, resourceType, oId, resourceId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Adds the status IN filter to the queryByResId match. Rows are mapped exactly as in the other
   * query methods.
   */
  public fun <T : Any> queryByResIdWithStatus(
    userId: String,
    resourceType: Long,
    oId: String,
    resourceId: String,
    status: Collection<Long>,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByResIdWithStatus(userId, resourceType, oId, resourceId, status) {
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Filters only on userId and resourceType, which makes it the broadest query here without a
   * status filter.
   */
  public fun <T : Any> queryByResType(
    userId: String,
    resourceType: Long,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByResType(userId, resourceType) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Limits the userId and resourceType match to the given status values.
   */
  public fun <T : Any> queryByResTypeWithStatus(
    userId: String,
    resourceType: Long,
    status: Collection<Long>,
    mapper: (
      userId: String,
      resourceTable: String,
      resourceType: Long,
      oId: String,
      resourceId: String,
      resourceVersion: String,
      version: String,
      status: Long,
      createtime: Long,
    ) -> T,
  ): Query<T> = QueryByResTypeWithStatus(userId, resourceType, status) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }

  /**
   * Keeps the four filter values as public properties. The mapper it receives is the cursor
   * adapter built in queryByKey.
   */
  public inner class QueryByKey<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The bind block runs on every execution, so each re-run after a notification reuses the same
     * four values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2025986221,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND oId=? AND resourceId=?""",
    mapper, 4) {
      bindString(0, userId)
      bindLong(1, resourceType)
      bindString(2, oId)
      bindString(3, resourceId)
    }

    /**
     * Registration is by table name, which ties this query to the notifyQueries call in
     * insertOrReplace.
     */
    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    /**
     * Label naming the .sq file and the query, readable in logs or debugger output.
     */
    override fun toString(): String = "PersonToResource.sq:queryByKey"
  }

  public inner class QueryByKeyWithStatus<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Placeholders are built inside execute rather than at construction, so the SQL matches the
     * collection's size at the moment of each run.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusPlaceholders = createArguments(status.size)
      // A null identifier makes the driver prepare a fresh statement instead of reusing a cached
      // one, because the text varies with the number of statuses.
      return driver.executeQuery(null,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND oId=? AND resourceId=? AND status IN $statusPlaceholders""",
    mapper, 4 + status.size) {
      bindString(0, userId)
      bindLong(1, resourceType)
      bindString(2, oId)
      bindString(3, resourceId)
      // Status values are bound after the four fixed parameters. For status = [1, 3], the IN list
      // gets two placeholders, the parameter count is 6, and the values go to indexes 4 and 5.
      status.forEachIndexed { index, status_ ->
          bindLong(4 + index, status_)
      }
    }
    }

    /**
     * Shares the table-level listener key with every other query class, so any insertOrReplace
     * call marks it for refresh.
     */
    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    override fun toString(): String = "PersonToResource.sq:queryByKeyWithStatus"
  }

  /**
   * Holds three filter values. Results can span many resourceId values under one oId.
   */
  public inner class QueryByOid<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val oId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Uses the fixed statement identifier and three bound parameters, matching the three
     * placeholders.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2025982274,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND oId=?""", mapper, 3) {
      bindString(0, userId)
      bindLong(1, resourceType)
      bindString(2, oId)
    }

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    override fun toString(): String = "PersonToResource.sq:queryByOid"
  }

  /**
   * Like QueryByOid, but also carries the status collection for the IN filter.
   */
  public inner class QueryByOidWithStatus<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val oId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusPlaceholders = createArguments(status.size)
      // The parameter count is 3 plus the number of statuses, so a single status gives 4
      // parameters.
      return driver.executeQuery(null,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND oId=? AND status IN $statusPlaceholders""",
    mapper, 3 + status.size) {
      bindString(0, userId)
      bindLong(1, resourceType)
      bindString(2, oId)
      // Status binding starts at index 3. For status = [2], the single value goes to index 3.
      status.forEachIndexed { index, status_ ->
          bindLong(3 + index, status_)
      }
    }
    }

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    override fun toString(): String = "PersonToResource.sq:queryByOidWithStatus"
  }

  /**
   * Has the same fields and WHERE clause as QueryByKey. Only its statement identifier and label
   * differ.
   */
  public inner class QueryByResId<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The distinct identifier keeps this statement's driver cache entry separate from
     * QueryByKey's, even though the SQL text is identical.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1346112049,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND oId=? AND resourceId=?""",
    mapper, 4) {
      bindString(0, userId)
      bindLong(1, resourceType)
      bindString(2, oId)
      bindString(3, resourceId)
    }

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    override fun toString(): String = "PersonToResource.sq:queryByResId"
  }

  /**
   * The status collection is read on each execution, so changes to it between runs change both the
   * placeholders and the bound values.
   */
  public inner class QueryByResIdWithStatus<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusPlaceholders = createArguments(status.size)
      // Passing null again opts out of statement caching, because the IN list length varies.
      return driver.executeQuery(null,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND oId=? AND resourceId=? AND status IN $statusPlaceholders""",
    mapper, 4 + status.size) {
      bindString(0, userId)
      bindLong(1, resourceType)
      bindString(2, oId)
      bindString(3, resourceId)
      // The first status value goes to index 4, right after resourceId at index 3.
      status.forEachIndexed { index, status_ ->
          bindLong(4 + index, status_)
      }
    }
    }

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    override fun toString(): String = "PersonToResource.sq:queryByResIdWithStatus"
  }

  /**
   * Takes only two filter values, so one execution can return every row for a user and resource
   * type.
   */
  public inner class QueryByResType<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Two placeholders and a parameter count of 2, bound at indexes 0 and 1.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-828171538,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=?""", mapper, 2) {
      bindString(0, userId)
      bindLong(1, resourceType)
    }

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    override fun toString(): String = "PersonToResource.sq:queryByResType"
  }

  /**
   * Narrows QueryByResType by status.
   */
  public inner class QueryByResTypeWithStatus<out T : Any>(
    public val userId: String,
    public val resourceType: Long,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val statusPlaceholders = createArguments(status.size)
      // The parameter count is 2 plus the number of statuses. For status = [0, 5, 7], it is 5.
      return driver.executeQuery(null,
    """SELECT * FROM PersonToResource WHERE userId=? AND resourceType=? AND status IN $statusPlaceholders""",
    mapper, 2 + status.size) {
      bindString(0, userId)
      bindLong(1, resourceType)
      // Status values start at index 2, so [0, 5, 7] land at indexes 2, 3 and 4.
      status.forEachIndexed { index, status_ ->
          bindLong(2 + index, status_)
      }
    }
    }

    override fun addListener(listener: Query.Listener): Unit = driver.addListener("PersonToResource",
        listener = listener)

    override fun removeListener(listener: Query.Listener): Unit =
        driver.removeListener("PersonToResource", listener = listener)

    /**
     * Label naming the .sq file and this query, matching the pattern of the other query classes.
     */
    override fun toString(): String = "PersonToResource.sq:queryByResTypeWithStatus"
  }
}
