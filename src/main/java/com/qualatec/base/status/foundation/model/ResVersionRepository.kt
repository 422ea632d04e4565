/*
 * Stores and looks up version records for resource tables in one user's database, turning each row
 * into a ResVersion through rowMapper. The database and its version queries are resolved lazily on
 * first access, not at construction. If the database comes back null, insert does nothing and
 * findVersion returns null.
 */
package com.qualatec.base.status.foundation.model

import app.statussync.StatusDatabaseFactory
import com.qualatec.base.status.db.AppDatabase
import com.qualatec.base.status.foundation.bean.resource.ResVersion
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ResVersionRepository(userId: String) : KoinComponent {

    // Database for this user, resolved through Koin on first use
    val database: AppDatabase? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<StatusDatabaseFactory>().getDatabase(userId).database
    }

    private val resVersionQueries by lazy {
        database?.resourceVersionQueries
    }

    /**
     * Lambda order matches the columns the version query hands back: table, version, creation
     * time.
     */
    private val rowMapper = { resTable: String, version: String, createtime: Long ->
        ResVersion(resTable, version, createtime)
    }


    fun insert(resourceVersion: ResVersion) {
        resVersionQueries?.insertVersion(
            resourceVersion.resTable,
            resourceVersion.version,
            resourceVersion.createtime
        )
    }

    fun findVersion(resTable: String): ResVersion? {
       // A missing database gives an empty list; with no rows the result is null, and with several
       // rows only the first one returned is kept.
       return (resVersionQueries?.queryByResourceTable(resTable, rowMapper)?.executeAsList()
           ?: listOf()).firstOrNull()
    }
}
