/*
 * Keeps the current user's block list in an in-memory cache backed by the map repository and a
 * network API. Reads answer from the cache when possible and otherwise query the database in a
 * coroutine. Writes send a network request first, then record the operation, save one row per user
 * in a single transaction and update the cache. start() subscribes to repository changes and
 * rebuilds cache entries from each emitted batch. Results come back as ObservableFutures completed
 * from coroutines on scope, and destroy() cancels all of this work.
 */
package com.qualatec.multiplatform.blocklist.impl

import listener.BlockListListener
import listener.BlockListService
import blocklist.BlockAddUserReq
import blocklist.BlockGetItemReq
import blocklist.BlockRemoveUserReq
import blocklist.BlockStatusBean
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.MapRes
import com.qualatec.base.status.foundation.respository.MapRepository
import com.qualatec.multiplatform.blocklist.cache.BlockListCache
import com.qualatec.multiplatform.blocklist.cache.BlockListCacheImpl
import com.qualatec.multiplatform.blocklist.network.BlockListApi
import com.qualatec.multiplatform.blocklist.network.bean.BlockListAddReq
import com.qualatec.multiplatform.blocklist.network.bean.BlockListRemoveReq
import com.qualatec.multiplatform.blocklist.support.BlockListScope
import com.qualatec.multiplatform.blocklist.support.JobHolder
import com.qualatec.multiplatform.blocklist.support.SafeRequest
import com.qualatec.multiplatform.blocklist.support.buildBlockMapRes
import com.qualatec.multiplatform.blocklist.support.groupBlockStatuses
import com.qualatec.multiplatform.blocklist.support.parseBlockRecord
import com.qualatec.multiplatform.blocklist.support.queryBlockStatus
import com.qualatec.multiplatform.support.future.ObservableFuture
import app.koin2.KoinOwner
import org.koin.core.component.inject
import app.serial.json.JsonFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializerOrNull
import logging.Logger2
import solmero.ResOperateTracker
import status.sdk.AlriTix
import app.threads.AppDispatchers
import clock.Clock

@OptIn(InternalSerializationApi::class)
internal class BlockListManager2: BlockListService, KoinOwner, Logger2 {
    private val tag = "BlockListManager"

    /**
     * A supervisor, so one failing launch does not cancel the others; destroy() cancels it to stop
     * every coroutine started on scope.
     */
    private val job = SupervisorJob()

    /**
     * Adding job replaces the Job element of the shared BlockListScope context, so cancelling job
     * here leaves the shared scope running.
     */
    private val scope by lazy {
        CoroutineScope(BlockListScope.scope.coroutineContext + job)
    }

    private val network: BlockListApi by inject()

    /**
     * Built here rather than injected; it owns the listeners and the status snapshot, and
     * destroy() releases it.
     */
    private val cache: BlockListCache = BlockListCacheImpl()

    /**
     * A getter, so MapRepository.get() is looked up again on each access.
     */
    val statusRepository get() = MapRepository.get()

    /**
     * Recreated by every start() call and cancelled by cancelPendingJobs().
     */
    private var statusScope: CoroutineScope? = null

    /**
     * Holds the flow-collection job started in start().
     */
    private val statusJobQueue = JobHolder()

    /**
     * Holds the job of the latest replaceMapRes batch, which is cancelled before the next batch
     * starts.
     */
    private val getBlockJobQueue = JobHolder()

    private fun cancelPendingJobs() {
        statusJobQueue.cancel()
        statusScope?.cancel()
    }



