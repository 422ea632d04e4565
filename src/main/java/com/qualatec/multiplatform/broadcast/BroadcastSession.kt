/*
 * Keeps one broadcast's name, timestamps and member list in step with local object and set
 * repositories, and wraps the network calls that edit them. While at least one listener is
 * registered, startLoading runs two collectors in a private job scope: object records feed
 * onObjectsUpdated and set records feed onUsersChanged, both on the main dispatcher. The edit
 * methods call the network API on the primary scope, save the result to the repositories on
 * success, re-read the stored records and pass them through the same two handlers inside an
 * ObservableFuture. Those handlers diff against the cached info and userList and notify listeners
 * only when something changed; dispose stops collection and announces the deleted state.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.Broadcast
import broadcast2.BroadcastEventListener
import app.broadcast.BroadcastUsersReq
import broadcast.BroadcastState
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.SetRes
import com.qualatec.base.status.foundation.respository.ObjectRepository
import com.qualatec.base.status.foundation.respository.SetRepository
import com.qualatec.multiplatform.broadcast.network.BroadcastNetworkApi
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastEditReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastUserAddReq
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastUserRemoveReq
import com.qualatec.multiplatform.broadcast.support.BroadcastScopes
import com.qualatec.multiplatform.broadcast.support.RequestExecutor
import com.qualatec.multiplatform.broadcast.support.applyObjectResList
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser
import com.qualatec.multiplatform.support.future.ObservableFuture
import app.threads.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The userList passed in is held and mutated in place by onUsersChanged, so the caller's list and
 * getUsers() always show the same contents.
 */
