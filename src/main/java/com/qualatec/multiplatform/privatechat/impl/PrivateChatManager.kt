/*
 * Keeps per-conversation private-chat status in PrivateChatDomainCache, filled from the local
 * object and relation repositories and from one network call. start() combines relation and
 * resource observation flows; each combined emission goes through loadRelations, which queries
 * statuses and adds them to the cache, whose listeners are registered through addListener.
 * requestPrivateChat answers from the cache when it can, and otherwise queries and caches the
 * result. sendKickOutMsgDelay sends the delay to the server and, on success, writes the local
 * relation and records and caches the new status. cancelScope stops observation so that start()
 * can run again, while destroy also cancels the manager job and clears the cache.
 */
package com.qualatec.multiplatform.privatechat.impl

import app.privatechat.PrivateChatStatusListener
import app.coroutine.JobHolder
import app.koin2.KoinOwner
import org.koin.core.component.inject
import app.threads.AppDispatchers
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.base.status.foundation.respository.ObjectRepositoryV2
import com.qualatec.base.status.foundation.respository.RelationBaseRepository
import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository
import com.qualatec.multiplatform.modules.privatechat.bean.KickOutMsgDelayReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import com.qualatec.multiplatform.privatechat.network.KickOutDelayService
import com.qualatec.multiplatform.privatechat.network.bean.KickOutMessageDelayReq
import com.qualatec.multiplatform.privatechat.support.ApiRequestHelper
import com.qualatec.multiplatform.privatechat.support.buildKickOutRecords
import com.qualatec.multiplatform.privatechat.support.buildSubscribeRelation
import com.qualatec.multiplatform.privatechat.support.queryPrivateChatStatus
import com.qualatec.multiplatform.privatechat.support.SupportScope
import com.qualatec.multiplatform.support.future.ObservableFuture
import logging.Logger2
import solmero.ResOperateTracker
import com.qualatec.base.status.foundation.respository.impl.base.ObjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

internal class PrivateChatManagerImpl : chatapi.PrivateChatManager, KoinOwner, Logger2 {
    private val tag = "PrivateChatManager"
    /**
     * A SupervisorJob is the parent of lazyScope, so one failing launch does not cancel the
     * others. Once destroy cancels it, later launches in lazyScope no longer run their work.
     */
    val job: Job = SupervisorJob()
    /**
     * Adds this manager's own job to the SupportScope context, so cancelling job stops only this
     * manager's coroutines.
     */
    private val lazyScope by lazy {
        CoroutineScope(SupportScope.scope.coroutineContext + job)
    }
    private val cache = PrivateChatDomainCache()
    val repository: ObjectRepository
        get() = ObjectRepositoryV2.get()
    val statusRepository: RelationRepository
        get() = RelationBaseRepository.get()
    private val networkApi: KickOutDelayService by inject()
    /**
     * Reads are synchronized on this, matching the synchronized blocks in start, cancelScope and
     * destroy that change it.
     */
    override var isStarted = false
        get() = synchronized(this) { field }
        private set
    /**
     * Kept apart from lazyScope: it is rebuilt on every start and cancelled by cancelScope, so
     * observation can restart while one-off requests keep running.
     */
    private var scope: CoroutineScope? = null
    private val startGate = JobHolder()
    private val loadGate = JobHolder()
    override fun addListener(tag: String, listener: PrivateChatStatusListener) {
        cache.addItemListener(tag, listener)
    }

    override fun removeListener(tag: String) {
        cache.removeItemListener(tag)
    }

    override fun sendKickOutMsgDelay(req: KickOutMsgDelayReq): ObservableFuture<Boolean> {
        info(
            tag,
            "setTimeLimitValue" to "req=$req"
        )
        val result = ObservableFuture<Boolean>()
        lazyScope.launch {
            val dr = ApiRequestHelper.executeRequest(intArrayOf()) {
                networkApi.requestKickOutDelay(
                    KickOutMessageDelayReq(
                        req.channelId,
                        req.conversationType,
                        req.otherUserId,
                        req.kickOutMessageDelay
                    )
                )
            }
            // state 2 marks a failed request
            if (dr.state == 2) {
                info(
                    tag,
                    "setTimeLimitValue" to "request fail(${dr.getErrorCode()}, ${dr.getErrorMessage()})"
                )
                result.failWith { dr.getError()!! }
            } else {
                info(
                    tag,
                    "setTimeLimitValue" to "request success"
                )
                // The operation is recorded with combineTargetId only after the server call
                // succeeded, before the local writes.
                ResOperateTracker.recordOperate(ObjectRepositoryV2.resType, req.combineTargetId, true)
                // The subscribe relation and the kick-out records are saved inside a single
                // runTransaction block rather than as separate writes.
                repository.runTransaction(false) {
                    statusRepository.saveRelationInTransaction(
                        buildSubscribeRelation(
                            req
                        )
                    )
                    repository.saveResourceList(
                        buildKickOutRecords(
                            req
                        )
                    )
                }

                // The future completes with true only after the status is cached. Participants are
                // stored as min and max, so the pair gets the same order whichever side calls:
                // self B with other A stores A then B.
                result.completeWith {
                    cache.addStatus(
                        PrivateChatStatus(
                            req.channelId,
                            req.conversationType,
                            req.combineTargetId,
                            true,
                            req.kickOutMessageDelay,
                            listOf(req.selfUserId, req.otherUserId).min(),
                            listOf(req.selfUserId, req.otherUserId).max()
                        )
                    )
                    true
                }
            }
        }
        return result
    }