    /**
     * Completes at once from the cache when it is ready; otherwise it completes later from the
     * database.
     */
    override fun getAllBlocks(): ObservableFuture<List<BlockStatusBean>> {
        logDebug(tag, "getItem: getAllList")

        val future = ObservableFuture<List<BlockStatusBean>>()

        // 1) 内存态就绪：直接返回快照
        if (cache.isReady()) {
            // Entries with isBlock false are dropped, because the cache also stores unblocked
            // users.
            val list = cache.getAllStatuses()
                .filter { it.isBlock } // 只保留拉黑用户
            // Used only to build the log text; if no serializer is found or encoding throws, the
            // log falls back to the list's toString().
            val s = List::class.serializerOrNull()?.let {
                try {
                    JsonFormat.builder.run {
                        @Suppress("UNCHECKED_CAST")
                        encodeToString(ListSerializer(BlockStatusBean.serializer() as KSerializer<BlockStatusBean?>), list)
                    }
                } catch (e: Exception) {
                    list.toString()
                }
            } ?: list.toString()
            info(tag, "getAllList" to "allList=$s")
            // Sorted by createTime ascending, so times 30 and 10 come back as 10, 30; the logged
            // text keeps the cache order.
            future.complete(list.sortedWith { left, right -> compareValues(left.createTime, right.createTime) })
            return future
        }

        // 2) 内存态未就绪：走 DB
        scope.launch {
            // With no logged-in user the query runs with an empty id.
            val curUserId = AlriTix.getCurrentUserId().orEmpty()
            val list = groupBlockStatuses(curUserId).filter { it.isBlock } // 只保留拉黑用户
            // An empty result completes the future without touching the cache.
            if (list.isEmpty()) {
                future.completeWith { emptyList() }
            } else {
                // The future receives whatever addStatuses returns for these rows, and this path
                // does not sort them.
                future.completeWith { cache.addStatuses(list) }
            }
        }

        return future
    }


    override fun addListener(userId: String, tag: String, listener: BlockListListener) {
        cache.addListener(userId, tag, listener)
    }

    /**
     * Removes by tag alone, so it drops the registration made under that tag whatever userId it
     * used.
     */
    override fun removeListener(tag: String) {
        cache.removeListener(tag)
    }

    override fun removeBlock(removeReq: BlockRemoveUserReq): ObservableFuture<Boolean> {
        val s = List::class.serializerOrNull()?.let {
            try {
                JsonFormat.builder.run {
                    @Suppress("UNCHECKED_CAST")
                    encodeToString(ListSerializer(String.serializer() as KSerializer<String?>), removeReq.userList)
                }
            } catch (e: Exception) {
                removeReq.userList.toString()
            }
        } ?: removeReq.userList.toString()
        info(tag, "removeBlock" to "removeReq=$s")

        // Completes true only after the network call, the database write and the cache update have
        // all run.
        val future = ObservableFuture<Boolean>()
        scope.launch {
            val curUserId = AlriTix.getCurrentUserId() ?: ""
            // request
            val result = SafeRequest.executeRequest {
                network.removeBlock(
                    BlockListRemoveReq(
                        ids = removeReq.userList
                    )
                )
            }
            // state 2: request failed
            if (result.state == 2) {
                info(
                    tag,
                    "removeBlock" to "request fail(${result.getErrorCode()},${result.getErrorMessage()})"
                )
                future.failWith { result.getError()!! }
                return@launch
            }

            info(tag, "removeBlock" to "request success")
            // commit cache
            ResOperateTracker.recordOperate(MapRepository.resType, curUserId,false)
            // All rows are saved in one transaction, one row per user with isBlock false.
            statusRepository.runTransaction(false) {
                removeReq.userList.forEach {
                    statusRepository.saveResourceInTransaction(buildBlockMapRes(curUserId, it, false))
                }
            }
            // The cache is updated last and stamped with Clock.now() as the create time.
            future.completeWith {
                cache.addStatuses(
                    removeReq.userList.map { BlockStatusBean(it, false, Clock.now()) }
                )
                true
            }
        }
        return future
    }

    override fun addBlock(addReq: BlockAddUserReq): ObservableFuture<Boolean> {
        val s = List::class.serializerOrNull()?.let {
            try {
                JsonFormat.builder.run {
                    @Suppress("UNCHECKED_CAST")
                    encodeToString(ListSerializer(String.serializer() as KSerializer<String?>), addReq.userList)
                }
            } catch (e: Exception) {
                addReq.userList.toString()
            }
        } ?: addReq.userList.toString()
        info(tag, "addBlock" to "userList=$s")

        // Same sequence as removeBlock, but with isBlock true.
        val future = ObservableFuture<Boolean>()
        scope.launch {
            val curUserId = AlriTix.getCurrentUserId() ?: ""
            // request
            val result = SafeRequest.executeRequest {
                network.addBlock(
                    BlockListAddReq(
                        ids = addReq.userList
                    )
                )
            }
            // state 2: request failed
            if (result.state == 2) {
                info(
                    tag,
                    "addBlock" to "request fail(${result.getErrorCode()}, ${result.getErrorMessage()})"
                )
                future.failWith { result.getError()!! }
                return@launch
            }

            info(tag, "addBlock" to "request success")
            // commit cache
            ResOperateTracker.recordOperate(MapRepository.resType, curUserId,true)
            statusRepository.runTransaction(false) {
                addReq.userList.forEach {
                    statusRepository.saveResourceInTransaction(buildBlockMapRes(curUserId, it, true))
                }
            }
            future.completeWith {
                cache.addStatuses(
                    addReq.userList.map { BlockStatusBean(it, true, Clock.now()) }
                )
                true
            }
        }
        return future
    }

