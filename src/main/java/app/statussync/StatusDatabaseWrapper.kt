/*
 * Pairs a possibly null AppDatabase with the action that close() invokes.
 */
package app.statussync

import com.qualatec.base.status.db.AppDatabase
import logging.Logger2

class StatusDatabaseWrapper(val database: AppDatabase?, private val closeable: () -> Unit) : Logger2 {
    fun close() {
        closeable()
    }

    companion object
}