    override fun requestPrivateChat(req: PrivateChatReq): ObservableFuture<PrivateChatStatus> {
        logDebug(tag, "getPrivateItem: req=$req")
        val cacheKey = req.cacheKey
        val result = ObservableFuture<PrivateChatStatus>()
        // If the key is present but getStatus returns null, the code falls through to a fresh
        // query instead of returning.
        if (cache.containsCacheKey(cacheKey)) {
            cache.getStatus(cacheKey)?.also {
                info(
                    tag,
                    "getPrivateItem" to "item=${it.combineTargetId}}}"
                )
                result.complete(it)
                return result
            }
        }
        lazyScope.launch {
            val status = this@PrivateChatManagerImpl.queryPrivateChatStatus(req.channelId,
                req.combineTargetId
            )
            // With no stored status, a default built from cacheKey is cached and returned, so the
            // caller still receives a value.
            if (status == null) {
                result.completeWith {
                    cache.addStatus(
                        PrivateChatStatus.defaultInstance(cacheKey)
                    )
                }
            } else {
                result.completeWith {
                    cache.addStatus(status)
                }
            }
        }
        return result
    }

    /**
     * Relations are grouped by resId, and only the first of each group is queried with its oId and
     * resId. For example, resIds X, X, Y give two queries. Null results are dropped by mapNotNull.
     */
    private suspend fun loadRelations(subList: List<RelationRes>) {
        // Cancelling loadGate before starting the next job keeps the loads of successive flow
        // emissions from piling up in the gate.
        loadGate.cancel()
        loadGate.startJob {
            lazyScope.launch {
                val list =
                    subList.groupBy { it.resId }.mapNotNull { (_, value) ->
                        value.firstOrNull()?.let {
                            this@PrivateChatManagerImpl.queryPrivateChatStatus(it.oId,
                                it.resId
                            )
                        }
                    }
                // The whole batch is added at once on the main dispatcher, after every query for
                // this emission has returned.
                withContext(AppDispatchers.main) {
                    cache.addStatusesBatch(list)
                }
            }
        }
    }

    /**
     * Holding the same lock as start and cancelScope keeps teardown from interleaving with a
     * restart.
     */
    override fun destroy() {
        synchronized(this) {
            cancelScope()
            job.cancel()
            startGate.cancel()
            loadGate.cancel()
            cache.clear2()
        }
    }

    override fun start() {
        synchronized(this) {
            if (isStarted.not()) {
                startGate.cancel()
                startGate.startJob {
                    scope?.cancel()
                    scope = CoroutineScope(SupportScope.scope.coroutineContext + SupervisorJob())
                    // The combine fires whenever either repository flow emits. Only the relation
                    // list is passed on, so the resource flow acts purely as a trigger for
                    // reloading.
                    combine(
                        statusRepository.collectFlowWithTimeout(
                            scope!!
                        ) {
                            statusRepository.observeRelations(ObjectRepositoryV2.resType, StatusParams.STATUS_ALL)
                        },
                        repository.collectFlowWithTimeout(
                            scope!!
                        ) {
                            repository.observeResources(ObjectRepositoryV2.resType, StatusParams.STATUS_ALL)
                        }
                    ) { subList, _ ->
                        loadRelations(subList)
                    }.launchIn(scope!!)
                }
                // The flag is set as soon as the job is handed to startGate, so repeated start
                // calls do nothing until cancelScope resets it.
                isStarted = true
            }
        }
    }

    /**
     * Stops observation and clears isStarted so start can run again. It leaves lazyScope, loadGate
     * and the cache untouched.
     */
    override fun cancelScope() {
        synchronized(this) {
            startGate.cancel()
            scope?.cancel()
            isStarted = false
        }
    }
}
