/*
 * Records and queries per-recipient delivery, playback and read state for broadcast messages in a
 * Room-backed table. Writes and suspend reads run on one single-thread dispatcher owned by this
 * object, so they execute one at a time in the order they were queued. Each public method first
 * checks that the database is open and that the DAO was obtained. If either check fails, it does
 * nothing or returns an empty list or null. The mark methods look up a row by its received message
 * uid, change one timestamp and write the row back.
 */
package com.qualatec.imkit.manager.broadcast

import androidx.room.Transaction
import app.db.converter.WorkDatabaseManager
import app.db.dao.BroadcastMessageInfoDao
import com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity
import com.qualatec.protocol.model.ReceiptInfo
import io.rong.imlib.model.Message
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BroadcastMessageManager : CoroutineScope {

    /**
     * A single thread runs every launched write and every withContext read, so the
     * read-modify-write steps in the mark methods cannot interleave with each other.
     */
    private val coroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override val coroutineContext: CoroutineContext
        get() = coroutineDispatcher

    /**
     * This is checked at the start of each operation rather than once, because the database can be
     * null or closed at call time.
     */
    private val isDatabaseUnavailable: Boolean
        get() = WorkDatabaseManager.database == null
                || WorkDatabaseManager.database.isOpen == false
                || broadcastMessageInfoDao == null

    /**
     * The DAO is fetched once when the object is initialised; if it is null then, every operation
     * stays a no-op for as long as the object lives.
     */
    private val broadcastMessageInfoDao: BroadcastMessageInfoDao? =
        WorkDatabaseManager.getInstance().broadcastMessageInfoDao

    //region save
    fun saveMessage(singleMessage: Message) {
        // This is fire-and-forget: the caller returns at once and gets no result, and an exception
        // from the DAO call is not caught here.
        launch {
            if (isDatabaseUnavailable) {
                return@launch
            }
            // A null result from the conversion means nothing is inserted.
            val entity = BroadcastMessageUtils.toBroadcastInfo(singleMessage)
            if (entity != null) {
                broadcastMessageInfoDao!!.insertInfo(entity)
            }
        }
    }

    //endregion

    //region mark
    @Transaction
    private fun updateDeliverTime(privateMessageUid: String, newDeliverTime: Long) {
        val last = broadcastMessageInfoDao!!.getInfoByReceiveUid(privateMessageUid)
        // The time only moves forward: with 100 stored, a new value of 90 leaves 100 and a new
        // value of 120 stores 120. A missing row is ignored.
        if (last != null && last.deliverTime < newDeliverTime) {
            last.deliverTime = newDeliverTime
            broadcastMessageInfoDao.updateInfo(last)
        }
    }

    fun markDelivered(privateMessageUid: String, newDeliverTime: Long) {
        launch {
            if (isDatabaseUnavailable) {
                return@launch
            }
            updateDeliverTime(privateMessageUid, newDeliverTime)
        }
    }

    @Transaction
    private fun updatePlayedTime(privateMessageUid: String, playedTime: Long) {
        val last = broadcastMessageInfoDao!!.getInfoByReceiveUid(privateMessageUid)
        // The same forward-only rule as for deliver time applies, so an older played time never
        // replaces a newer one.
        if (last != null && last.playedTime < playedTime) {
            last.playedTime = playedTime
            broadcastMessageInfoDao.updateInfo(last)
        }
    }

    fun markPlayed(
        privateMessageUid: String,
        playedTime: Long
    ) {
        launch {
            if (isDatabaseUnavailable)
                return@launch

            updatePlayedTime(privateMessageUid, playedTime)
        }
    }

    @Transaction
    private fun updateReadTime(privateMessageUid: String, newReadTime: Long) {
        val last = broadcastMessageInfoDao!!.getInfoByReceiveUid(privateMessageUid)
        // Unlike the deliver and played times, the read time is overwritten without a comparison,
        // so a later call with an earlier time replaces the stored value.
        if (last != null) {
            last.readTime = newReadTime
            broadcastMessageInfoDao.updateInfo(last)
        }
    }

    fun markRead(privateMessageUid: String, newReadTime: Long) {
        launch {
            if (isDatabaseUnavailable) {
                return@launch
            }
            updateReadTime(privateMessageUid, newReadTime)
        }
    }
    //endregion

    //region read only
    suspend fun findByUid(broadcastMessageUid: String): List<BroadcastMessageInfoEntity> {
        // This runs on the shared single thread, so it sees every write that was queued before it.
        return withContext(coroutineContext) {
            if (isDatabaseUnavailable) {
                return@withContext emptyList()
            }
            broadcastMessageInfoDao!!.getAllInfos(broadcastMessageUid)
        }
    }

    fun observeByUid(broadcastMessageUId: String): Flow<List<BroadcastMessageInfoEntity>> {
        // Because this is built with flow{}, the query runs once per collection in the collector's
        // context rather than on the single-thread dispatcher, and it completes after one
        // emission. When the database is unavailable, the flow completes without emitting.
        return flow {
            if (isDatabaseUnavailable) {
                return@flow
            }
            // Emits the rows returned by the DAO's delivered query.
            val deliveredList = broadcastMessageInfoDao!!.getDeliveredInfos(broadcastMessageUId)
            emit(deliveredList)
        }
    }

    fun observeDeliveredByUid(broadcastMessageUId: String): Flow<List<BroadcastMessageInfoEntity>> {
        return flow {
            if (isDatabaseUnavailable) {
                return@flow
            }
            // Emits the rows from the played query, despite the variable name.
            val deliveredList = broadcastMessageInfoDao!!.getPlayedInfos(broadcastMessageUId)
            emit(deliveredList)
        }
    }

    fun observeReadByUid(broadcastMessageUId: String): Flow<List<BroadcastMessageInfoEntity>> {
        return flow {
            if (isDatabaseUnavailable) {
                return@flow
            }
            val readList = broadcastMessageInfoDao!!.getReadInfos(broadcastMessageUId)
            emit(readList)
        }
    }

    suspend fun getReceiptInfo(broadcastMessageUId: String): ReceiptInfo? =
        withContext(coroutineContext) {
            if (isDatabaseUnavailable)
                return@withContext null

            // Three separate queries are made; each count is the size of a returned list, passed
            // to ReceiptInfo in the order delivered, read, played.
            val deliveredCount =
                broadcastMessageInfoDao!!.getDeliveredInfos(broadcastMessageUId).size
            val readCount =
                broadcastMessageInfoDao.getReadInfos(broadcastMessageUId).size
            val playedCount =
                broadcastMessageInfoDao.getPlayedInfos(broadcastMessageUId).size

            return@withContext ReceiptInfo(deliveredCount, readCount, playedCount)
        }

    suspend fun findByTargetAndChannel(
        privateTargetId: String,
        channelId: String
    ): List<BroadcastMessageInfoEntity> {
        return withContext(coroutineContext) {
            if (isDatabaseUnavailable) {
                return@withContext emptyList()
            }
            // Returns the rows from the DAO's unread query for this target and channel.
            broadcastMessageInfoDao!!.getUnreadInfos(privateTargetId, channelId)
        }
    }
    //endregion

    //region read only
    suspend fun findMessageUidByTarget(
        broadcastMessageUid: String,
        privateTargetId: String
    ): String? {
        return withContext(coroutineContext) {
            if (isDatabaseUnavailable) {
                return@withContext null
            }
            // Looks up the received message uid that belongs to this broadcast uid and recipient.
            broadcastMessageInfoDao!!.getReceiveUidByReceiver(
                broadcastMessageUid, privateTargetId
            )
        }
    }
    //endregion

}
