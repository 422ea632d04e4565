/*
 * Groups the query objects for five resource tables under one Transacter, so their calls can share
 * a transaction. The companion object reads the schema and builds an instance from a SqlDriver;
 * both steps use helpers that take the class reference.
 */
package com.qualatec.base.status.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.status.db.createDatabase
import app.status.db.schema

public interface AppDatabase : Transacter {
  public val resourceVersionQueries: ResourceVersionQueries

  public val objectResourceQueries: ObjectResourceQueries

  public val personToResourceQueries: PersonToResourceQueries

  public val mapResourceQueries: MapResourceQueries

  public val setResourceQueries: SetResourceQueries

  public companion object {
    public val schema: SqlSchema<QueryResult.Value<Unit>>
      get() = AppDatabase::class.schema

    /**
     * Lets callers write AppDatabase(driver) as if it were a constructor.
     */
    public operator fun invoke(driver: SqlDriver): AppDatabase =
        AppDatabase::class.createDatabase(driver)
  }
}
