/*
 * Keeps an in-memory cache of official accounts in step with the local relation and resource
 * stores, answers account lookups from that cache, the store or the network service, and passes
 * cache change callbacks on to registered listeners. The first registerListener call starts
 * resetQueue, which watches both stores. Each change runs syncRelations, which rebuilds the
 * account list and replaces the cache on the main dispatcher. The cache then calls this object
 * back (it registers itself in init), and the callback is sent to every listener. Fetch and write
 * methods return an ObservableFuture that a coroutine on scope completes later, and they add any
 * account they resolve to the cache.
 */
package com.qualatec.multiplatform.officialaccount

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastApi
import app.broadcast2.BroadcastListCallback
import app.broadcast2.BroadcastRepository
import app.broadcast2.ContactInfo
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.respository.ObjectRepositoryV3
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository
import com.qualatec.multiplatform.officialaccount.memory.AccountMemory
import com.qualatec.multiplatform.officialaccount.memory.OfficialAccountMemoryCache
import com.qualatec.multiplatform.officialaccount.network.OfficialAccountInfoService
import com.qualatec.multiplatform.officialaccount.network.bean.OfficialAccountInfoReq
import com.qualatec.multiplatform.officialaccount.repository.OfficialAccountState
import com.qualatec.multiplatform.officialaccount.repository.createRelationRes
import com.qualatec.multiplatform.officialaccount.repository.loadAccountState
import com.qualatec.multiplatform.officialaccount.repository.toObjectResList
import com.qualatec.multiplatform.officialaccount.support.JobHolder
import com.qualatec.multiplatform.officialaccount.support.ResponseRequester
import com.qualatec.multiplatform.officialaccount.support.ScopeHolder
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.model.OfficialAccountItemReq
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.request.ResourceRequest
import app.threads.AppDispatchers
import solmero.ResOperateTracker

/**
 * Acts both as the public API and as the cache's own callback, so cache events reach the listeners
 * through onAccountsLoaded and onAccountsUpdated below.
 */
object OfficialAccountManager : BroadcastApi, KoinComponent, Logger2, BroadcastListCallback {

    private const val TAG = "OfficialAccountManager"

    // When set, used instead of the injected service
    var apiOverride: OfficialAccountInfoService? = null

    /**
     * Child scope that owns the store-flow collectors. resetQueue cancels the old one and replaces
     * it, so earlier collectors stop before new ones start.
     */
    private var coroutineScope: CoroutineScope? = null
        set(value) {
            field = value
        }

    /**
     * Shared scope for one-off work such as fetches, writes and the body of each sync. It is
     * resolved on first use.
     */
    private val scope: CoroutineScope by lazy { ScopeHolder.scope }

    private val api: OfficialAccountInfoService by inject()

    private val cache: AccountMemory = OfficialAccountMemoryCache()

    /**
     * Keyed by tag, so registering again with the same tag replaces the earlier listener instead
     * of adding a second one.
     */
    private val listeners = mutableMapOf<String, BroadcastListCallback>()

    /**
     * Holds the job that sets up the flow collection. It is cancelled before each new launch.
     */
    private val followQueue = JobHolder()

    /**
     * Holds the sync job. It is cancelled before each launch, so a new store emission replaces a
     * sync that is still pending.
     */
    private val syncQueue = JobHolder()

    init {
        // Runs once because this is an object. From here on, every cache change reaches this
        // object's callbacks.
        cache.registerListener(hashCode().toString(), this)
    }

    /**
     * Read on each request, so setting apiOverride affects the next request without any restart.
     */
    private val currentApi: OfficialAccountInfoService
        get() = apiOverride ?: api

    private val repository: RelationRepository get() = RelationBaseRepository.get()

    private val dao: ResourceRequest get() = ObjectRepositoryV3.get()

