/*
 * Implements AppDatabase over one SqlDriver. It hands out one query object per table, and all of
 * them share that driver with the transacter. StatusSchema creates the five tables at version 1,
 * and its migrate performs no steps. Callers reach the schema and new instances through the KClass
 * extensions.
 */
package app.status.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.qualatec.base.status.db.AppDatabase
import com.qualatec.base.status.db.MapResourceQueries
import com.qualatec.base.status.db.ObjectResourceQueries
import com.qualatec.base.status.db.PersonToResourceQueries
import com.qualatec.base.status.db.ResourceVersionQueries
import com.qualatec.base.status.db.SetResourceQueries

/**
 * Each query object is created once per database instance, so the overriding getters return the
 * same object on every access.
 */
class StatusDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {

    private val mapQueries = MapResourceQueries(driver)

    private val objectQueries = ObjectResourceQueries(driver)

    private val personQueries = PersonToResourceQueries(driver)

    private val versionQueries = ResourceVersionQueries(driver)

    private val setQueries = SetResourceQueries(driver)

    override val mapResourceQueries: MapResourceQueries get() = mapQueries

    override val objectResourceQueries: ObjectResourceQueries get() = objectQueries

    override val personToResourceQueries: PersonToResourceQueries get() = personQueries

    override val resourceVersionQueries: ResourceVersionQueries get() = versionQueries

    override val setResourceQueries: SetResourceQueries get() = setQueries

    /**
     * Schema at version 1. create runs each CREATE TABLE with a null cache identifier and zero
     * bound parameters.
     */
    object StatusSchema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // MapResource holds key/value entries under a child of a resource. The composite key
            // allows one value per resourceType, oId, resourceId, childId and key, and the value
            // may be null.
            driver.execute(null, """
            |CREATE TABLE MapResource(
            |resourceType INTEGER NOT NULL,
            |oId TEXT NOT NULL,
            |resourceId TEXT NOT NULL,
            |childId TEXT NOT NULL,
            |key TEXT NOT NULL,
            |value TEXT,
            |version TEXT NOT NULL,
            |createtime INTEGER NOT NULL,
            |status INTEGER NOT NULL,
            |PRIMARY KEY (resourceType, oId, resourceId, childId, key)
            |)
            """.trimMargin(), 0)
            // ObjectResource has the same shape without childId: one nullable value per key of a
            // resource.
            driver.execute(null, """
            |CREATE TABLE ObjectResource(
            |    resourceType INTEGER NOT NULL,
            |    oId TEXT NOT NULL,
            |    resourceId TEXT NOT NULL,
            |    key TEXT NOT NULL,
            |    value TEXT,
            |    version TEXT NOT NULL,
            |    createtime INTEGER NOT NULL,
            |    status INTEGER NOT NULL,
            |    PRIMARY KEY (resourceType, oId, resourceId, key)
            |)
            """.trimMargin(), 0)
            // PersonToResource links a userId to a resource and records the source table name and
            // the resource's version. resourceTable is not in the key, so a user has at most one
            // row per resourceType, oId and resourceId across tables.
            driver.execute(null, """
            |CREATE TABLE PersonToResource(
            |userId TEXT NOT NULL,
            |resourceTable TEXT NOT NULL,
            |resourceType INTEGER NOT NULL,
            |oId TEXT NOT NULL,
            |resourceId TEXT NOT NULL,
            |resourceVersion TEXT NOT NULL,
            |version TEXT NOT NULL,
            |status INTEGER NOT NULL,
            |createtime INTEGER NOT NULL,
            |PRIMARY KEY (userId, resourceType, oId, resourceId)
            |)
            """.trimMargin(), 0)
            // ResourceVersion stores one version string per table name.
            driver.execute(null, """
            |CREATE TABLE ResourceVersion(
            |resourceTable TEXT NOT NULL PRIMARY KEY,
            |version TEXT NOT NULL,
            |createtime INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
            // SetResource records membership only: each childId appears once per resource, and
            // there is no value column.
            driver.execute(null, """
            |CREATE TABLE SetResource(
            |resourceType INTEGER NOT NULL,
            |oId TEXT NOT NULL,
            |resourceId TEXT NOT NULL,
            |childId TEXT NOT NULL,
            |version TEXT NOT NULL,
            |createtime INTEGER NOT NULL,
            |status INTEGER NOT NULL,
            |PRIMARY KEY (resourceType, oId, resourceId, childId)
            |)
            """.trimMargin(), 0)
            return QueryResult.Unit
        }

        /**
         * Runs no statements and invokes none of the callbacks, whatever oldVersion and newVersion
         * are.
         */
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> {
            return QueryResult.Unit
        }
    }
}
