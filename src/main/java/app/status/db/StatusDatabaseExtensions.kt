/*
 * Entry points on AppDatabase's class that expose the status schema and build a StatusDatabaseImpl
 * over a given SqlDriver.
 */
package app.status.db

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.qualatec.base.status.db.AppDatabase
import kotlin.reflect.KClass

val KClass<AppDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = StatusDatabaseImpl.StatusSchema

@Suppress("FunctionName")
fun KClass<AppDatabase>.createDatabase(driver: SqlDriver): AppDatabase = StatusDatabaseImpl(driver)
