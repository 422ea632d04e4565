/*
 * Serves broadcast list, lookup, search, create and delete requests, each returning an
 * ObservableFuture that completes at once from the in-memory store or later from a coroutine
 * launched in workScope. Create and delete calls first run a network request through
 * RequestExecutor, fail the future when the result state is 2, and otherwise apply a transaction
 * on the status repository before completing. Subscribing a listener starts collecting relation
 * and object flows from the status cache and repository, and removing the last listener stops that
 * collection. The memory store reports added and removed users back to this manager, which passes
 * them to every subscribed listener.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.Broadcast
import broadcast2.BroadcastRepository
import broadcast2.BroadcastService
import broadcast2.BroadcastUsersListener
import app.broadcast.BroadcastCreateItemReq
import app.broadcast.BroadcastItemReq
import app.broadcast.DestroyBroadcastListReq
import app.broadcast.GetBroadcastListReq
import app.broadcast.SearchByNameReq
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.respository.ObjectRepository
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.base.status.foundation.respository.SetRepository
import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository
import com.qualatec.multiplatform.broadcast.memory.BroadcastMemoryStore
import com.qualatec.multiplatform.broadcast.memory.MemoryBroadcastCache
import com.qualatec.multiplatform.broadcast.network.BroadcastNetworkApi
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastRemoveBatchReq
import com.qualatec.multiplatform.broadcast.support.BroadcastScopes
import com.qualatec.multiplatform.broadcast.support.JobHolder
import com.qualatec.multiplatform.broadcast.support.RequestExecutor
import com.qualatec.multiplatform.broadcast.support.loadBroadcast
import com.qualatec.multiplatform.broadcast.support.loadBroadcastIfPresent
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.support.future.ObservableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.request.ResourceRequest
import app.request.ResourceSyncRequest

class BroadcastManager : BroadcastRepository, KoinComponent, Logger2, BroadcastUsersListener {
    val tag: String = "BroadcastManager"
    /**
     * Parent of workScope, ioScope and each sync scope; as a SupervisorJob, one failing child does
     * not cancel its siblings, while cancelling it in clearAll ends all of them.
     */
    private val job = SupervisorJob()
    /**
     * Scope of the current flow collection, null until the first subscription, replaced by each
     * startSync and cancelled by stopSync.
     */
    var scope: CoroutineScope? = null

    /**
     * Adding job to primaryScope's context replaces any Job that context carries, so coroutines
     * here follow this manager's lifetime rather than the shared scope's.
     */
    private val workScope: CoroutineScope by lazy {
        CoroutineScope(BroadcastScopes.primaryScope.coroutineContext + job)
    }

    /**
     * Built the same way on secondaryScope; refreshBroadcasts launches its relation sync here.
     */
    val ioScope: CoroutineScope by lazy {
        CoroutineScope(BroadcastScopes.secondaryScope.coroutineContext + job)
    }

    val networkApi: BroadcastNetworkApi by inject()

    val memoryCache: BroadcastMemoryStore =
        MemoryBroadcastCache()

    /**
     * Keyed by the caller's key, so subscribing twice with one key replaces the earlier listener.
     */
    private val listeners = mutableMapOf<String, BroadcastUsersListener>()

    /**
     * Holds the flow-collection job set by startSync; updateQueue holds the sync job set by
     * refreshBroadcasts.
     */
    private val refreshQueue = JobHolder()

    private val updateQueue = JobHolder()

    init {
        // Registered under the hashCode string, the same key clearAll uses to remove it, so the
        // two must stay in step.
        memoryCache.addListener(hashCode().toString(), this)
    }

    private fun startSync() {
        // Cancelling the old collection job and scope first keeps a restart from leaving the
        // previous collectors running next to the new ones.
        refreshQueue.cancelJob()
        scope?.cancel()
        // Gets its own SupervisorJob, a child of job, so stopSync can cancel this scope without
        // cancelling workScope, and clearAll still cancels it.
        scope = CoroutineScope(workScope.coroutineContext + SupervisorJob(job))
        scope?.let { scope ->
            refreshQueue.setJob(
                CollectFlowsJobProvider(
                    relationFlow = getStatusCache().collectFlowWithTimeout(scope) {
                        getStatusCache().observeRelations(
                            getStatusRepository().resType,
                            StatusParams.STATUS_ALL
                        )
                    },
                    objectFlow = getStatusRepository().collectFlowWithTimeout(scope) {
                        getStatusRepository().observeResources(
                            getStatusRepository().resType,
                            StatusParams.STATUS_ALL
                        )
                    },
                    session = this@BroadcastManager
                )
            )
        }
    }

    private fun stopSync() {
        refreshQueue.cancelJob()
        scope?.cancel()
    }

    fun getSetRepository(): ResourceSyncRequest = SetRepository.get()

    fun refreshBroadcasts(allRes: List<RelationRes>, objectRes: List<ObjectRes>) {
        // Cancelling before setting keeps one pending sync at a time, so a burst of refreshes ends
        // with the newest relation list being applied.
        updateQueue.cancelJob()
        updateQueue.setJob { ioScope.launch(block = SyncRelationsCoroutine(allRes, this@BroadcastManager)) }
    }

    fun clearAll() {
        // Cancelling job first stops workScope, ioScope and the sync scope before listeners and
        // queued jobs are dropped and the store listener is removed.
        this.job.cancel()
        listeners.clear()
        refreshQueue.cancelJob()
        updateQueue.cancelJob()
        memoryCache.removeListener(hashCode().toString())
    }

    override fun unsubscribe(key: String) {
        listeners.remove(key)
        // Removing an unknown key still runs this check, so sync stops whenever no listeners
        // remain.
        if (listeners.isEmpty()) {
            stopSync()
        }
    }

    override fun getBroadcastService(): BroadcastService = BroadcastRegistry(this)

    override fun subscribeUsers(key: String, listener: BroadcastUsersListener) {
        listeners[key] = listener
        // The map holds at least the new entry here, so each subscription restarts sync and
        // replaces the previous scope and collectors.
        if (listeners.isNotEmpty()) {
            startSync()
        }
    }

    override fun updateState(req: DestroyBroadcastListReq): ObservableFuture<Boolean> =
        req.broadcastReqList.let { broadcastReqList ->
            logEvent(
                tag,
                "destroyList" to "broadcastReqList=${broadcastReqList.map { "${it.orgId} ${it.id}" }}"
            )
            val futureResult = ObservableFuture<Boolean>()
            // Groups requests per organisation, e.g. (A,1), (A,2), (B,3) become two batch
            // requests: A with ids [1,2] and B with [3].
            val batchDelRequest = broadcastReqList.groupBy { it.orgId }.map { (orgId, reqList) ->
                BroadcastRemoveBatchReq(orgId, reqList.map { it.id })
            }
            workScope.launch {
                // The same arguments are passed here and in deleteBroadcast, while
                // getBroadcastInfo uses the defaults.
                RequestExecutor.executeRequest(0, 23021, 23025) {
                    RemoveBatchRequestSuspend(this@BroadcastManager, batchDelRequest)()
                }.apply {
                    // state 2 marks a failed request
                    if (this.state == 2) {
                        logEvent(
                            tag,
                            "destroy" to "request fail(code=${getErrorCode()}, msg=${getErrorMessage()})"
                        )
                        futureResult.failWith { RemoveBatchErrorSuspend(this@apply)() }
                        return@launch
                    }

                    // Runs only after a successful request, so local records are not removed when
                    // the server call fails.
                    getStatusRepository().runTransaction(
                        false,
                        RemoveBatchTransaction(broadcastReqList, this@BroadcastManager)
                    )

                    logEvent(tag, "destroy" to "request success")
                    // The future takes whatever RemoveBatchCacheSuspend returns once the cache
                    // side of the removal has run.
                    futureResult.completeWith {
                        RemoveBatchCacheSuspend(
                            this@BroadcastManager,
                            broadcastReqList
                        )()
                    }
                }
            }
            futureResult
        }

    override fun listBroadcasts(req: GetBroadcastListReq): ObservableFuture<MutableList<Broadcast>> =
        req.orgCode.let { orgId ->
            logEvent(tag, "getList" to "orgId=$orgId")
            val futureResult = ObservableFuture<MutableList<Broadcast>>()
            // When isEmpty2() is true or the store has the organisation, the answer comes
            // synchronously from memory; otherwise the organisation's resources are loaded in the
            // background and passed through GetListCoroutine.
            if (memoryCache.isEmpty2() || memoryCache.hasOrg(orgId)) {
                val list = memoryCache.queryOrgList(orgId).filter { !it.isLive() }
                logEvent(tag, "getList" to "mem=${list.size}")
                futureResult.complete(list.toMutableList())
            } else {
                workScope.launch {
                    // mapNotNull drops resources that loadBroadcast cannot turn into a broadcast,
                    // and live broadcasts are filtered out on both paths.
                    getStatusRepository().queryByOid(getStatusRepository().resType, orgId)
                        .mapNotNull { res ->
                            loadBroadcast(res.oId, res.resId)
                        }.filter { !it.isLive() }.let { list ->
                            futureResult.completeWith { GetListCoroutine(this@BroadcastManager, list, orgId)().toMutableList() }
                        }
                }
            }
            futureResult
        }

    override fun getBroadcast(req: BroadcastItemReq): ObservableFuture<Broadcast> =
        (req.orgId to req.id).let { (orgId, id) ->
            val futureResult = ObservableFuture<Broadcast>()
            if (memoryCache.contains(orgId, id)) {
                // The !! relies on findRecord returning a record whenever contains reported one.
                futureResult.complete(memoryCache.findRecord(orgId, id)!!)
            } else {
                workScope.launch {
                    // A loaded broadcast goes through SaveBroadcastCoroutine; when none is loaded,
                    // the future is cast to a nullable type so NullBroadcastCoroutine can complete
                    // it.
                    loadBroadcastIfPresent(orgId, id)?.let { broadcast ->
                        futureResult.completeWith { SaveBroadcastCoroutine(this@BroadcastManager, broadcast)()!! }
                    } ?: apply {
                        @Suppress("UNCHECKED_CAST")
                        (futureResult as ObservableFuture<Broadcast?>).completeWith(NullBroadcastCoroutine())
                    }
                }
            }
            futureResult
        }

    override fun onUsersAdded(broadcast: List<Broadcast>) {
        // Fans the store's notification out to every subscribed listener in map order.
        listeners.forEach { (_, listener) ->
            listener.onUsersAdded(broadcast)
        }
    }

    override fun getBroadcastInfo(req: BroadcastCreateItemReq): ObservableFuture<BroadcastInfo> =
        (req.orgId to req.users).let { (orgId, users) ->
            logEvent(tag, "create" to "orgId=$orgId users=$users")
            val futureResult = ObservableFuture<BroadcastInfo>()
            workScope.launch {
                // On success the response is cast to BroadcastCreateResp, whose id is logged and
                // which feeds the transaction.
                RequestExecutor.executeRequest {
                    BroadcastCreateRequestSuspend(orgId, users, this@BroadcastManager)()
                }.apply {
                    if (this.state == 2) {
                        logEvent(
                            tag,
                            "create" to "request fail(code=${getErrorCode()}, msg=${getErrorMessage()})"
                        )
                        futureResult.failWith { BroadcastCreateErrorSuspend(this@apply)() }
                        return@launch
                    }

                    (this.getValue() as BroadcastCreateResp).let { data ->

                        logEvent(tag, "create" to "request success(value=${data.id})")

                        // A mutable holder that lets BroadcastCreateTransaction hand the broadcast
                        // it builds to BroadcastCreateResultSuspend after the transaction returns.
                        val broadcastObjectRef = Ref.ObjectRef<Broadcast?>()

                        getStatusRepository().runTransaction(
                            false, BroadcastCreateTransaction(
                                data,
                                users,
                                this@BroadcastManager,
                                broadcastObjectRef
                            )
                        )

                        futureResult.completeWith {
                            BroadcastCreateResultSuspend(
                                broadcastObjectRef,
                                this@BroadcastManager,
                                data
                            )()
                        }
                    }
                }
            }
            futureResult
        }

    override fun onUsersRemoved(broadcast: List<Broadcast>) {
        listeners.forEach { (_, listener) ->
            listener.onUsersRemoved(broadcast)
        }
    }

    /**
     * Matches names case-insensitively by substring, e.g. "team" matches "My Team List"; a missing
     * name is treated as empty, so it matches only an empty query.
     */
    override fun searchBroadcasts(req: SearchByNameReq): ObservableFuture<MutableList<Broadcast>> =
        req.name.let { name ->
            fetchWithFilter(name) { broadcast ->
                broadcast.getInfo().name.orEmpty().contains(name, true)
            }
        }

    override fun deleteBroadcast(req: BroadcastItemReq): ObservableFuture<Boolean> =
        (req.orgId to req.id).let { (orgId, id) ->
            logEvent(tag, "destroy" to "orgId=$orgId id=$id")

            val futureResult = ObservableFuture<Boolean>()

            workScope.launch {
                RequestExecutor.executeRequest(0, 23021, 23025) {
                    RemoveBroadcastRequestSuspend(id, this@BroadcastManager)()
                }.apply {
                    if (this.state == 2) {
                        logEvent(
                            tag,
                            "destroy" to "request fail(code=${getErrorCode()}, msg=${getErrorMessage()})"
                        )
                        futureResult.failWith { DestroyBroadcastErrorSuspend(this@apply)() }
                        return@launch
                    }

                    // Local removal follows the successful request, and the future then takes
                    // CloseBroadcastSuspend's result for this id.
                    getStatusRepository().runTransaction(
                        false,
                        DestroyBroadcastTransaction(this@BroadcastManager, orgId, id)
                    )

                    futureResult.completeWith { CloseBroadcastSuspend(this@BroadcastManager, id)() }
                }
            }

            futureResult
        }

    fun fetchWithFilter(name: String, filter: (Broadcast) -> Boolean): ObservableFuture<MutableList<Broadcast>> {
        logEvent(tag, "fetchAllList" to "name=$name")
        val futureResult = ObservableFuture<MutableList<Broadcast>>()
        // Only when isEmpty2() is true is the answer taken from memory, filtered but not sorted;
        // otherwise every resource of the type is loaded in the background.
        if (memoryCache.isEmpty2()) {
            val list = memoryCache.queryAllList().filter { !it.isLive() }.filter(filter)
            logEvent(tag, "fetchAllList" to "mem=${list.size}")
            futureResult.complete(list.toMutableList())
            return futureResult
        }
        workScope.launch {
            // Background results are filtered, ordered by ascending createTime and passed through
            // FetchAllListCoroutine before completing the future.
            getStatusRepository().queryByResType(getStatusRepository().resType)
                .mapNotNull { res ->
                    loadBroadcast(res.oId, res.resId)
                }.filter(filter).filter { !it.isLive() }
                .sortedWith(compareBy { it.getInfo().createTime }).let { list ->
                    futureResult.completeWith { FetchAllListCoroutine(this@BroadcastManager, list)().toMutableList() }
                }
        }
        return futureResult
    }

    /**
     * Each call asks ObjectRepository.get() afresh rather than caching the repository, and
     * getStatusCache does the same with RelationBaseRepository.
     */
    fun getStatusRepository(): ResourceRequest = ObjectRepository.get()

    fun getStatusCache(): RelationRepository = RelationBaseRepository.get()

}