    /**
     * The new SupervisorJob has no parent, so this scope is cancelled only here, and a failing
     * child does not cancel its sibling collectors.
     */
    private fun resetQueue() {
        followQueue.cancel()
        followQueue.launchJob {
            coroutineScope?.cancel()
            coroutineScope = CoroutineScope(ScopeHolder.scope.coroutineContext + SupervisorJob())
            val relationFlow = repository.collectFlowWithTimeout(coroutineScope!!) {
                repository.observeRelations(dao.resType, StatusParams.STATUS_ALL)
            }
            // combine emits only after both flows have emitted once, then on every emission of
            // either flow. The resource list is ignored and only triggers a re-sync with the
            // latest relation list.
            combine(relationFlow, dao.collectFlowWithTimeout(coroutineScope!!) {
                dao.observeResources(dao.resType, StatusParams.STATUS_ALL)
            }) { relationList, _ ->
                syncRelations(relationList)
            }.launchIn(coroutineScope!!)
        }

    }

    /**
     * Relations are grouped by resId, and only the first relation of each group is used. For
     * example, [(o1,r1), (o2,r1), (o1,r2)] gives two accounts: (o1,r1) and (o1,r2).
     */
    private suspend fun syncRelations(subList: List<RelationRes>) {
        syncQueue.cancel()
        syncQueue.launchJob {
            scope.launch {
                // One account per resource id, built from its first relation
                val accountList = subList.groupBy {
                    it.resId
                }.map {
                    it.value.firstOrNull()?.let { relation ->
                        val state = loadAccountState(relation.oId, relation.resId)
                        OfficialAccount(relation.oId, relation.resId).updateState(state)
                    }
                }.filterNotNull()
                // The cache is replaced on the main dispatcher, so the listener callbacks it
                // triggers run there too.
                withContext(AppDispatchers.main) {
                    cache.replaceAll(accountList)
                }
            }

        }


    }

    /**
     * The first listener only starts the sync and gets data later through the callbacks. Each
     * later listener at once gets a snapshot: the enabled accounts through onAccountsUpdated, then
     * the disabled ones through onAccountsLoaded.
     */
    fun registerListener(tag: String, listener: BroadcastListCallback) {
        if (listeners.isEmpty()) {
            listeners[tag] = listener
            resetQueue()
        } else {
            listeners[tag] = listener
            val enabled = cache.queryAllList { it.isEnabled }
            listener.onAccountsUpdated(enabled)
            val disabled = cache.queryAllList { !it.isEnabled }
            listener.onAccountsLoaded(disabled)
        }
    }

