/*
 * Queues subscribe and unsubscribe requests for streams, merges them per stream id, and sends each
 * batch to a SubscriptionUpdater in one updateSubscriptions call. Requests land in taskCache. When
 * no batch is running, the cached tasks are moved into runningTasks and submitted, and the result
 * goes to every distinct StreamListener of the batch. Failures with retryable codes are retried
 * after a delay, and tasks queued during that delay join the retried batch. The mutex, the running
 * flag and retryJob together decide when checkState may start a batch or cut a retry wait short.
 */
package com.qualatec.rtc.common.business.stream

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.toSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Stream Subscriptions manager which workbase on [SubscriptionUpdater], Architecture is as follows.
 *
 * ┌────────────────────────────────┐
 * │ Sub/unsub Stream Index Cache   │
 * │ Task Without evaluation        │
 * └──────────┬─────────────────────┘
 *            │
 *            │ evaluate
 *            ▼
 * ┌────────────────────────────────┐
 * │ Noise cancellation filter      │
 * └──────────┬─────┬───────────────┘
 *            │     └──────────────────────────────────────────────────┐
 *            │ evaluate lock                                          │ release
 *            ▼                                                        ▼
 * ┌────────────────────────────────┐                     ┌────────────────────────┐
 * │ Execute Task                   │                     │ Re-execute Task        │
 * └──────────┬─────┬───────────────┘                     └──────────────────▲────┘
 *            │     └─────────────────────────────────────────────────────────┘
 *            │ notify
 *            ▼
 *  ┌─────────────────┐
 *  │ onSuccess()     │
 *  │ or              │
 *  │ onFailed()      │
 *  └─────────────────┘
 */

