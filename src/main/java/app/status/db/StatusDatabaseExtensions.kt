package app.status.db

import app.db.AsyncValue
import app.db.SqlDriver
import app.db.SqlSchema
import com.qualatec.base.status.db.AppDatabase
import kotlin.reflect.KClass

/**
 * Both extensions always return the status schema or implementation; the receiver only supplies
 * call syntax.
 */
fun KClass<AppDatabase>.schema(): SqlSchema<AsyncValue.ReadyValue<Unit>> = StatusDatabaseImpl.StatusSchema

@Suppress("FunctionName")
fun KClass<AppDatabase>.createDatabase(driver: SqlDriver): AppDatabase = StatusDatabaseImpl(driver)
