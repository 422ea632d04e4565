package io.rongcloud.beemcall.calllog.mainlist.model

import app.calllog.MissedReadStore
import app.calllog.db.CallLogDao
import call.model.CallInfo
import call.model.CallRoom
import call.model.CallRoomInfo
import call.model.CallService
import calllog.CallLogEntity
import calllog.CallLogWithCallUsers
import calllog.CallUser
import calllog.CallUserCallLogRef
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.model.beans.MissedRead
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * 通话记录模型：本地通话记录库（每个用户一个 Room 库）与服务器通话记录的同步、未接来电未读数、
 * 进行中的通话列表。
 */
class CallLogModel : CoroutineScope, Taggable, CallLogDeleter {
    override val TAG: String = "CallLogModel"

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * MMKV key prefix (+ userId) of the call log count already read, used while no read missed
     * call id is stored yet.
     */
    internal val missedCountKey = "call_log_missed_read_count_"

    /** MMKV key prefix (+ userId) of the server sync time of the call logs stored locally. */
    private val syncTimeKey = "call_log_sync_time_"

    /** One server page of call records. */
    private val pageSize = 50

    /** Call log records of the last refresh, newest first. */
    @Volatile
    private var callRecords: List<CallLogWithCallUsers> = emptyList()

    /** Unread missed calls of the last count. */
    @Volatile
    var missedCount: Long = 0
        private set

    /**
     * What this device did with a call: ringing calls are left out of the progress list, the
     * call page shows them.
     */
    private val localCallStates = HashMap<String, Int>()

    private var loadingCallback: (suspend (Boolean) -> Unit)? = null
    private var callLogListListener: ((List<ProgressCall>) -> Unit)? = null
    private var connectionStatusListener: RongIMClient.ConnectionStatusListener? = null

    fun setLoadingCallback(callback: suspend (unreadCountChanged: Boolean) -> Unit) {
        loadingCallback = callback
    }

    fun setCallLogListListener(listener: (List<ProgressCall>) -> Unit) {
        callLogListListener = listener
    }

    fun setCallLogChangeListener(listener: RongIMClient.ConnectionStatusListener) {
        connectionStatusListener?.let { RongIMClient.removeConnectionStatusListener(it) }
        connectionStatusListener = listener
        RongIMClient.addConnectionStatusListener(listener)
    }

    fun clearCallbacks() {
        loadingCallback = null
        callLogListListener = null
        connectionStatusListener?.let { RongIMClient.removeConnectionStatusListener(it) }
        connectionStatusListener = null
    }

    private fun dao(userId: String): CallLogDao =
        CallDatabaseManager.getDatabase(CallApi.context, userId).getCallLogDao()

    private fun currentUserId(): String = CurrentUserLoader.getUserSync().userId

    /**
     * 重新读取本地通话记录（最近 30 天）并通知列表。
     */
    suspend fun refresh() {
        callRecords = dao(currentUserId()).queryCallLogsByStartTime(System.currentTimeMillis())
        loadingCallback?.invoke(false)
    }

    /**
     * 会话场景下（如会话页的通话卡片）拉取新的通话记录后刷新。
     */
    suspend fun refreshScene(conversationId: String) {
        logWithClassTag("refreshScene", "conversationId" to conversationId)
        syncCallLog()
        refresh()
    }

    fun getCallRecords(): List<CallLogWithCallUsers> = callRecords

    /** Read on the IO dispatcher, as the count below: the list's detail arrow asks on the main thread. */
    suspend fun loadCallLogsByIds(vararg callIds: String): List<CallLogWithCallUsers> =
        withContext(Dispatchers.IO) { LoadLogsByIdsCoroutine(arrayOf(*callIds))() }

    /** Counted on the IO dispatcher: Room refuses its queries on the main thread, where the list's presenters ask. */
    suspend fun getCallLogCountSince(userId: String, time: Long): Long =
        withContext(Dispatchers.IO) { CountAfterTimeCoroutine(userId, time)() }

    /**
     * 保存通话记录（服务器同步或通话结束时推送的记录）及其成员。
     */
    suspend fun addCallLogs(userId: String, records: List<CallInfo>, syncTime: Long) {
        if (records.isNotEmpty()) {
            val database = CallDatabaseManager.getDatabase(CallApi.context, userId)
            val dao = database.getCallLogDao()
            val entities = records.map { CallLogEntity.fromDownSyncCallLog(it) }
            val users = records.flatMap { it.userIds ?: emptyList() }.distinct().map { CallUser(it, "") }
            val refs = records.flatMap { record ->
                (record.userIds ?: emptyList()).map { CallUserCallLogRef(it, record.callId) }
            }
            database.runInTransaction {
                dao.insertCallLogs(*entities.toTypedArray())
                dao.insertCallUsers(*users.toTypedArray())
                dao.insertCallUserCallLogRefs(*refs.toTypedArray())
            }
        }
        val mmkv = MMKV.defaultMMKV()
        if (mmkv != null && syncTime > mmkv.getLong(syncTimeKey + userId, 0)) {
            mmkv.putLong(syncTimeKey + userId, syncTime)
        }
        if (records.isNotEmpty()) {
            syncMissedCountAndNotify(true)
        }
    }