    /**
     * Tries three sources in turn: a cached entry, the local store, then the network. The first
     * source that gives a usable account completes the future.
     */
    override fun fetchBroadcastList(req: OfficialAccountItemReq): ObservableFuture<ContactInfo> {
        val orgId = req.orgId
        val accountId = req.accountId
        logDebug(TAG, "getAccountDetail: orgId=$orgId accountId=$accountId")
        val future = ObservableFuture<ContactInfo?>()
        if (cache.containsAccount(orgId, accountId)) {
            // A cached entry counts only if it is enabled and has a name. Otherwise the lookup
            // goes on to the store, even though the cache holds the id.
            val item = cache.findAccount(orgId, accountId)?.takeIf { it.isEnabled && !it.name.isNullOrEmpty() }
            if (item != null) {
                info(TAG, "getAccountDetail" to "item=${item.name}")
                // On this path the description comes from the item's url, or an empty string when
                // url is null.
                future.complete(AccountWithDescription(item, item.url ?: ""))
                return future as ObservableFuture<ContactInfo>
            }
        }
        scope.launch {
            var state: OfficialAccountState? = loadAccountState(orgId, accountId)
            // A null state has a null name, which counts as empty, so a missing state falls
            // through to the network request.
            if (!state?.name.isNullOrEmpty()) {
                future.completeWith {
                    val item = cache.addAccounts(listOf(OfficialAccount(orgId, accountId).updateState(state!!)))
                        .firstOrNull { it.id == accountId }!!
                    // Here the description comes from the stored state's desc. On the network path
                    // it comes from the response.
                    AccountWithDescription(item, state!!.desc ?: "")
                }
                return@launch
            }
            // The network call is wrapped by ResponseRequester, which gives back a FutureResult
            // whose state is checked next.
            val futureResult = ResponseRequester.request { currentApi.getOfficialAccountInfo(OfficialAccountInfoReq(accountId)) }
            // state 2 means the request failed
            if (futureResult.state == FutureResult.STATE_FAILED) {
                info(TAG,
                    "getAccountDetail" to "request fail(code=${futureResult.getErrorCode()}, msg=${futureResult.getErrorMessage()})")
                future.failWith { futureResult.getError()!! }
                return@launch
            }
            val itemResp = futureResult.getValue()!!
            logDebug(TAG, "getAccountDetail: request success(value=${itemResp.name})")
            // The response is saved and the state reloaded inside one transaction, so the state
            // read back includes the rows just written.
            dao.runTransaction(false) {
                    dao.saveResourceList(toObjectResList(itemResp))
                    state = loadAccountState(orgId, accountId)
                }
            // Completes with null when nothing could be loaded for the pair even after saving the
            // response.
            future.completeWith {
                if (state == null) {
                    info(TAG, "getAccountDetail" to "state is null")
                    return@completeWith null
                }
                val item = cache.addAccounts(listOf(OfficialAccount(orgId, accountId).updateState(state!!)))
                    .firstOrNull { it.id == accountId }!!
                logDebug(TAG, "getAccountDetail: cache=${item.name}")
                AccountWithDescription(item, itemResp.description)
            }
        }
        return future as ObservableFuture<ContactInfo>
    }

    /**
     * Always asks the network service and skips both the cache and the stored state. Otherwise it
     * works like the network half of fetchBroadcastList.
     */
    override fun fetchBroadcastDetail(req: OfficialAccountItemReq): ObservableFuture<ContactInfo> {
        val orgId = req.orgId
        val accountId = req.accountId
        logDebug(TAG, "getAccountDetailRemote: orgId=$orgId accountId=$accountId")
        val future = ObservableFuture<ContactInfo?>()
        scope.launch {
            val futureResult = ResponseRequester.request { currentApi.getOfficialAccountInfo(OfficialAccountInfoReq(accountId)) }
            // state 2 means the request failed
            if (futureResult.state == FutureResult.STATE_FAILED) {
                info(TAG,
                    "getAccountDetailRemote" to "request fail(code=${futureResult.getErrorCode()}, msg=${futureResult.getErrorMessage()})")
                future.failWith { futureResult.getError()!! }
                return@launch
            }
            val itemResp = futureResult.getValue()!!
            logDebug(TAG, "getAccountDetailRemote: request success(value=${itemResp.name})")
            // Assigned only inside the transaction. If the reload finds nothing, the future
            // completes with null.
            var state: OfficialAccountState? = null
            dao.runTransaction(false) {
                    dao.saveResourceList(toObjectResList(itemResp))
                    state = loadAccountState(orgId, accountId)
                }
            future.completeWith {
                if (state == null) {
                    info(TAG, "getAccountDetailRemote" to "state is null")
                    return@completeWith null
                }
                val item = cache.addAccounts(listOf(OfficialAccount(orgId, accountId).updateState(state!!)))
                    .firstOrNull { it.id == accountId }!!
                logDebug(TAG, "getAccountDetailRemote: cache=${item.name}")
                AccountWithDescription(item, itemResp.description)
            }
        }
        return future as ObservableFuture<ContactInfo>
    }

