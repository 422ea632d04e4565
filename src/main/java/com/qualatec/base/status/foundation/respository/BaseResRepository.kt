/*
 * Keeps a local table of resources in step with rows pulled from a remote source, and tracks the
 * newest version per table so the next sync knows where to start. Incoming rows are converted to
 * the resource type, matched against local records by key, and written only when they are newer.
 * Each applied row is passed on to the dispatcher, and the table version record is then advanced.
 * Subclasses supply the queries and the save operation. Helper methods choose the version to
 * request on the next sync and wrap flow collection with error logging and a single delayed retry.
 */
package com.qualatec.base.status.foundation.respository

import atomic.atomicFlag
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.BaseRes
import com.qualatec.base.status.foundation.bean.resource.ResVersion
import com.qualatec.base.status.foundation.model.ResVersionRepository
import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.respository.sync.ResourceDispatcher
import app.koin2.KoinOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.typeOf
import logging.Logger2
import app.scope2.createScope
import app.serial.json.JsonFormat

/**
 * 资源 respository 基类
 *
 * @param R : BaseRes
 * @property resTable ResTableName
 * @property userId String
 * @property imToken String
 * @property logTag String
 * @property model ResVersionRepository
 */
abstract class BaseResRepository<R : BaseRes>(
    val resTable: ResTableName,
    val userId: String,
    val imToken: String,
) : KoinOwner, Logger2 {

    private val scope: CoroutineScope = createScope()
    /**
     * Built lazily for this userId and open, so a subclass can supply its own repository; it holds
     * the per-table version records and the database used for transactions.
     */
    open val model: ResVersionRepository by lazy {
        ResVersionRepository(userId)
    }

    companion object {
        const val logTag = "RepositoryBase"
    }

    /**
     * 同步远端数据（在数据库事务中执行）
     *
     * @param remoteList List<ResourceRow>
     * @param convertBlock Function1<ResourceRow, R>
     * @param unSubscribeBlock Function1<R, Unit>
     * @return String
     */
    fun saveRemoteDataInTransaction(
        remoteList: List<ResourceRow>,
        convertBlock: (ResourceRow) -> R,
        unSubscribeBlock: (R) -> Unit,
    ): String {
        // Runs saveRemoteData inside one database transaction so row writes and the version update
        // commit together; if the model has no database, nothing is saved and "" is returned.
        return model.database?.transactionWithResult(false) {
            saveRemoteData(remoteList, convertBlock, unSubscribeBlock)
        } ?: ""
    }

    fun saveRemoteData(
        remoteList: List<ResourceRow>,
        convertBlock: (ResourceRow) -> R,
        unSubscribeBlock: (R) -> Unit,
    ): String {
        // All rows are converted first, and map keeps their order, so idx below pairs each
        // converted resource with the row it came from.
        val remoteResList = remoteList.map {
            convertBlock.invoke(it)
        }
        remoteResList.forEachIndexed { idx, remoteRes ->
            val remoteRow = remoteList[idx]
            // Looks up with STATUS_ALL so that local records in any status, including unsubscribed
            // ones, are found and their version is compared.
            val localRes =
                queryByKey(
                    remoteRes.resType,
                    remoteRow.oid,
                    remoteRow.resourceId,
                    remoteRow.childResourceId,
                    remoteRow.key,
                    StatusParams.STATUS_ALL
                ).firstOrNull()
            saveRemoteRow(remoteRow, remoteRes, localRes, unSubscribeBlock)
            // dispatch
            ResourceDispatcher.dispatch(remoteRes.resType, remoteRow)
        }
        //  更新版本
        val maxVersionResource = remoteResList.maxBy { t -> t.version }
        // Versions are Strings, so max and the comparison below are lexicographic String
        // comparisons, not numeric ones.
        val maxRemoteVersion = maxVersionResource.version
        val localVersion = model.findVersion(resTable.value)
        val localVersionNumber = localVersion?.version ?: ""
        // Example: with no stored version, localVersionNumber is "" and any non-empty remote
        // maximum is greater, so a new ResVersion is inserted and that maximum is returned;
        // otherwise the stored version is kept and returned.
        return if (maxRemoteVersion > localVersionNumber) {
            model.insert(
                ResVersion(
                    resTable.value,
                    maxVersionResource.version,
                    maxVersionResource.createtime,
                )
            )
            info(
                logTag,
                "saveRemoteDataImpl" to
                        "resTable=${resTable.value} version=${maxRemoteVersion} saveDatabase(Remote)"
            )
            maxRemoteVersion
        } else {
            info(
                logTag,
                "saveRemoteDataImpl" to
                        "resTable=${resTable.value} version=${localVersionNumber} saveDatabase(Local)"
            )
            localVersionNumber
        }
    }

    private fun saveRemoteRow(
        remoteRow: ResourceRow,
        remoteRes: R,
        localRes: R?,
        unSubscribeBlock: (R) -> Unit,
    ): String {
        // json data from ResourceRow
        fun resourceRowJson(): String {
            // The JSON is only used to log skipped rows; it falls back to toString when
            // ResourceRow has no serializer or encoding throws.
            return if (serializerOrNull(typeOf<ResourceRow>()) != null) {
                try {
                    JsonFormat.encodeToString(remoteRow)
                } catch (e: Exception) {
                    "$remoteRow"
                }
            } else {
                "$remoteRow"
            }
        }
        val version = localRes?.version ?: ""
        // A row is applied only when it is strictly newer than the local record. A missing local
        // record gives "", so a row with any non-empty version is saved.
        return if (remoteRow.version > version) {
            fun doUnSubscribeAction() {
                saveResource(remoteRes)
                // 取消订阅时触发回调
                unSubscribeBlock.invoke(remoteRes)
            }
            when (remoteRow.status) {
                // Unsubscribe rows are still saved before the callback runs, so the callback sees
                // the stored state.
                ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value -> {
                    // 取消订阅
                    doUnSubscribeAction()
                }
                else -> {
                    saveResource(remoteRes)
                }
            }
            remoteRes.version
        } else {
            // The version is equal or older, so nothing is written; the row is logged and the
            // local version is kept.
            info(logTag, "saveResourceRecord" to resourceRowJson())
            version
        }
    }

    abstract fun queryByOid(
        resType: Long,
        oId: String,
        statusList: StatusParams = StatusParams.STATUS_SUBSCRIBE
    ): List<R>

    abstract fun queryByResType(
        resType: Long,
        statusList: StatusParams = StatusParams.STATUS_SUBSCRIBE
    ): List<R>

    abstract fun queryByResId(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams = StatusParams.STATUS_SUBSCRIBE
    ): List<R>

    abstract fun queryByResIdAsFlow(
        resType: Long,
        oId: String,
        resId: String,
        statusList: StatusParams = StatusParams.STATUS_SUBSCRIBE
    ): Flow<List<R>>

    /**
     * This is the lookup saveRemoteData uses to match a remote row to a local record; childId may
     * be null.
     */
    abstract fun queryByKey(
        resType: Long,
        oId: String,
        resId: String,
        childId: String?,
        key: String,
        statusList: StatusParams = StatusParams.STATUS_SUBSCRIBE
    ): List<R>

    abstract fun saveResource(baseRes: R): R

    abstract fun saveRemoteList(remoteList: List<ResourceRow>): String

    /**
     * Picks the version to request next. If the remote version is null or empty, it uses the local
     * one ("" if none). If no local record exists, it uses "" to force a full sync. Otherwise it
     * uses the smaller of the two.
     */
    protected fun syncRemoteVersion(remoteVersion: String?): String {
        val resTableName = resTable.value
        val local: ResVersion? = model.findVersion(resTableName)
        return if (remoteVersion.isNullOrEmpty()) {
            val localVer = (local?.version ?: "")
            logSyncRequest(resTable.value, localVer, local?.version, remoteVersion)
            localVer
        } else {
            if (local == null) {
                logSyncRequest(resTableName, "", null, remoteVersion)
                ""
            } else {
                // Example: remote "7" and local "5" give "5"; remote "3" and local "5" give "3".
                if (remoteVersion > local.version) {
                    logSyncRequest(resTableName, local.version, local.version, remoteVersion)
                    local.version
                } else {
                    logSyncRequest(resTableName, remoteVersion, local.version, remoteVersion)
                    remoteVersion
                }
            }
        }
    }

    private fun logSyncRequest(
        resTable: String,
        target: String,
        localVersion: String?,
        remoteVersion: String?
    ) {
        logUser("resTable=${resTable}, version=${target} - sync request: local($localVersion)-target($remoteVersion)")
    }

    /**
     * 安全的流收集
     *
     * @param block Function0<Flow<T>>
     * @param producerScope ProducerScope<T>
     * @param onError Function1<Throwable, Unit>
     */
    protected suspend fun <T> tryCollectFlow(
        scope: CoroutineScope,
        block: () -> Flow<T>,
        producerScope: ProducerScope<T>,
        onError: suspend (Throwable) -> Unit = { },
    ): Job? {
        // Collects the flow in the given scope and forwards each item to producerScope; the
        // returned Job lets the caller cancel that collection.
        return try {
            val isFinish = atomicFlag(false)
            block()
                .catch { throwable ->
                    if (!isFinish.value) {
                        logError(logTag, "RepositoryBase_tryCollectFlow" to throwable.message)
                        onError(throwable)
                    }
                    isFinish.value = true
                }
                .onEach { producerScope.send(it) }
                .launchIn(scope)
        } catch (e: Exception) {
            // Exceptions thrown by block() before a flow exists land here; null is returned
            // because no collection was started.
            logError(BaseResRepository.logTag, "RepositoryBase_tryCollectFlow" to e.message)
            onError(e)
            null
        }
    }

    /**
     * 流收集回调，如果产生异常，则 在 2000 毫秒后执行一次重试
     *
     * @param block Function0<Flow<T>> 收集回调
     * @return Flow<T>
     */
    fun <T> collectFlowWithTimeout(
        scope: CoroutineScope,
        block: () -> Flow<T>,
    ): Flow<T> {
        // The channelFlow stays open while its collector is active, and items come from a job
        // launched in the given scope rather than in the channelFlow's own scope.
        return channelFlow {
            var currentJob: Job? = null
            suspend fun tryCollect(retry: Boolean) {
                currentJob = tryCollectFlow(
                    scope,
                    block,
                    this,
                    onError = {
                        if (retry) {
                            // On the first failure, waits 2000 ms, cancels the failed job and
                            // retries with retry=false, so a second failure is reported but not
                            // retried: at most two attempts.
                            delay(2000)
                            currentJob?.cancel()
                            tryCollect(false)
                        }
                    }
                )
            }
            tryCollect(true)
            // The collection job lives in the outside scope, so it must be cancelled here when the
            // collector stops or the channel closes.
            awaitClose {
                currentJob?.cancel()
            }
        }
    }
}
