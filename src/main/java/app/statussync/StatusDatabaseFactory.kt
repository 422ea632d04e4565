/*
 * Keeps one StatusDatabaseWrapper per user id. It builds the wrapper through the injected
 * generator on the first request and returns the cached one after that. Synchronizing on the
 * factory means two threads asking for the same user get the same wrapper.
 */
package app.statussync

import status.sdk.AlriTix
import logging.Logger2

class StatusDatabaseFactory(
    private val generator: (String, String) -> StatusDatabaseWrapper
) : Logger2 {
    private val databases = mutableMapOf<String, StatusDatabaseWrapper>()

    fun getDatabase(userId: String): StatusDatabaseWrapper {
        synchronized(this) {
            if (!databases.containsKey(userId)) {
                // For user 42, the generator receives status_platform_42 and the app key followed
                // by _42.
                val databaseName = "status_platform_$userId"
                val sdkName = AlriTix.params.appKey + "_$userId"
                val database = generator(databaseName, sdkName)
                databases[userId] = database
                info("StatusSyncDatabaseFactory", "create" to "userId=$userId, database=${database.hashCode()}")
                return database
            }
            return databases[userId]!!
        }
    }

    companion object
}