internal class StreamSubscriptionManager<S : Stream> constructor(
    val subscribeOperator: SubscriptionUpdater<S>,
    private val coroutineScope: CoroutineScope
) :
    CoroutineScope {

    /**
     * Borrowing the given scope's context makes every launch here a child of that scope, so
     * cancelling that scope stops pending runs and retries.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * is running ?
     */
    var running = false

    /**
     * retry job
     */
    private var retryJob: Job? = null

    /**
     * Is this manager released ?
     */
    var released = false
        /**
         * Once release sets this, new requests are answered with onCancelled, failures are not
         * retried and listeners of the running batch are not notified.
         */
        private set

    val tag = "StreamSubAndUnSubManager"

    val taskCache = mutableListOf<SubscribeTask<S>>()
    /**
     * The batch that is submitted or waiting for a retry; retryTasks folds newly cached tasks into
     * it and notifyCallbacks clears it.
     */
    var runningTasks = mutableListOf<SubscribeTask<S>>()

    /**
     * With the default of 30, a batch that keeps failing with a retryable code while nothing new
     * is queued gets one try plus 30 retries, with at least 90 seconds of waiting in total.
     */
    private var maxRetryCount = 30

    /**
     * Lock task execution queue
     */
    private val mutex = Mutex()

    /**
     * A value of 0 or less turns retries off, because onFailed requires runCount < maxRetryCount
     * and runCount starts at 0.
     */
    fun setMaxRetryCount(count: Int) {
        maxRetryCount = count
    }

    /**
     * Enqueue calls inside the block find the mutex locked, so their own checkState calls do
     * nothing; the checkState after unlock then sees every task the block added.
     */
    private suspend fun multiTask(block: StreamSubscriptionManager<S>.() -> Unit) {
        try {
            mutex.lock()
            block(this)
        } finally {
            mutex.unlock()
            checkState()
        }
    }

    suspend fun subAndUnSub(
        subStreams: Set<S>,
        unsubStreams: Set<S>,
        subscribeCallBackWithCancelled: StreamListener<S>
    ) {
        logPairs(
            tag,
            "subAndUnSub" to subStreams.joinToString { "${it.uid} ${it.mediaType}" },
            "unsubStreams" to unsubStreams.joinToString { "${it.uid} ${it.mediaType}" }
        )
        // Both sets are queued under one lock, so a stream in both ends up only as an unsubscribe,
        // and its subscribe listener gets onCancelled.
        multiTask {
            subscribe(subStreams, subscribeCallBackWithCancelled)
            unsubscribe(unsubStreams, subscribeCallBackWithCancelled)
        }
    }

    fun subscribe(streams: Set<S>, subscribeCallBackWithCancelled: StreamListener<S>) {
        enqueueTasks(streams, StreamType.SUB, subscribeCallBackWithCancelled)
    }

    fun unsubscribe(streams: Set<S>, subscribeCallBackWithCancelled: StreamListener<S>) {
        enqueueTasks(streams, StreamType.UN_SUB, subscribeCallBackWithCancelled)
    }

    private fun enqueueTasks(
        streams: Set<S>,
        type: StreamType,
        subscribeCallBackWithCancelled: StreamListener<S>
    ) {
        // An empty set returns before the released check, so no listener hears anything for it.
        if (streams.isEmpty()) return

        // judge whether the manager is considered to be released
        if (released) {
            logPairs(tag, "pushTask isRelease" to "true")
            streams.forEach { stream ->
                subscribeCallBackWithCancelled.onCancelled(stream, type)
            }
            return
        }

        // Each task starts with only this listener; removeDuplicateTasks may add the listeners of
        // an earlier task for the same stream.
        val subscribeTasks =
            streams.map { SubscribeTask(it, type, mutableSetOf(subscribeCallBackWithCancelled)) }

        logPairs(tag, "pushTask subscribeTasks" to subscribeTasks.size.toString())
        logPairs(tag, "pushTask taskCache0" to taskCache.size.toString())

        removeDuplicateTasks(subscribeTasks, taskCache)

        taskCache.addAll(subscribeTasks)

        logPairs(tag, "pushTask taskCache1" to taskCache.size.toString())
        // Outside multiTask this may start a run or shorten a retry wait; inside it, the held
        // mutex makes it a no-op.
        checkState()
    }

    private fun checkState() {
        logPairs(
            tag,
            "checkState lock" to mutex.isLocked,
            "isRunning" to running,
            "taskCache" to taskCache.size,
            "runningTask" to runningTasks.size,
            "retryWaitJob?.isActive" to "${retryJob?.isActive}"
        )
        // A locked mutex means a multiTask block or release is in progress, so nothing is started
        // now.
        if (!mutex.isLocked) {
            if (running) {
                // Only a retry that is still pending is restarted at once, without delay and with
                // a fresh count, taking the new tasks along; a batch that is waiting for its
                // updater result keeps new tasks cached until notifyCallbacks calls checkState.
                if (retryJob?.isActive == true) {
                    // retry
                    if (runningTasks.isNotEmpty() && taskCache.isNotEmpty()) {
                        retryTasks(runningTasks, 0, false)
                    }
                }
            } else {
                runPendingTasks()
            }
        }
    }

    private fun removeDuplicateTasks(
        news: List<SubscribeTask<S>>,
        olds: MutableList<SubscribeTask<S>>
    ) {
        // Example: a cached SUB for id 7 with listener A and a new UN_SUB for id 7 with listener B
        // cancels A for SUB and leaves only the UN_SUB with B; a new SUB instead would carry both
        // A and B.
        news.forEach { new ->
            olds.forEach { old ->
                mergeTask(old, new)
            }
            // This matches on stream id, as mergeTask does.
            olds.removeAll { old -> old.stream.id == new.stream.id }
        }
        logPairs(tag, "checkTaskList olds:" to olds.size.toString())
    }

    /**
     * Merge subscription and unsubscription within the queue
     */
    private fun mergeTask(old: SubscribeTask<S>, newTask: SubscribeTask<S>) {
        if (old.stream.id == newTask.stream.id) {
            if (old.type == newTask.type) {
                newTask.callBacks.addAll(old.callBacks)
            } else {
                // notify old task cancelled
                old.callBacks.forEach {
                    it.onCancelled(old.stream, old.type)
                }
            }
        }
    }

    private fun runPendingTasks() {
        // The checks repeat inside the coroutine because running or the cache may change before it
        // starts.
        launch {
            if (!running && taskCache.isNotEmpty()) {
                logPairs(tag, "isRunning" to "true")
                running = true
                taskCache.drainTo(runningTasks, lock = mutex)
                runTaskList(runningTasks)
            }
        }
    }

    /**
     * The flow is cold, so the list is read only when runTaskList's coroutine collects it, not
     * when the flow is built.
     */
    private fun filterByType(tasks: List<SubscribeTask<S>>, type: StreamType) =
        tasks.asFlow().filter { it.type == type }

    private fun collectCallbacks(
        subCache: Flow<SubscribeTask<S>>,
        unSubCache: Flow<SubscribeTask<S>>
    ) = flow {
        // distinct collapses a listener shared by several tasks into one entry, so it is notified
        // once per batch; the flow emits exactly one list, which single() relies on.
        emit(
            merge(subCache, unSubCache).flatMapMerge {
                it.callBacks.asFlow()
            }.toList().distinct()
        )
    }

    private fun mapToStreams(subCache: Flow<SubscribeTask<S>>) = flow {
        // Emits a single set, so single() succeeds and streams that are equal are sent only once.
        emit(subCache.map { it.stream }.toSet())
    }

    private fun runTaskList(tasks: MutableList<SubscribeTask<S>>, runCount: Int = 0) {
        logPairs(tag, "runByTaskList" to "${tasks.size}", "runCount" to "$runCount")
        val subCache = filterByType(tasks, StreamType.SUB)
        val unSubCache = filterByType(tasks, StreamType.UN_SUB)
        val callBacks = collectCallbacks(subCache, unSubCache)
        launch {
            val subs = mapToStreams(subCache).single()
            val unSubs = mapToStreams(unSubCache).single()
            val listeners = callBacks.single()

            logPairs(tag, "real sub unsub" to "${subs.size} ${unSubs.size}")
            subscribeOperator.updateSubscriptions(
                subs.toList(),
                unSubs.toList(),
                object : StreamSubscribeCallback {
                    override fun onFailed(code: Int, message: String) {
                        logPairs(
                            tag,
                            "sub unsub" to "onFailed",
                            "code" to code.toString(),
                            "message" to message
                        )
                        // With the default 30, retries carry runCount 1 through 30, and a failure
                        // at runCount 30 goes to notifyCallbacks. Codes outside the retryable
                        // range fail at once.
                        if (runCount < maxRetryCount && !released && isRetryableError(code)) {
                            retryTasks(tasks, runCount, true)
                        } else {
                            notifyCallbacks(listeners, false, code to message)
                        }
                    }

                    override fun onSuccess() {
                        logPairs(tag, "sub unsub" to "onSuccess")
                        notifyCallbacks(listeners, true)
                    }
                }
            )
        }
    }

    /**
     * With wait true, the job first sleeps 3 seconds and then calls itself with wait false;
     * keeping that sleep in retryJob lets checkState cancel it and retry early when new tasks
     * arrive.
     */
    private fun retryTasks(
        tasks: MutableList<SubscribeTask<S>>,
        runCount: Int,
        wait: Boolean = true,
    ) {
        logPairs(tag, "doRetry" to "$runCount", "wait" to "$wait")
        // Cancelling the previous job keeps at most one pending retry.
        retryJob?.cancel()
        retryJob = launch {
            if (taskCache.isEmpty()) {
                if (wait) {
                    delay(3 * 1000L)
                    retryTasks(tasks, runCount, false)
                } else {
                    runTaskList(tasks, runCount + 1)
                }
            } else {
                // Cached tasks act as the newer ones here, so running tasks for the same stream id
                // are dropped or cancelled before the cache joins them, and the merged list runs
                // with runCount back at 0.
                removeDuplicateTasks(taskCache.toList(), tasks)
                taskCache.drainTo(tasks, lock = mutex)
                runTaskList(tasks)
            }
        }
    }

    fun release() {
        logPairs(tag, "release" to true)
        launch {
            // Holding the mutex keeps the clear from interleaving with a multiTask block; because
            // it is launched, it takes effect after release returns.
            mutex.lock()
            taskCache.clear()
            released = true
            mutex.unlock()
        }
    }

    private fun isRetryableError(code: Int): Boolean {
        // Only codes 50010 through 50012 inclusive are retried.
        return code in 50010..50012
    }

    private fun notifyCallbacks(
        callbacks: List<StreamListener<S>>,
        isSuccess: Boolean,
        error: Pair<Int, String>? = null
    ) {
        launch {
            // Clearing runningTasks and resetting running lets the next checkState start a fresh
            // batch from taskCache; after release, the early return leaves running true, so no
            // further batch starts.
            runningTasks.clear()
            if (released) return@launch

            callbacks.forEach {
                when {
                    isSuccess -> it.onSuccess()
                    error != null -> it.onFailed(error.first, error.second)
                    else -> it.onFailed(-1, "unknow error")
                }
            }
            running = false
            logPairs(tag, "isRunning" to "false")
            checkState()
        }
    }
}
