package com.qualatec.base.status.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Typed access to the MapResource table (one value per key under one child of a resource). Every
 * query reads the full row, resourceType, oId, resourceId, childId, key, value, version, createtime,
 * status in that order, and listens on the "MapResource" key; every write notifies that key.
 */
public class MapResourceQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> queryByKey(
    resType: Long,
    oId: String,
    resId: String,
    childId: String,
    key: String,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByKey", "resourceType=? AND oId=? AND resourceId=? AND childId=? AND key=?", 5, emptyList(), mapper) {
    bindLong(0, resType)
    bindString(1, oId)
    bindString(2, resId)
    bindString(3, childId)
    bindString(4, key)
  }

  public fun <T : Any> queryByKeyWithStatus(
    resType: Long,
    oId: String,
    resId: String,
    childId: String,
    key: String,
    status: Collection<Long>,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByKeyWithStatus", "resourceType=? AND oId=? AND resourceId=? AND childId=? AND key=?", 5, status, mapper) {
    bindLong(0, resType)
    bindString(1, oId)
    bindString(2, resId)
    bindString(3, childId)
    bindString(4, key)
  }

  public fun <T : Any> queryByChildId(
    resType: Long,
    oId: String,
    resId: String,
    childId: String,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByChildId", "resourceType=? AND oId=? AND resourceId=? AND childId=?", 4, emptyList(), mapper) {
    bindLong(0, resType)
    bindString(1, oId)
    bindString(2, resId)
    bindString(3, childId)
  }

  public fun <T : Any> queryByChildIdWithStatus(
    resType: Long,
    oId: String,
    resId: String,
    childId: String,
    status: Collection<Long>,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByChildIdWithStatus", "resourceType=? AND oId=? AND resourceId=? AND childId=?", 4, status, mapper) {
    bindLong(0, resType)
    bindString(1, oId)
    bindString(2, resId)
    bindString(3, childId)
  }

  public fun <T : Any> queryByResourceId(
    resType: Long,
    oId: String,
    resId: String,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByResourceId", "resourceType=? AND oId=? AND resourceId=?", 3, emptyList(), mapper) {
    bindLong(0, resType)
    bindString(1, oId)
    bindString(2, resId)
  }

  public fun <T : Any> queryByResIdWithStatus(
    resType: Long,
    oId: String,
    resId: String,
    status: Collection<Long>,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByResIdWithStatus", "resourceType=? AND oId=? AND resourceId=?", 3, status, mapper) {
    bindLong(0, resType)
    bindString(1, oId)
    bindString(2, resId)
  }

  public fun <T : Any> queryByOid(
    resType: Long,
    oId: String,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByOid", "resourceType=? AND oId=?", 2, emptyList(), mapper) {
    bindLong(0, resType)
    bindString(1, oId)
  }

  public fun <T : Any> queryByOidWithStatus(
    resType: Long,
    oId: String,
    status: Collection<Long>,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByOidWithStatus", "resourceType=? AND oId=?", 2, status, mapper) {
    bindLong(0, resType)
    bindString(1, oId)
  }

  public fun <T : Any> queryByResourceType(
    resType: Long,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByResourceType", "resourceType=?", 1, emptyList(), mapper) {
    bindLong(0, resType)
  }

  public fun <T : Any> queryByResTypeWithStatus(
    resType: Long,
    status: Collection<Long>,
    mapper: MapRowMapper<T>,
  ): Query<T> = MapQuery("queryByResTypeWithStatus", "resourceType=?", 1, status, mapper) {
    bindLong(0, resType)
  }

  /**
   * A row that clashes on the primary key (resourceType, oId, resourceId, childId, key) replaces
   * the old one. channelId goes to the childId column and updateTime to createtime.
   */
  public fun insert(
    resType: Long,
    oId: String,
    resId: String,
    channelId: String,
    key: String,
    value: String?,
    version: String,
    updateTime: Long,
    status: Long,
  ) {
    driver.execute(INSERT_ID, """INSERT OR REPLACE INTO MapResource(resourceType, oId, resourceId, childId, key, value, version, createtime, status)VALUES(?,?,?,?,?,?,?,?,?)""", 9) {
      bindLong(0, resType)
      bindString(1, oId)
      bindString(2, resId)
      bindString(3, channelId)
      bindString(4, key)
      bindString(5, value)
      bindString(6, version)
      bindLong(7, updateTime)
      bindLong(8, status)
    }
    notifyQueries(INSERT_ID) { emit -> emit(TABLE) }
  }

  /**
   * Writes [status] to every key row under the given child; rows stay in the table.
   */
  public fun updateStatus(
    status: Long,
    resType: Long,
    oId: String,
    resId: String,
    channelId: String,
  ) {
    driver.execute(UPDATE_STATUS_ID, """UPDATE MapResource SET status=? WHERE resourceType=? AND oId=? AND resourceId=? AND childId=?""", 5) {
      bindLong(0, status)
      bindLong(1, resType)
      bindString(2, oId)
      bindString(3, resId)
      bindString(4, channelId)
    }
    notifyQueries(UPDATE_STATUS_ID) { emit -> emit(TABLE) }
  }

  /**
   * One SELECT * over MapResource with the given WHERE text; when [status] is not empty the rows
   * must also have one of those status values, bound after the [fixedCount] key parameters.
   */
  private inner class MapQuery<out T : Any>(
    private val name: String,
    private val where: String,
    private val fixedCount: Int,
    private val status: Collection<Long>,
    mapper: MapRowMapper<T>,
    private val binder: SqlPreparedStatement.() -> Unit,
  ) : Query<T>({ cursor -> mapRow(cursor, mapper) }) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val sql = if (status.isEmpty()) {
        "SELECT * FROM MapResource WHERE $where"
      } else {
        "SELECT * FROM MapResource WHERE $where AND status IN ${createArguments(status.size)}"
      }
      return driver.executeQuery(null, sql, mapper, fixedCount + status.size) {
        binder()
        status.forEachIndexed { index, value -> bindLong(fixedCount + index, value) }
      }
    }

    override fun addListener(listener: Query.Listener) {
      driver.addListener(TABLE, listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener(TABLE, listener = listener)
    }

    override fun toString(): String = "MapResource.sq:$name"
  }

  private companion object {
    const val TABLE = "MapResource"
    const val INSERT_ID = -1326153210
    const val UPDATE_STATUS_ID = -1326153211

    fun <T : Any> mapRow(cursor: SqlCursor, mapper: MapRowMapper<T>): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!
    )
  }
}

/**
 * resourceType, oId, resourceId, childId, key, value, version, createtime, status.
 */
public typealias MapRowMapper<T> = (Long, String, String, String, String, String?, String, Long, Long) -> T
