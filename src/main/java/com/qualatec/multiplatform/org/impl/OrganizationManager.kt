/*
 * Keeps an in-memory OrganizationStore of joined-organization statuses in step with two repository
 * flows, and serves it to callers. start launches a collector that rebuilds the store from the
 * latest relation list. stop ends that collection, and destroy also cancels the parent job and
 * clears the store. fetchStatuses reads from the store once it is loaded, and otherwise fetches
 * remotely.
 */
package com.qualatec.multiplatform.org.impl

import app.scope3.CoroutineScopeHolder
import app.scope3.getOrganizationStatus
import app.scope3.listOrganizationStatuses
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.respository.ObjectRepositoryV4
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import com.qualatec.multiplatform.support.future.ObservableFuture
import app.coroutine.JobHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializerOrNull
import logging.Logger2
import app.organization.OrganizationStatusAdapter
import app.organization.OrganizationStatusSource
import app.serial.json.JsonFormat
import statestore.OrganizationStore
import app.threads.AppDispatchers

internal class OrganizationManager : OrganizationStatusSource, Logger2 {

    private val logTag: String = "OrganizationManager"

    /**
     * Parent of the lazily created scope used for syncing and remote fetches; once destroy cancels
     * it, anything later launched on that scope is cancelled at once.
     */
    val job = Job()
    private val scopeLazy = lazy {
        CoroutineScope(CoroutineScopeHolder.scope.coroutineContext.plus(job))
    }
    /**
     * Scope for flow collection only, replaced with a fresh Job on each start and cancelled on
     * stop.
     */
    private var scope: CoroutineScope? = null
    private val store = OrganizationStore()

    private val lifecycleTasks = JobHolder()
    private val syncTasks = JobHolder()

    private var started = false
    private val getScopeOf get() = scopeLazy.value
    val relationRepo get() = ObjectRepositoryV4.get()
    val statusRepo get() = RelationBaseRepository.get()

    fun isStarted() = synchronized(this) { started }

    fun start() = synchronized(this) {
        // Further start calls do nothing until stop resets the flag.
        if (started) return@synchronized
        lifecycleTasks.cancel()
        lifecycleTasks.startJob {
            scope?.cancel()
            scope = CoroutineScope(CoroutineScopeHolder.scope.coroutineContext.plus(Job()))
            // combine first emits once both flows have produced a value, then again on every later
            // emission of either; the resource list is ignored and only triggers reprocessing of
            // relations.
            combine(
                statusRepo.collectFlowWithTimeout(scope!!) {
                    statusRepo.observeRelations(relationRepo.resType, StatusParams.STATUS_ALL)
                },
                relationRepo.collectFlowWithTimeout(scope!!) {
                    relationRepo.observeResources(relationRepo.resType, StatusParams.STATUS_ALL)
                }
            ) { relations, _ -> saveRelations(relations) }.launchIn(scope!!)
        }
        started = true
    }

    fun stop() = synchronized(this) {
        lifecycleTasks.cancel()
        scope?.cancel()
        started = false
    }

    private suspend fun saveRelations(relations: List<RelationRes>) {
        // Cancelling the previous sync first means only the newest relation list reaches the
        // store.
        syncTasks.cancel()
        syncTasks.startJob {
            getScopeOf.launch {
                val allStatus = mutableListOf<OrganizationStatus>()
                // Keeps the first relation per resId: resIds 1, 1, 2 give two lookups; lookups
                // returning null are dropped.
                relations.groupBy { it.resId }.forEach { (_, value) ->
                    value.firstOrNull()?.let { relation ->
                        getOrganizationStatus(relation.oId, relation.resId)?.apply {
                            allStatus.add(this)
                        }
                    }
                }
                withContext(AppDispatchers.main) {
                    store.setAll(allStatus)
                }
            }
        }
    }

    /**
     * Unlike stop, this also cancels the parent job, so later fetches through the lazy scope never
     * run.
     */
    fun destroy() = synchronized(this) {
        stop()
        job.cancel()
        lifecycleTasks.cancel()
        syncTasks.cancel()
        store.clear()
    }

    @OptIn(InternalSerializationApi::class)
    override fun fetchStatuses(): ObservableFuture<List<OrganizationStatus>> {
        val key = "getAllList"
        logCall(logTag, key)

        val future = ObservableFuture<List<OrganizationStatus>>()
        // The cached path completes synchronously, sorted by createTime.
        if (store.isLoaded()) {
            val all =
                store.getAll().filter { it.isJoined == true }
            // Falls back to toString() when the list cannot be serialized.
            val allJson = if (List::class.serializerOrNull() != null) {
                try {
                    JsonFormat.encodeToString(ListSerializer(OrganizationStatus.serializer()), all)
                } catch (e: Exception) {
                    all.toString()
                }
            } else {
                all.toString()
            }
            info(logTag, key to "allList=$allJson")
            future.complete(all.sortedWith(CreateTimeComparator()))
        } else getScopeOf.launch {
            // An empty joined list completes with an empty list and leaves the store untouched;
            // otherwise the future gets store.updateAll's result.
            val remote = listOrganizationStatuses().filter { it.isJoined == true }
            future.completeWith {
                if (remote.isNullOrEmpty()) {
                    emptyList()
                } else {
                    store.updateAll(remote)
                }
            }
        }
        return future
    }

    private class CreateTimeComparator : Comparator<OrganizationStatus> {
        override fun compare(o1: OrganizationStatus?, o2: OrganizationStatus?): Int {
            // compareValues ranks null below any value, so a status with no createTime sorts
            // before one with createTime 5.
            return compareValues(o1?.createTime, o2?.createTime)
        }
    }

    override fun registerListener(
        tag: String,
        listener: OrganizationStatusAdapter
    ) {
        store.addListener(tag, listener)
    }
}