    /**
     * Answers from the cache if it has a usable entry; otherwise it reads the database and stores
     * the result in the cache.
     */
    override fun getBlock(getReq: BlockGetItemReq): ObservableFuture<BlockStatusBean> {
        logDebug(tag, "getItem: userId=${getReq.userId}")

        val future = ObservableFuture<BlockStatusBean>()

        // 1) 先看缓存：命中则直接返回
        if (cache.hasStatus(getReq.userId)) {
            val item = cache.query(getReq.userId)
            if (item != null) {
                info(tag, "getItem" to "item=${item.userId}, isBlock=${item.isBlock}")
                future.complete(item)
                return future
            }
        }

        // 2) 缓存未命中：在函数内启动协程查DB，不用挂起函数
        scope.launch {
            val curUserId = AlriTix.getCurrentUserId().orEmpty()

            val status = queryBlockStatus(curUserId, getReq.userId)

            // A user with no stored row is cached as not blocked, with createTime 0, so later
            // lookups hit the cache.
            if (status == null) {
                // 数据库没有，返回默认值
                future.completeWith {
                    // user not exists, return default value
                    cache.updateStatus(
                        BlockStatusBean(getReq.userId, false, 0),
                        needNotify = true
                    )
                }
            } else {
                future.completeWith {
                    // needNotify = true lets listeners registered through addListener hear about
                    // the loaded status.
                    cache.updateStatus(status, needNotify = true)
                }
            }
        }

        return future
    }

    /**
     * Rebuilds cache entries from one repository emission; cancelling first means a newer batch
     * replaces an older one still running.
     */
    private fun replaceMapRes(mapResList: List<MapRes>) {
        getBlockJobQueue.cancel()
        // queue avoiding pile up tasks
        getBlockJobQueue.start {
            scope.launch {
                // Rows are grouped by childId, so each user's rows are parsed together into one
                // status.
                val grouped: Map<String, List<MapRes>> =
                    mapResList.groupBy { it.childId }
                val blockStatuses: List<BlockStatusBean?> =
                    grouped.map { (resChildId, resList) ->
                        if (resList.isEmpty()) {
                            // empty group, no status for this user
                            null
                        } else {
                            parseBlockRecord(resChildId, resList)
                        }
                    }
                // Users whose rows parseBlockRecord cannot turn into a status are left out, so
                // their cache entries are not overwritten.
                val validBlockStatuses = blockStatuses.filterNotNull()
                // The cache is written on the main dispatcher, while grouping and parsing stay on
                // scope's dispatcher.
                withContext(AppDispatchers.main) {
                    // update the cache on the main dispatcher
                    cache.putStatuses(validBlockStatuses)
                }
            }
        }
    }

    /**
     * After this, launches on scope start in a cancelled job and their bodies never run, so
     * futures created later stay pending.
     */
    fun destroy() {
        // Needed separately because statusScope has its own SupervisorJob and is not a child of
        // job.
        cancelPendingJobs()
        job.cancel()
        statusJobQueue.cancel()
        getBlockJobQueue.cancel()
        cache.destroy()
    }

    /**
     * Safe to call more than once, since the previous collector and statusScope are cancelled
     * before new ones are made.
     */
    fun start() {
        statusJobQueue.cancel()
        statusScope?.cancel()
        // Adding a fresh SupervisorJob replaces job in the context, so only cancelPendingJobs() or
        // the next start() stops this scope.
        statusScope = CoroutineScope(scope.coroutineContext + SupervisorJob())
        val statusScope2 = statusScope!!
        // Watches every resource of MapRepository.resType under StatusParams.STATUS_ALL.
        val statusFlow = statusRepository.collectFlowWithTimeout(statusScope2) {
            statusRepository.observeResources(MapRepository.resType,StatusParams.STATUS_ALL)
        }
        statusJobQueue.start {
            // Each emitted list goes to replaceMapRes, which drops any batch still in progress.
            statusFlow.onEach {
                replaceMapRes(it)
            }.launchIn(statusScope!!)
        }
    }
}