    /**
     * Unlike fetchBroadcastList, a cache hit is returned whatever its enabled flag or name. A miss
     * reads only the local store and never the network.
     */
    override fun fetchBroadcast(req: OfficialAccountItemReq): ObservableFuture<Broadcast> {
        val orgId = req.orgId
        val accountId = req.accountId
        logDebug(TAG, "getAccount: orgId=$orgId accountId=$accountId")
        val future = ObservableFuture<Broadcast?>()
        val containsAccount = cache.containsAccount(orgId, accountId)
        if (containsAccount) {
            val item = cache.findAccount(orgId, accountId)
            info(TAG, "getAccount" to "item=${item?.name}")
            // Completes at once, before the method returns, so callers get the value without
            // waiting for a coroutine.
            future.complete(item)
            return future as ObservableFuture<Broadcast>
        }
        scope.launch {
            val state = loadAccountState(orgId, accountId)
            future.completeWith {
                if (state == null) {
                    info(TAG, "getAccount" to "state is null")
                    // A pair unknown to the store completes the future with null and leaves the
                    // cache unchanged.
                    return@completeWith null
                }
                val item = cache.addAccounts(listOf(OfficialAccount(orgId, accountId).updateState(state)))
                    .firstOrNull { it.id == accountId }!!
                logDebug(TAG, "getAccount: item=${item.name}")
                item
            }
        }
        return future as ObservableFuture<Broadcast>
    }

    /**
     * Called by the cache after syncs and additions, and sent on to every registered listener in
     * map order.
     */
    override fun onAccountsLoaded(accountList: List<Broadcast>) {
        listeners.values.forEach {
            it.onAccountsLoaded(accountList)
        }
    }

    override fun onAccountsUpdated(accountList: List<Broadcast>) {
        listeners.values.forEach {
            it.onAccountsUpdated(accountList)
        }
    }

    /**
     * Saves a relation built with the flag true, reloads the state in the same repository
     * transaction, and records the operation with true.
     */
    override fun checkPermission(req: OfficialAccountItemReq): ObservableFuture<Boolean> {
        val orgId = req.orgId
        val accountId = req.accountId
        info(TAG, "follow" to "orgId=$orgId accountId=$accountId")
        val future = ObservableFuture<Boolean>()
        scope.launch {
            var state: OfficialAccountState? = null
            repository.runTransaction(false) {
                createRelationRes(repository, dao, orgId, accountId, true).also {
                    repository.saveRelationInTransaction(it)
                }
                state = loadAccountState(orgId, accountId)
            }
            ResOperateTracker.recordOperate(dao.resType, accountId, true)
            // Completes with true even when the reloaded state is null. In that case only the
            // cache update is skipped.
            future.completeWith {
                state?.let {
                    info(TAG, "follow" to "accountId=$accountId state=$it")
                    cache.addAccounts(listOf(OfficialAccount(orgId = orgId, accountId = accountId).updateState(it)))
                }
                true
            }
        }
        return future
    }

    /**
     * Mirrors checkPermission with the flag false. Here the relation transaction is nested inside
     * a dao transaction, and the state is reloaded in the outer one.
     */
    override fun checkStatus(req: OfficialAccountItemReq): ObservableFuture<Boolean> {
        val orgId = req.orgId
        val accountId = req.accountId
        info(TAG, "unfollow" to "orgId=$orgId accountId=$accountId")
        val future = ObservableFuture<Boolean>()
        scope.launch {
            var state: OfficialAccountState? = null
            dao.runTransaction(false) {
                repository.runTransaction(false) {
                    createRelationRes(repository, dao, orgId, accountId, false).also {
                        repository.saveRelationInTransaction(it)
                    }
                }
                state = loadAccountState(orgId, accountId)
            }
            ResOperateTracker.recordOperate(dao.resType, accountId, false)
            future.completeWith {
                state?.let {
                    info(TAG, "unfollow" to "accountId=$accountId state=$it")
                    cache.addAccounts(listOf(OfficialAccount(orgId = orgId, accountId = accountId).updateState(it)))
                }
                true
            }
        }
        return future
    }

    /**
     * Builds a new OfficialAccountCollection around this manager on every access.
     */
    override val broadcastRepository: BroadcastRepository
        get() = OfficialAccountCollection(this)
}
