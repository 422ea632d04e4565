/*
 * Stores per-message snap state through the DAO from WorkDatabaseManager. Each write method
 * launches a coroutine on IO and returns at once, so callers get no completion signal. The two
 * read methods run on the caller's thread. Every call does nothing, or returns null, when the DAO
 * is null.
 */
package com.qualatec.im.destruct

import app.chat.util2.MessageUtils
import app.db.converter.WorkDatabaseManager
import com.qualatec.im.db.dbentity.SnapMessageInfo
import io.rong.imlib.model.Message
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SnapMessageManager : CoroutineScope {

    /**
     * With the SupervisorJob, one failed database write does not cancel later launches.
     */
    private val context = Dispatchers.IO + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * This is a fire-and-forget insert. It is skipped silently if the DAO is unavailable.
     */
    fun saveSnapMessageInfo(snapMessageInfo: SnapMessageInfo) {
        launch {
            WorkDatabaseManager.getInstance().getSnpMessageDao()?.insertSnapMessage(snapMessageInfo)
        }
    }

    fun deleteSnapMessage(messageUid: String) {
        launch {
            WorkDatabaseManager.getInstance().getSnpMessageDao()?.deleteByMessageUid(messageUid)
        }
    }

    fun setSnapMessageSent(messageUid: String, isSnapMessageSent: Boolean) {
        launch {
            WorkDatabaseManager.getInstance().getSnpMessageDao()?.updateSentFlag(
                messageUid, isSnapMessageSent
            )
        }
    }

    fun updateSnapStartTime(messageUid: String, snapStartTime: Long) {
        launch {
            WorkDatabaseManager.getInstance().getSnpMessageDao()?.updateSnapStartTime(
                messageUid, snapStartTime
            )
        }
    }

    fun setExpired(messageUid: String, hasExpired: Boolean) {
        launch {
            WorkDatabaseManager.getInstance().getSnpMessageDao()?.updateExpired(
                messageUid, hasExpired
            )
        }
    }

    /**
     * Only builds the record in memory and does not save it; pass the result to
     * saveSnapMessageInfo. Direction and conversation type are stored as their numeric values, the
     * countdown comes from MessageUtils, and the 0 and both false flags are the starting values.
     */
    fun buildSnapMessageInfo(message: Message): SnapMessageInfo {
        return SnapMessageInfo(
            message.uId,
            message.messageDirection.value,
            message.conversationType.value,
            message.targetId,
            message.channelId,
            0,
            MessageUtils.getSnapCountdown(message),
            false,
            false
        )
    }

    /**
     * Runs on the calling thread, so avoid calling it from the main thread if the DAO blocks.
     */
    fun getSnapMessageInfo(messageUid: String): SnapMessageInfo? {
        return WorkDatabaseManager.getInstance().getSnpMessageDao()?.getSnapMessage(messageUid)
    }

    /**
     * Returns null rather than an empty list when the DAO is unavailable.
     */
    fun getAllSnapMessages(): List<SnapMessageInfo>? {
        return WorkDatabaseManager.getInstance().getSnpMessageDao()?.getAllSnapMessages()
    }
}
