/*
 * Keeps a per-login local store of meeting history in step with the server and exposes a paged,
 * newest-first list of it through historyList. A non-empty login value opens a fresh database,
 * which starts a sync from the newest syncTime stored locally. Each server page is saved, and
 * while hasMore is 1 the next page is requested from maxTime; when paging ends, the list is
 * reloaded from the database. Separately, every change of lastUpdateSyncTime or of the database
 * runs a query limited to queryLimit rows whose results are merged into historyList, which is how
 * loadDatas pages further back. All work runs as coroutines launched in the class's own scope, and
 * server failures are passed on through emitError.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.db.MeetingDatabase
import com.qualatec.rtc.meeting.db.QueryFromSyncTime
import com.qualatec.rtc.meeting.db.ShareFile
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingHistoryOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.ShareFileDTO
import com.qualatec.rtc.meeting.domain.repository.bean.down.SyncMeetingHistoryResp
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import dbhandle.DbHandle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent

/**
 * FlowHub is delegated to internalFlowable; launch and launchIn below use this instance as their
 * coroutine scope, and emitError reports server failures. The repository defaults to the member
 * repository from the platform factory.
 */
internal class MeetingHistoryLoader(
    internalFlowable: FlowHub<HistoryEvent, MeetingError>,
    private val loginFlow: StateFlow<String>,
    private val repository: MeetingRepository<*> = getPlatformFactoryInternal<Any>().getMemberRepository(),
) : FlowHub<HistoryEvent, MeetingError> by internalFlowable {
    val tag = "HistoryUpdater"

    /**
     * Null until the first non-empty login; holds the current user's open database handle and is
     * replaced on each new login.
     */
    private val dbHandleFlow = MutableStateFlow<DbHandle<MeetingDatabase>?>(null)

    /**
     * Cold view of dbHandleFlow that skips null, so each collector receives the current handle and
     * every later one, but nothing before login.
     */
    private val dbFlow = flow<DbHandle<MeetingDatabase>> {
        dbHandleFlow.collect {
            it?.let { emit(it) }
        }
    }

    // 数据库定长查询limit
    private val queryLimit: Long = 30L

    // 最后一次更新接口的时间片
    private val lastUpdateSyncTime = MutableStateFlow(currentTimeMicros())

    // 远端接口结果
    private val syncResultFlow = MutableSharedFlow<SyncMeetingHistoryResp>()

    // 历史记录信息列表
    val historyList = MutableStateFlow<List<MeetingHistoryOut>>(listOf())

    /**
     * Each setup call starts a collector in this scope; together they form the chain login,
     * database, server sync, save, list refresh.
     */
    init {
        setupSyncResults()
        setupLoginFlow()
        setupSyncTime()
        setupDbFlow()
    }

    // 初始化数据库，登录发现新用户初始化
    private fun initDatabase() {
        dbHandleFlow.value?.close()// 关闭之前的数据库
        val calvoRia = getPlatformFactoryInternal<Any>().getDatabase()
        LogHelper.logInfo(tag, "method" to "initDataBase", "calvoRia" to calvoRia)
        // Publishing the handle wakes dbFlow, which starts both the server sync in setupDbFlow and
        // the page query in setupSyncTime.
        dbHandleFlow.update { calvoRia }
        // 新用户从当前时间和空列表开始
        resetLastUpdateSyncTime()
        // mergeHistories keeps entries already in the list, so without this the previous user's
        // entries would stay mixed into the new user's pages.
        historyList.update { listOf() }
    }

    // 存储共享文件
    private fun saveShareFiles(db: MeetingDatabase, shareFiles: List<ShareFile>) {
        // Inserts one row per file keyed by seqId; the caller supplies the transaction.
        shareFiles.forEach {
            db.queryFromSyncTimeQueries.insertShareFile(
                seqId = it.seqId,
                fileUrl = it.fileUrl,
                origFileName = it.origFileName,
                contentType = it.contentType,
                shareUserId = it.shareUserId,
                shareUserName = it.shareUserName,
            )
        }
    }

    private suspend fun queryHistoryList(
        queryFromEndTimeFlow: Flow<QueryFromSyncTime>,
    ): List<MeetingHistoryOut> {
        // key是seqId
        val list = queryFromEndTimeFlow.toList().groupBy { it.seqId }

        // Each seqId group becomes one history in first-seen order: rows (s1, url a), (s1, url b),
        // (s2, null fileUrl) give s1 with two files and s2 with none.
        val historyList = list.map { (_, items) ->
            val history = items.first()
            // Rows with a null fileUrl carry no shared file. origFileName must be non-null whenever
            // fileUrl is, or the !! throws.
            val shareFile = items.filter {
                it.fileUrl != null
            }.map {
                ShareFileDTO(
                    fileUrl = it.fileUrl!!,
                    origFileName = it.origFileName!!,
                    contentType = it.contentType,
                    shareUserId = it.shareUserId,
                    shareUserName = it.shareUserName,
                )
            }.toList()
            MeetingHistoryOut.createFromDb(
                history,
                shareFile,
            )
        }
        return historyList
    }

    private fun queryFromEndTimeFlow(
        db: MeetingDatabase,
        lastSyncTime: Long,
        queryCount: Long,
    ): Flow<QueryFromSyncTime> = flow {
        // Rows are read into a local list inside the transaction and emitted only after it
        // returns, so collectors never run while the transaction is open.
        var executeAsList = listOf<QueryFromSyncTime>()
        db.transaction {
            executeAsList = db.meetingHistoryQueries.queryFromEndTime(lastSyncTime, queryCount).executeAsList()
        }
        executeAsList.forEach {
            emit(it)
        }
    }

    private suspend fun queryFromEndTime(
        db: MeetingDatabase,
        lastSyncTime: Long,
        queryCount: Long,
    ): List<MeetingHistoryOut> {
        return queryHistoryList(queryFromEndTimeFlow(db, lastSyncTime, queryCount))
    }

    // 重置更新同步时间为当前
    private fun resetLastUpdateSyncTime() {
        lastUpdateSyncTime.update { currentTimeMicros() }
    }

    private fun saveHistoryList(meetingHistoryList: List<MeetingHistoryOut>) {
        // Without an open database the server results are dropped, not queued.
        val calvoRia = dbHandleFlow.value ?: return
        val db = calvoRia.db

        // All histories of one server page are written in a single transaction; toDbData splits
        // each into its history row and its share-file rows.
        db.transaction {
            val dbHistoryList = meetingHistoryList.map { it.toDbData() }
            dbHistoryList.forEach {
                val (history, shareFiles) = it
                LogHelper.logInfo(
                    tag,
                    "method" to "saveToDb",
                    "history" to history,
                    "shareFiles" to shareFiles,
                )
                db.insertHistory(history)
                saveShareFiles(db, shareFiles)
            }
        }
    }

    private suspend fun collectSyncTime(db: MeetingDatabase) {
        // syncTimeFlow emits once and then closes, so this returns as soon as one request is
        // issued; the server answer arrives later through the callback.
        syncTimeFlow(db).collect {
            // 从数据库拉取数据
            LogHelper.logInfo(tag, "method" to "updateDataAndSaveToDB", "syncTime" to it)
            // 从远端更新数据
            updateHistoryInfos(it)
        }
    }

    /**
     * Starts a one-off sync from the newest stored syncTime; does nothing when no database is
     * open.
     */
    fun launchUpdate() {
        launch { dbHandleFlow.value?.let { collectSyncTime(it.db) } }
    }

    private fun updateHistoryInfos(syncTime: Long) {
        LogHelper.logInfo(
            tag,
            "method" to "updateHistoryInfos",
            "syncTime" to syncTime,
        )
        repository.getHistoryRepository()
            .syncMeetingHistory(syncTime, object : ResultCallback2<SyncMeetingHistoryResp> {
                override fun onSuccess(result: SyncMeetingHistoryResp) {
                    // The callback does not suspend, so the result is emitted from a coroutine in
                    // this scope, where setupSyncResults picks it up.
                    this@MeetingHistoryLoader.launch { syncResultFlow.emit(result) }

                    LogHelper.logInfo(
                        tag,
                        "method" to "updateHistoryInfos",
                        "history" to result.meetingHistoryList.size,
                        "delHistory" to result.delHistoryList.size,
                        "maxTime" to result.maxTime,
                        "hasMore" to result.hasMore,
                    )
                }

                override fun onError(code: Int, message: String?) {
                    // Failures are reported as a HistoryError wrapping the server code and
                    // message; no retry is made.
                    emitError(
                        MeetingError.HistoryError(
                            MeetingErrorCode.ExternalError(
                                code,
                                message,
                            ),
                        ),
                    )
                    LogHelper.logMainError(
                        tag,
                        "method" to "updateHistoryInfos",
                        "code" to code,
                        "error" to message,
                    )
                }
            })
    }

    fun loadDatas(syncTime: Long) {
        LogHelper.logInfo(
            tag,
            "method" to "loadDatas",
            "lastSyncTime" to syncTime,
            "lastUpdateSyncTime" to lastUpdateSyncTime.value,
        )
        // The cursor may only move to a value not above its current one. Example: with it at 5000,
        // loadDatas(4000) sets 4000 and setupSyncTime queries again, while loadDatas(6000) is
        // logged and ignored. Repeating the same value triggers nothing, as StateFlow drops equal
        // values.
        if (syncTime > lastUpdateSyncTime.value) {
            LogHelper.logMainError(
                tag, "method" to "loadDatas,lastSyncTime is too big",
                "lastSyncTime" to syncTime,
                "lastUpdateSyncTime" to lastUpdateSyncTime.value,
            )
            return
        }
        lastUpdateSyncTime.update { syncTime }
    }

    private fun setupDbFlow() {
        dbFlow.onEach {
            collectSyncTime(it.db)
            // collectSyncTime returns once the request is sent; setting the cursor to now then
            // makes setupSyncTime query the first page of this database.
            resetLastUpdateSyncTime()
        }.launchIn(this)
    }

    private fun setupSyncTime() {
        val lastSyncFlow = flow<MeetingDatabase> {
            dbFlow.collect {
                emit(it.db)
            }
        }

        // Reruns the page query whenever the cursor or the database changes; distinctUntilChanged
        // skips an unchanged pair.
        combine(lastUpdateSyncTime, lastSyncFlow) { lastSyncTime, db ->
            LogHelper.logInfo(tag, "lastSyncTime is" to lastSyncTime, "calvoRia" to db)
            lastSyncTime to db
        }.distinctUntilChanged().map { (lastSyncTime, db) ->
            LogHelper.logInfo(tag, "bindLoadDatasEvent" to "queryStart")
            // 分页查询结果
            val ret = this@MeetingHistoryLoader.queryFromEndTime(
                db,
                lastSyncTime,
                queryLimit,
            ).toList()
            LogHelper.logInfo(tag, "bindLoadDatasEvent" to "queryEnd", "result" to ret.size)
            ret
        }.onEach { ret ->
            // 更新当前列表
            historyList.update {
                // Pages are merged rather than replaced, so earlier pages stay while older ones
                // are added.
                it.mergeHistories(ret)
            }
        }.launchIn(this)
    }

    private fun setupLoginFlow() {
        // Empty login values are ignored, and the same login twice in a row opens the database
        // only once.
        loginFlow.filter {
            it.isNotEmpty()
        }.distinctUntilChanged().onEach {
            // 初始化数据库
            initDatabase()
        }.launchIn(this)
    }

    private fun setupSyncResults() {
        syncResultFlow.onEach {
            LogHelper.logInfo(
                tag,
                "method" to "syncHistoryFlow, save start",
            )

            saveHistoryList(it.meetingHistoryList)

            LogHelper.logInfo(
                tag,
                "method" to "syncHistoryFlow, save end",
            )

            // Deletes run after saves, so a seqId present in both lists of one response ends up
            // removed.
            deleteHistory(it.delHistoryList)
        }.onEach {
            LogHelper.logInfo(
                tag,
                "method" to "syncHistoryFlow",
                "hasMore" to it.hasMore,
                "maxTime" to it.maxTime,
            )

            // hasMore equal to 1 fetches the next server page from maxTime; any other value ends
            // the chain with a reload from the database.
            if (it.hasMore == 1) {
                // 更新请求
                launch {
                    updateHistoryInfos(it.maxTime)
                }
            } else {
                // 补同步查询数据库
                fetchAllFromEndTime()
            }
        }.launchIn(this)
    }

    private fun currentTimeMicros(): Long {
        // Times are in microseconds: 1500 ms becomes 1500000.
        return LogHelper.systemLogger.currentTimeMillis() * 1000
    }

    private fun deleteHistory(delHistoryList: List<String>) {
        val calvoRia = dbHandleFlow.value ?: return

        calvoRia.db.transaction {
            // Each deleted seqId loses its share-file rows and its history row within the same
            // transaction.
            delHistoryList.forEach {
                calvoRia.db.queryFromSyncTimeQueries.deleteBySeqId(it)
                calvoRia.db.meetingHistoryQueries.deleteHistory(it)
            }
        }
    }

    // 去重和meetingHistoryList排序(时间倒序)
    private fun List<MeetingHistoryOut>.mergeHistories(
        meetingHistoryList: List<MeetingHistoryOut>,
    ): List<MeetingHistoryOut> {
        val set = mutableSetOf<String>()
        // Existing entries come first, so for a seqId in both lists the one already shown is kept.
        // Example: [A@50] merged with [A@60, B@40] gives [A@50, B@40]; sorting ascending then
        // reversing yields newest first.
        return (this + meetingHistoryList).filter {
            set.add(it.seqId)
        }.sortedBy { it.syncTime }.reversed()
    }

    // 补同步查询数据库
    private suspend fun fetchAllFromEndTime() {
        val calvoRia = dbHandleFlow.value ?: return
        val meetingHistoryList = historyList.value

        if (meetingHistoryList.isEmpty()) {
            // 列表本身为空(未登陆前值为空)
            resetLastUpdateSyncTime()
            return
        }

        var queryToEndTime: Flow<QueryFromSyncTime>? = null
        // After mergeHistories the list is newest first, so last() supplies the oldest loaded
        // syncTime as the query bound; the rows are read within the transaction and turned into a
        // flow for grouping afterwards.
        calvoRia.db.transaction {
            queryToEndTime = calvoRia.db.meetingHistoryQueries
                .queryToEndTime(
                    meetingHistoryList.last().syncTime,
                ).executeAsList().asFlow().map {
                    // toDbEntity maps each row to QueryFromSyncTime so queryHistoryList can group
                    // it like a page query.
                    it.toDbEntity()
                }
        }
        val historyRet = queryToEndTime?.let { queryHistoryList(it) }?.toList()

        LogHelper.logInfo(
            tag,
            "method" to "getAllHistoryFromEndTime",
            "allHistoryToEndTime" to historyRet?.size,
            "meetingHistoryList" to meetingHistoryList.map { it.syncTime },
        )

        // The reload replaces the whole list, so entries written by the sync become visible at
        // once.
        historyList.update { historyRet ?: listOf() }
    }

    private fun syncTimeFlow(db: MeetingDatabase) = callbackFlow<Long> {
        db.transaction {
            // With no stored history the sync starts from 0.
            val lastSyncTime = db.meetingHistoryQueries.queryLastHistory().executeAsOneOrNull()?.syncTime ?: 0
            // send suspends, so it runs in a launched coroutine rather than in the transaction
            // body; close() then ends the flow so collectSyncTime returns.
            launch {
                send(lastSyncTime)
                // 自动释放
                close()
            }
        }
        // Keeps the producer open until the close() above runs.
        awaitClose { }
    }
}
