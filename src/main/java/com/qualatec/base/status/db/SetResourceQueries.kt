/*
 * Reads and writes rows of the SetResource table through a SqlDriver. A row holds a numeric
 * resourceType, the string ids oId, resourceId and childId, a version string, a createtime number
 * and a status number. Each public query method wraps its filter values in a matching inner Query
 * class, plus a cursor lambda that reads the seven columns by position and hands them to the
 * caller's mapper. The SQL runs only when that Query's execute is called. The inner classes listen
 * on the "SetResource" table name, and insertResource and deleteResource notify that same name
 * after writing, so listening queries learn their results may have changed.
 */
package com.qualatec.base.status.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

import app.cash.sqldelight.db.SqlDriver

/**
 * TransacterImpl supplies notifyQueries, createArguments and transactions. The driver given here
 * is the one every query and statement in this class runs on.
 */
public class SetResourceQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Matches rows on all four key columns and also requires status to be one of the given values.
   * The mapper reads columns 0 to 6 by position, so it depends on SELECT * returning columns in
   * the order resourceType, oId, resourceId, childId, version, createtime, status. A NULL in any
   * column makes the !! throw NullPointerException.
   */
  public fun <T : Any> queryByKeyWithStatus(
    resourceType: Long,
    oId: String,
    resourceId: String,
    childId: String,
    status: Collection<Long>,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByKeyWithStatus(resourceType, oId, resourceId, childId, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Returns every row with the given resource type, mapped by position the same way as the other
   * query methods.
   */
  public fun <T : Any> queryByResourceType(resourceType: Long, mapper: (
    resourceType: Long,
    oId: String,
    resourceId: String,
    childId: String,
    version: String,
    createtime: Long,
    status: Long
  ) -> T): Query<T> = QueryByResourceType(resourceType) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Filters on resource type plus a set of status values. For example, resourceType 2 with status
   * [1, 3] returns the rows of type 2 whose status is 1 or 3.
   */
  public fun <T : Any> queryByResTypeWithStatus(
    resourceType: Long,
    status: Collection<Long>,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByResTypeWithStatus(resourceType, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Narrows to resourceType and oId, accepting any resourceId, childId or status.
   */
  public fun <T : Any> queryByOid(
    resourceType: Long,
    oId: String,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByOid(resourceType, oId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Same filter as queryByOid, but the status must also be in the given collection.
   */
  public fun <T : Any> queryByOidWithStatus(
    resourceType: Long,
    oId: String,
    status: Collection<Long>,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByOidWithStatus(resourceType, oId, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Narrows to three columns, accepting any childId.
   */
  public fun <T : Any> queryByResourceId(
    resourceType: Long,
    oId: String,
    resourceId: String,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByResourceId(resourceType, oId, resourceId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Same filter as queryByResourceId, plus a status IN list.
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
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByResIdWithStatus(resourceType, oId, resourceId, status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Filters on the same four columns that deleteResource uses to choose the rows it removes.
   */
  public fun <T : Any> queryByKey(
    resourceType: Long,
    oId: String,
    resourceId: String,
    childId: String,
    mapper: (
      resourceType: Long,
      oId: String,
      resourceId: String,
      childId: String,
      version: String,
      createtime: Long,
      status: Long
    ) -> T,
  ): Query<T> = QueryByKey(resourceType, oId, resourceId, childId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Writes one row with all seven columns.
   */
  public fun insertResource(
    resourceType: Long,
    oId: String,
    resourceId: String,
    childId: String,
    version: String,
    createtime: Long,
    status: Long,
  ) {
    // With INSERT OR REPLACE, a new row that breaks a uniqueness constraint of the table makes
    // SQLite delete the clashing row rather than fail. Bind indices start at 0 and follow the
    // column list. If the list changes, the binds and the count of 7 must change with it.
    driver.execute(-1818661092, """INSERT OR REPLACE INTO SetResource(resourceType, oId, resourceId, childId, version, createtime, status)VALUES(?,?,?,?, ?, ?, ?)""", 7) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
      bindString(3, childId)
      bindString(4, version)
      bindLong(5, createtime)
      bindLong(6, status)
    }
    // Tells every listener registered under "SetResource", which covers all the inner Query
    // classes below. Inside a transaction, TransacterImpl holds the notification until the
    // transaction finishes.
    notifyQueries(-1818661092) { emit -> emit("SetResource") }
  }

  /**
   * Removes the rows that match all four key columns. If none match, nothing is removed, but
   * listeners are still notified.
   */
  public fun deleteResource(
    resourceType: Long,
    oId: String,
    resourceId: String,
    childId: String,
  ) {
    driver.execute(193511358, """DELETE FROM SetResource WHERE resourceType=? AND oId=? AND resourceId=? AND childId=?""", 4) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
      bindString(3, childId)
    }
    notifyQueries(193511358) { emit -> emit("SetResource") }
  }

  /**
   * Keeps the filter values as public properties and rebuilds the SQL on every execute, because
   * the length of the IN list follows status.size.
   */
  public inner class QueryByKeyWithStatus<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val childId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The statement identifier is null because the SQL text changes with the collection size, so
     * one prepared statement cannot serve every size.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // placeholder list for the IN clause
      val status_ = createArguments(status.size)
      // For example, status [1, 3] yields two placeholders and a parameter count of 6, with the
      // status values bound at indices 4 and 5. With an empty collection, only the four fixed
      // parameters are bound.
      return driver.executeQuery(null, """SELECT * FROM SetResource WHERE resourceType=? AND oId=? AND resourceId=? AND childId=? AND status IN $status_""", mapper, 4 + status.size) {
        bindLong(0, resourceType)
        bindString(1, oId)
        bindString(2, resourceId)
        bindString(3, childId)
        // status values follow the four fixed parameters
        status.forEachIndexed { index, status_ ->
          bindLong(index + 4, status_)
        }
      }
    }

    /**
     * The table name must match the one emitted by insertResource and deleteResource, or this
     * listener never hears of writes.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    /**
     * Names the statement this query runs, for logs and debugging output.
     */
    override fun toString(): String = "SetResource.sq:queryByKeyWithStatus"
  }

  /**
   * The SQL here never changes, so a fixed identifier is passed and the driver can reuse its
   * prepared statement.
   */
  public inner class QueryByResourceType<out T : Any>(
    public val resourceType: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The single resourceType parameter is bound at index 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-111947024, """SELECT * FROM SetResource WHERE resourceType=?""", mapper, 1) {
      bindLong(0, resourceType)
    }

    /**
     * Listens on the same table name that the write methods notify.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    override fun toString(): String = "SetResource.sq:queryByResourceType"
  }

  /**
   * Like QueryByKeyWithStatus, this class rebuilds its SQL on each execute because the number of
   * placeholders follows status.size.
   */
  public inner class QueryByResTypeWithStatus<out T : Any>(
    public val resourceType: Long,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Only resourceType precedes the IN list, so status values start at index 1.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val status_ = createArguments(status.size)
      return driver.executeQuery(null, """SELECT * FROM SetResource WHERE resourceType=? AND status IN $status_""", mapper, 1 + status.size) {
        bindLong(0, resourceType)
        // For example, status [5, 7, 9] binds at indices 1, 2 and 3 out of 4 parameters.
        status.forEachIndexed { index, status_ ->
          bindLong(index + 1, status_)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    override fun toString(): String = "SetResource.sq:queryByResTypeWithStatus"
  }

  /**
   * Fixed two-parameter query, with resourceType at index 0 and oId at index 1.
   */
  public inner class QueryByOid<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2108788158, """SELECT * FROM SetResource WHERE resourceType=? AND oId=?""", mapper, 2) {
      bindLong(0, resourceType)
      bindString(1, oId)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    override fun toString(): String = "SetResource.sq:queryByOid"
  }

  /**
   * Builds its SQL per execution, with status values following resourceType and oId.
   */
  public inner class QueryByOidWithStatus<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val status_ = createArguments(status.size)
      // The parameter count is 2 plus the number of status values, and it must match the
      // placeholders in the SQL text.
      return driver.executeQuery(null, """SELECT * FROM SetResource WHERE resourceType=? AND oId=? AND status IN $status_""", mapper, 2 + status.size) {
        bindLong(0, resourceType)
        bindString(1, oId)
        // The status values start at index 2, so status [8] makes 3 parameters in total.
        status.forEachIndexed { index, status_ ->
          bindLong(index + 2, status_)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    override fun toString(): String = "SetResource.sq:queryByOidWithStatus"
  }

  /**
   * Fixed three-parameter query over resourceType, oId and resourceId, with the identifier passed
   * so the statement can be reused.
   */
  public inner class QueryByResourceId<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1474741841, """SELECT * FROM SetResource WHERE resourceType=? AND oId=? AND resourceId=?""", mapper, 3) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    override fun toString(): String = "SetResource.sq:queryByResourceId"
  }

  /**
   * Builds its SQL per execution, with the status list following three fixed parameters.
   */
  public inner class QueryByResIdWithStatus<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val status: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val status_ = createArguments(status.size)
      // The parameter count is 3 plus the status size. For example, status [4, 6] gives 5
      // parameters.
      return driver.executeQuery(null, """SELECT * FROM SetResource WHERE resourceType=? AND oId=? AND resourceId=? AND status IN $status_""", mapper, 3 + status.size) {
        bindLong(0, resourceType)
        bindString(1, oId)
        bindString(2, resourceId)
        // The status values start at index 3, directly after resourceId.
        status.forEachIndexed { index, status_ ->
          bindLong(index + 3, status_)
        }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    override fun toString(): String = "SetResource.sq:queryByResIdWithStatus"
  }

  /**
   * Fixed four-parameter lookup on the full key, so its SQL never varies.
   */
  public inner class QueryByKey<out T : Any>(
    public val resourceType: Long,
    public val oId: String,
    public val resourceId: String,
    public val childId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Binds the key columns at indices 0 to 3 in the same order deleteResource uses.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2108792105, """SELECT * FROM SetResource WHERE resourceType=? AND oId=? AND resourceId=? AND childId=?""", mapper, 4) {
      bindLong(0, resourceType)
      bindString(1, oId)
      bindString(2, resourceId)
      bindString(3, childId)
    }

    /**
     * Uses the same table-name subscription as the other queries, so inserts and deletes reach it.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SetResource", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SetResource", listener = listener)
    }

    /**
     * Label for this query when printed.
     */
    override fun toString(): String = "SetResource.sq:queryByKey"
  }
}