    /**
     * 一页服务器同步结果落库：删除服务器已删除的记录，保存新记录并前移同步时间。
     */
    suspend fun syncDeletedRecords(room: CallRoom) {
        val userId = currentUserId()
        // A deleted record's getUserId carries its callId.
        val deleted = (room.users ?: emptyList()).mapNotNull { it.userId }.filter { it.isNotEmpty() }
        if (deleted.isNotEmpty()) {
            deleteLocal(userId, deleted.toTypedArray())
        }
        addCallLogs(userId, room.tracks ?: emptyList(), room.startTime)
    }

    /**
     * 从服务器拉取上次同步时间之后的一页通话记录；ServerLoadCallback 在还有更多时接着拉下一页。
     */
    internal fun loadCallLogFromServer(emitter: ObservableEmitter<CallRoom>) {
        val syncTime = MMKV.defaultMMKV()?.getLong(syncTimeKey + currentUserId(), 0) ?: 0
        CallService.getInstance().fetchHistory(syncTime, pageSize, ServerLoadCallback(this, emitter, syncTime))
    }

    /**
     * 同步服务器通话记录，结束后更新未接来电未读数。
     * @return 同步是否成功
     */
    suspend fun syncCallLog(): Boolean {
        val result = CompletableDeferred<Boolean>()
        val disposable = Observable.create<CallRoom> { emitter ->
            launch { SyncCallLogCoroutine(this@CallLogModel, emitter)() }
        }.toList().subscribe(SyncSuccessConsumer(this, result), SyncErrorConsumer(this, result))
        val success = result.await()
        disposable.dispose()
        syncMissedCountAndNotify()
        return success
    }

    /**
     * 保存服务器返回的最后已读未接来电 id。
     */
    suspend fun updateLastReadCallId(userId: String, callId: String?) {
        if (MissedReadStore.parseCallId(callId) < 0) return
        MissedReadStore.saveMissedRead(userId, MissedRead(callId!!, true))
    }

    /**
     * 重新统计未接来电未读数并通知列表。
     */
    suspend fun syncMissedCountAndNotify() {
        syncMissedCountAndNotify(false)
    }

    private suspend fun syncMissedCountAndNotify(recordsChanged: Boolean) {
        val count = Ref.LongRef()
        val read = Ref.ObjectRef<MissedRead?>()
        read.element = MissedReadStore.getMissedRead(currentUserId())
        if (read.element != null && MissedReadStore.parseCallId(read.element!!.callId) >= 0) {
            MissedCountQuery(count, read)()
        } else {
            MissCountLoader(this, count)()
        }
        val changed = count.element != missedCount
        missedCount = count.element
        if (changed || recordsChanged) {
            loadingCallback?.invoke(changed)
        }
    }

    override suspend fun deleteCallLog(
        userId: String,
        deleteRetry: Boolean,
        callId: Array<String>,
        deleteFromServer: Boolean
    ) {
        if (deleteFromServer) {
            var deleted = deleteOnServer(callId)
            if (!deleted && deleteRetry) {
                deleted = deleteOnServer(callId)
            }
            if (!deleted) {
                logWithClassTag("deleteCallLog-E", "callIds" to callId.joinToString(","))
                return
            }
        }
        deleteLocal(userId, callId)
        syncMissedCountAndNotify()
    }

    private suspend fun deleteOnServer(callIds: Array<String>): Boolean {
        val result = CompletableDeferred<Boolean>()
        CallService.getInstance().deleteCallRecords(callIds.toList(), BooleanResultCallback(result))
        return result.await()
    }

    private fun deleteLocal(userId: String, callIds: Array<String>) {
        val database = CallDatabaseManager.getDatabase(CallApi.context, userId)
        val dao = database.getCallLogDao()
        database.runInTransaction {
            dao.deleteCallUserRefsByIds(callIds)
            dao.deleteCallLogsByIds(callIds)
        }
    }

    /** 通话已接通。 */
    fun markCallLogRead(callId: String) {
        setLocalState(callId, STATE_CONNECTED)
    }

    /** 通话已在本机结束。 */
    fun markCallLogUnread(callId: String) {
        setLocalState(callId, STATE_ENDED)
    }

    /** 来电振铃中：不在进行中列表里显示。 */
    fun markCallLogDeleted(callId: String) {
        setLocalState(callId, STATE_RINGING)
    }

    private fun setLocalState(callId: String, state: Int) {
        synchronized(localCallStates) { localCallStates[callId] = state }
    }

    /**
     * 查询服务器上进行中的通话，交给列表显示。
     */
    suspend fun updateProgressCall(reason: String) {
        logTextWithTag("updateProgressCall:$reason")
        val result = CompletableDeferred<List<CallRoomInfo>?>()
        CallService.getInstance().queryCallList(CallLogListCallback(result))
        val rooms = result.await() ?: emptyList()
        val ringing = synchronized(localCallStates) {
            localCallStates.filterValues { it == STATE_RINGING }.keys.toSet()
        }
        val progressCalls = rooms.filter { it.callId !in ringing }.map { room ->
            ProgressCall(
                room.callId,
                CallApi.callManager.fetchUsers(room.userIds ?: emptyList()),
                room.mediaType,
                room.type?.value,
                room.roomId
            )
        }
        this.progressCalls = progressCalls
        callLogListListener?.invoke(progressCalls)
    }

    /** Calls still running on the server, as of the last updateProgressCall. */
    @Volatile
    var progressCalls: List<ProgressCall> = emptyList()
        private set

    companion object {
        private const val STATE_RINGING = 0
        private const val STATE_CONNECTED = 1
        private const val STATE_ENDED = 2
    }
}
