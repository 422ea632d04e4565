package app.conversation.location

import app.db.converter.WorkDatabaseManager
import com.qualatec.im.db.dbentity.ConversationLocationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The saved read position of each conversation (one row per target and channel), kept in the work
 * database. Reads and writes run off the main thread; with no open database nothing is found and
 * nothing is saved.
 */
object ConversationLocationStore {

    interface LocationLoadCallback {
        fun onLoaded(data: ConversationLocationEntity?)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun findLocation(targetId: String, channelId: String): ConversationLocationEntity? =
        withContext(Dispatchers.IO) {
            WorkDatabaseManager.getInstance().conversationLocationDao
                ?.findByTargetAndChannel(targetId, channelId)
        }

    /** The callback runs on the main thread. */
    fun queryLocation(targetId: String, channelId: String, callback: LocationLoadCallback) {
        scope.launch {
            val data = findLocation(targetId, channelId)
            withContext(Dispatchers.Main) { callback.onLoaded(data) }
        }
    }

    fun saveLocation(entity: ConversationLocationEntity) {
        scope.launch {
            WorkDatabaseManager.getInstance().conversationLocationDao?.upsertConversationLocation(entity)
        }
    }
}