class BroadcastSession(
    private val broadcastId: String,
    private val userList: MutableList<BroadcastUser>,
) : Broadcast, KoinComponent, Logger2 {

    private val tag: String = "Broadcast"
    /**
     * Runs the request coroutines and supplies the base context for jobScope.
     */
    private val scope: CoroutineScope = BroadcastScopes.primaryScope
    /**
     * Holds both repository collectors so cancelJobs can stop them together; it is null while no
     * listener is registered.
     */
    private var jobScope: CoroutineScope? = null

    /**
     * The cached info whose orgId and id key every repository query in startLoading, and which
     * onObjectsUpdated compares and refreshes.
     */
    private val info: BroadcastInfo = BroadcastInfo(broadcastId, null, "")

    override fun getId(): String = broadcastId

    override fun isLive(): Boolean = state.value.isDeleted

    override fun getInfo(): BroadcastInfo = info

    /**
     * Resolved through Koin on first use, not at construction.
     */
    private val networkApi: BroadcastNetworkApi by inject()

    private val listeners: MutableSet<BroadcastEventListener> = mutableSetOf()

    /**
     * Besides being read by isLive, it is one input of the combine in startLoading, so each new
     * value re-delivers the latest object list to onObjectsUpdated.
     */
    private val state = MutableStateFlow(BroadcastState())

    private var infoJob: Job? = null
    private var userJob: Job? = null

    private fun startLoading() {
        // A non-null infoJob means collectors are already running, so repeated addListener calls
        // do not start duplicates.
        if (infoJob != null) return

        jobScope?.cancel()
        // The fresh SupervisorJob replaces the job in the primary scope's context, so one failing
        // collector does not cancel its sibling and both can be cancelled as a group.
        jobScope = CoroutineScope(scope.coroutineContext + SupervisorJob())

        val objectStore = getObjectRepository()
        infoJob = combine(
            objectStore.collectFlowWithTimeout(jobScope!!) {
                getObjectRepository().queryByResIdAsFlow(
                    getObjectRepository().resType,
                    info.orgId,
                    info.id,
                    StatusParams.STATUS_ALL
                )
            },
            state
        ) { objList, _ ->
            withContext(AppDispatchers.main) {
                // Dispatched to main so cached info and listener callbacks are touched on the main
                // thread.
                onObjectsUpdated(objList)
            }
        }.launchIn(jobScope!!)

        val setRepository = getSetRepository()
        userJob = setRepository.collectFlowWithTimeout(jobScope!!) {
            getSetRepository().queryByResIdAsFlow(
                getSetRepository().resType,
                info.orgId,
                info.id,
                StatusParams.STATUS_ALL
            )
        }.onEach { flowList ->
            withContext(AppDispatchers.main) {
                // Each emission carries the full stored set for this broadcast, which
                // onUsersChanged diffs against userList.
                onUsersChanged(flowList)
            }
        }.launchIn(jobScope!!)
    }

    /**
     * Each job is nulled after cancelling so a later startLoading passes its guard and restarts
     * collection.
     */
    private fun cancelJobs() {
        infoJob?.cancel()
        infoJob = null
        userJob?.cancel()
        userJob = null
        jobScope?.cancel()
        jobScope = null
    }

    fun setState(newState: BroadcastState): BroadcastSession {
        // Assigning a new state also makes the combine in startLoading call onObjectsUpdated
        // again.
        this.state.value = newState
        return this
    }

    override fun startBroadcast(req: BroadcastUsersReq): ObservableFuture<Boolean> {
        val userList = req.userList
        info(tag, "addUser" to "userList=${userList.toList()}")
        return ObservableFuture<Boolean>().apply {
            scope.launch {
                val res = RequestExecutor.executeRequest {
                    // Sends a copy of the request's user list to networkApi.addUser.
                    networkApi.addUser(BroadcastUserAddReq(broadcastId, userList.toList()))
                }
                // state 2: the request failed
                if (res.state == 2) {
                    info(tag, "addUser" to "request fail(code=${res.getErrorCode()}, msg=${res.getErrorMessage()})")
                    failWith {
                        res.getError()!!
                    }
                    return@launch
                }
                info(tag, "addUser" to "request success")

                val setRepository = this@BroadcastSession.getSetRepository()
                // On success every requested user is stored as a set row keyed by broadcastId, in
                // one transaction.
                setRepository.saveSetInTransaction(userList.map {
                    SetRes(getSetRepository().resType, info.orgId, broadcastId, it)
                })
                // Reads back the whole member set, not just the added users, so onUsersChanged can
                // compute both additions and removals.
                val flowList = getSetRepository().queryByResId(getSetRepository().resType, info.orgId, broadcastId, StatusParams.STATUS_ALL)
                completeWith {
                    onUsersChanged(flowList)
                    true
                }
            }
        }
    }

    override fun stopBroadcast(req: BroadcastUsersReq): ObservableFuture<Boolean> {
        val userList = req.userList
        info(tag, "removeUser" to "userList=${userList.toList()}")
        return ObservableFuture<Boolean>().apply {
            scope.launch {
                // Uses the RequestExecutor overload that takes these numeric arguments before the
                // request block.
                val res = RequestExecutor.executeRequest(0, 23021, 23025) {
                    networkApi.removeUser(BroadcastUserRemoveReq(broadcastId, userList.toList()))
                }
                // state 2: the request failed
                if (res.state == 2) {
                    info(tag, "removeUser" to "request fail(code=${res.getErrorCode()}, msg=${res.getErrorMessage()})")
                    failWith {
                        res.getError()!!
                    }
                    return@launch
                }
                info(tag, "removeUser" to "request success")
                // Deletes the stored row for each removed user one call at a time, then re-reads
                // the remaining set.
                userList.forEach {
                    getSetRepository().removeSet(
                        getSetRepository().resType,
                        info.orgId,
                        broadcastId,
                        it
                    )
                }
                val flowList = getSetRepository().queryByResId(getSetRepository().resType, info.orgId, broadcastId, StatusParams.STATUS_ALL)
                completeWith {
                    onUsersChanged(flowList)
                    true
                }
            }
        }
    }

    override fun getUsers(): MutableList<BroadcastUser> {
        return userList
    }

    override fun addListener(listener: BroadcastEventListener) {
        // A listener already in the set is not added twice but is still sent the announcement
        // below.
        listeners += listener
        // 把默认数据announce出去
        listener.onBroadcastChanged(this)
        // 开始注册监听
        if (listeners.isNotEmpty()) startLoading()
    }

    override fun removeListener(listener: BroadcastEventListener) {
        listeners -= listener
        // When the last listener leaves, collection stops; the next addListener restarts it.
        if (listeners.isEmpty()) cancelJobs()
    }

    override fun updateInfo(info: BroadcastInfo): ObservableFuture<Boolean> {
        info(tag, "setInfo" to "info=$info")
        return ObservableFuture<Boolean>().apply {
            scope.launch {
                val res = RequestExecutor.executeRequest {
                    // Inside this method info is the parameter, which shadows the field, so id,
                    // orgId and name below come from the requested info; a null name makes the !!
                    // throw.
                    networkApi.edit(BroadcastEditReq(info.id, info.name!!))
                }
                // state 2: the request failed
                if (res.state == 2) {
                    info(
                        tag,
                        "setInfo" to "request fail(code=${res.getErrorCode()}, msg=${res.getErrorMessage()})"
                    )
                    withContext(AppDispatchers.main) {
                        completeExceptionally(res.getError()!!)
                    }
                    return@launch
                }
                info(tag, "setInfo" to "request success")

                getObjectRepository().saveResourceInTransaction(
                    ObjectRes(
                        getObjectRepository().resType,
                        info.orgId,
                        broadcastId,
                        "name",
                        info.name
                    )
                )

                // Reads back only the stored name record, which onObjectsUpdated then compares
                // with the cached field info.
                val flowList = getObjectRepository().queryByKey(
                    getObjectRepository().resType,
                    info.orgId,
                    broadcastId,
                    null,
                    "name",
                    StatusParams.STATUS_ALL
                )
                completeWith {
                    onObjectsUpdated(flowList)
                    true
                }
            }
        }
    }

    /**
     * Listeners are notified after isDeleted is set and before the set is cleared, so each one
     * receives the final state exactly once.
     */
    fun dispose() {
        cancelJobs()
        state.update { it.copy(isDeleted = true) }
        listeners.forEach {
            it.onBroadcastChanged(this)
        }
        listeners.clear()
    }

    fun getObjectRepository() = ObjectRepository.get()

    fun getSetRepository() = SetRepository.get()

    fun onObjectsUpdated(objList: List<ObjectRes>) {
        // An empty result leaves info untouched and sends no callbacks.
        if (objList.isEmpty()) {
            return
        }
        val oldName = info.name
        val oldDate = info.createTime
        this.applyObjectResList(objList)
        // Listeners hear about a change only if applyObjectResList altered name or createTime;
        // each gets onInfoChanged followed by onBroadcastChanged.
        if (oldName != info.name || oldDate != info.createTime) {
            listeners.forEach {
                it.onInfoChanged(info)
                it.onBroadcastChanged(this)
            }
        }
    }

    /**
     * Example: userList ids {a, b} and newList child ids {b, c} give addList [c] and delList [a];
     * userList becomes [b, c], and each listener gets onUsersAdded([c]) and onBroadcastChanged,
     * then onUsersRemoved([a]) and onBroadcastChanged.
     */
    fun onUsersChanged(newList: List<SetRes>) {
        val oldSet = userList.map { it.userId }.toSet()
        val newSet = newList.map { it.childId }.toSet()
        val addList = newList.filter { it.childId !in oldSet }
        val delList = userList.filter { it.userId !in newSet }
        if (addList.isNotEmpty()) {
            // Each listener gets its own freshly built list of the added users.
            userList.addAll(addList.map { BroadcastUser(it.childId) })
            listeners.forEach {
                it.onUsersAdded(addList.map { item ->
                    BroadcastUser(item.childId)
                }.toMutableList())
                it.onBroadcastChanged(this)
            }
            info(tag, "onUserListChange" to "addList=${addList.size}")
        }
        if (delList.isNotEmpty()) {
            // Removes every entry whose userId matches a deleted one, including repeated entries
            // for the same id.
            userList.removeAll { item -> delList.any { it.userId == item.userId } }
            listeners.forEach {
                it.onUsersRemoved(delList.toMutableList())
                it.onBroadcastChanged(this)
            }
            info(tag, "onUserListChange" to "removeList=${delList.size}")
        }
    }
}
