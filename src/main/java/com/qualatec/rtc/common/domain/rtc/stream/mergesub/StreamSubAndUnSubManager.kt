/*
 * Queues subscribe and unsubscribe requests for streams and sends them to the SubscribeExecutor in
 * batches, then reports each batch's result to every callback it carries. New requests go into
 * taskCache, where a later task for a streamId replaces the earlier one. logState is called after
 * each push, each withLock unlock and each finished batch; when idle it moves the whole cache into
 * runningTask under checkStateLock and sends it as one subscribeChanges call. Certain failures are
 * retried, and new requests that arrive during a retry wait are merged into the retried batch.
 */
package com.qualatec.rtc.common.domain.rtc.stream.mergesub

import com.qualatec.rtc.common.domain.rtc.stream.StreamState.PublishState
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.extension.flattenIterables
import com.qualatec.rtc.common.extension.invokeWith
import com.qualatec.rtc.common.extension.logInfo
import kotlinx.coroutines.sync.withLock as lockWith
import com.qualatec.rtc.meeting.domain.common.createScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.toSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so every launch below runs on the single dispatcher thread
 * and the launched blocks run one at a time.
 */
internal class StreamSubAndUnSubManager(val subscribeOperator: SubscribeExecutor) :
    StreamMergeSubscriber, CoroutineScope {
    private val dispatcher = newSingleThreadContext(
        "StreamSubAndUnSubManager",
    )
    private val scope: CoroutineScope = createScope(
        dispatcher
    )
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val tag = "StreamSubAndUnSubManager"
    val taskCache = mutableListOf<SubscribeTask>()
    /**
     * Holds the batch handed to subscribeOperator; it is cleared when the batch's callbacks are
     * notified.
     */
    var runningTask = mutableListOf<SubscribeTask>()
        private set

    /**
     * Retries stop once runCount reaches 30; with the 3-second wait in retryTasks, that is about
     * 90 seconds of waiting at most.
     */
    private val maxRetry = 30
    private val checkStateLock = Mutex()
    /**
     * Stays true from the moment a batch is taken until notifyCallbacks finishes, and keeps
     * runPendingTasks from starting a second batch.
     */
    private var running = false
    private var retryJob: Job? = null
    private var released = false

    val isRelease: Boolean
        get() {
            return released
        }

    private fun toStreamSet(tasks: Flow<SubscribeTask>): Flow<Set<Stream>> = flow {
        emit(tasks.map { it.stream }.toSet())
    }

    private fun notifyCallbacks(
        callbacks: List<SubscribeCallBackWithCancelled>,
        isSuccess: Boolean,
        error: Pair<Int, String>? = null
    ) {
        // runningTask is cleared even after release, but then no callback fires and running is
        // left as it is.
        launch {
            runningTask.clear()
            if (!isRelease) {
                callbacks.forEach { callBack ->
                    when {
                        isSuccess -> callBack.onSuccess()
                        // With neither success nor an error pair, callbacks get code -1.
                        error != null -> callBack.onFailed(error.first, error.second)
                        else -> callBack.onFailed(-1, "unknow error")
                    }
                }
                setRunning(false)
                logInfo(tag, "isRunning" to false)
                logState()
            }
        }
    }

    private fun runByTaskList(
        tasks: MutableList<SubscribeTask>, runCount: Int = 0
    ) {
        logInfo(
            tag, "runByTaskList" to tasks.size, "runCount" to runCount
        )
        // Both flows are lazy: tasks whose stream is not Published get onCancelled only when
        // toList collects them below, and they are left out of the batch.
        val subCache = filterByType(tasks, StreamKind.SUB).filterUnPublished()
        val unSubCache = filterByType(tasks, StreamKind.UN_SUB).filterUnPublished()
        launch {
            val subTasks = subCache.toList().asFlow()
            val unSubTasks = unSubCache.toList().asFlow()
            val subs = toStreamSet(subTasks).first()
            val unSubs = toStreamSet(unSubTasks).first()
            // Only callbacks of the kept tasks are gathered, and a callback shared by several
            // tasks appears once.
            val callBackList = combineCallbacks(subTasks, unSubTasks).first()
            invokeWith(subs, unSubs, callBackList) { subList, unSubList, callbacks ->
                logInfo(tag, "real sub unsub" to "${subList.size} ${unSubList.size}")
                subscribeOperator.subscribeChanges(subList, unSubList, object : SubscribeCallBack {
                    override fun onFailed(code: Int, message: String) {
                        logInfo(tag, "sub unsub" to "onFailed", "code" to code, "message" to message)
                        // Example: code 50011 at runCount 3 retries with runCount 4; code 50013,
                        // or runCount 30, reports the failure instead.
                        if (runCount < maxRetry && !isRelease && code.isRetryableError()) {
                            retryTasks(tasks, runCount)
                        } else {
                            notifyCallbacks(callbacks, false, code to message)
                        }
                    }

                    override fun onSuccess() {
                        logInfo(tag, "sub unsub" to "onSuccess")
                        notifyCallbacks(callbacks, true)
                    }
                })
            }
        }
    }

    private fun runPendingTasks() {
        launch {
            if (!running && taskCache.isNotEmpty()) {
                logInfo(tag, "isRunning" to true)
                setRunning(true)
                // Every pending task moves into runningTask, so later pushes start a fresh cache.
                transferTasks(taskCache, runningTask, mutex = checkStateLock)
                runByTaskList(runningTask)
            }
        }
    }


    // Logs the current state and, when the lock is free, starts or retries pending work.
    private fun logState() {
        logInfo(
            tag,
            "checkState lock" to checkStateLock.isLocked,
            "isRunning" to running,
            "taskCache" to taskCache.size,
            "runningTask" to runningTask.size,
            "retryWaitJob?.isActive" to retryJob?.isActive,
        )
        // withLock calls logState again right after it unlocks, so skipping here does not drop
        // work.
        if (checkStateLock.isLocked) {
            return
        }

        if (running) {
            // While a retry is waiting and new tasks have arrived, the retry runs at once without
            // the delay, so the new tasks join the batch.
            if (retryJob?.isActive == true && runningTask.isNotEmpty() && taskCache.isNotEmpty()) {
                retryTasks(runningTask, 0, false)
            }
        } else {
            runPendingTasks()
        }
    }

    /**
     * For each new task, old tasks with the same streamId are merged into it and then removed.
     * Example: old SUB of A with cb1 and new SUB of A with cb2 leaves the new task holding cb2 and
     * cb1; a new UN_SUB of A instead cancels cb1 for SUB.
     */
    private fun checkTaskList(news: List<SubscribeTask>, olds: MutableList<SubscribeTask>) {
        news.forEach { newTask ->
            olds.forEach { oldTask ->
                mergeTask(oldTask, newTask)
            }
            // Removal matches on streamId, as mergeTask does.
            olds.removeAll { it.stream.streamId == newTask.stream.streamId }
        }
        logInfo(tag, "checkTaskList olds:" to olds.size)
    }

    private fun retryTasks(tasks: MutableList<SubscribeTask>, runCount: Int, wait: Boolean = true) {
        logInfo(tag, "doRetry" to runCount, "wait" to wait)
        // Only one retry may be pending; a new call replaces a waiting one.
        retryJob?.cancel()
        retryJob = launch {
            // With nothing new, the same tasks are resent after the wait and the count goes up.
            // Otherwise the cache is merged in and sent at once, with runCount back at 0.
            if (taskCache.isEmpty()) {
                if (wait) {
                    delay(3000L)
                }
                runByTaskList(tasks, runCount + 1)
            } else {
                // Merging must come before the transfer so that superseded entries are gone before
                // the new ones are appended.
                checkTaskList(taskCache.toList(), tasks)
                transferTasks(taskCache, tasks, mutex = checkStateLock)
                runByTaskList(tasks)
            }
        }
    }

    private fun combineCallbacks(
        subCache: Flow<SubscribeTask>, unSubCache: Flow<SubscribeTask>
    ): Flow<List<SubscribeCallBackWithCancelled>> = flow {
        val callBacks = merge(
            subCache, unSubCache
        ).flatMapMerge {
            it.callBacks.asFlow()
        }.toList().distinct()
        emit(callBacks)
    }

    /**
     * Holding checkStateLock for the block keeps logState from starting a batch halfway through an
     * update; the block itself cannot suspend.
     */
    suspend fun withLock(block: (StreamMergeSubscriber) -> Unit) = try {
        checkStateLock.lock()
        block(this)
    } finally {
        checkStateLock.unlock()
        logState()
    }

    fun pushTask(streams: Set<Stream>, type: StreamKind, callBack: SubscribeCallBackWithCancelled) {
        // An empty set returns without calling the callback.
        if (streams.isEmpty()) {
            return
        }
        if (isRelease) {
            logInfo(tag, "pushTask isRelease" to true)
            streams.forEach { stream ->
                callBack.onCancelled(stream, type)
            }
            return
        }
        // Each stream gets its own task, and all of them share the one callback.
        val list = streams.map { SubscribeTask(it, type, mutableSetOf(callBack)) }
        logInfo(tag, "pushTask subscribeTasks" to list.size)
        logInfo(tag, "pushTask taskCache0" to taskCache.size)
        checkTaskList(list, taskCache)
        taskCache.addAll(list)
        logInfo(tag, "pushTask taskCache1" to taskCache.size)
        logState()
    }

    fun setRunning(isRunning: Boolean) {
        running = isRunning
    }

    override fun unsubscribe(
        streams: Set<Stream>, callBack: SubscribeCallBackWithCancelled
    ) {
        pushTask(streams, StreamKind.UN_SUB, callBack)
    }

    override fun updateSubscription(
        subStreams: Set<Stream>,
        unSubStreams: Set<Stream>,
        callBack: SubscribeCallBackWithCancelled
    ) {
        logInfo(
            tag,
            "subAndUnSubInvoke1" to subStreams.joinToString { "${it.userId} ${it.streamType}" },
            "unsubStreams" to unSubStreams.joinToString { "${it.userId} ${it.streamType}" },
        )
        // Both calls run inside one lock hold, so their tasks go out in the same batch.
        launch {
            withLock {
                it.subscribe(subStreams, callBack)
                it.unsubscribe(unSubStreams, callBack)
            }
        }

    }

    override fun subscribe(
        streams: Set<Stream>, callBack: SubscribeCallBackWithCancelled
    ) {
        pushTask(streams, StreamKind.SUB, callBack)
    }

    /**
     * Tasks with different streamIds are left untouched.
     */
    fun mergeTask(old: SubscribeTask, newTask: SubscribeTask) {
        if (old.stream.streamId == newTask.stream.streamId) {
            if (old.type == newTask.type) {
                newTask.callBacks.addAll(old.callBacks)
            } else {
                old.callBacks.forEach { callBack ->
                    callBack.onCancelled(old.stream, old.type)
                }
            }
        }
    }

    override fun release() {
        logInfo(tag, "release" to true)
        // Pending tasks are dropped under the lock before the dispatcher is closed; a batch
        // already in flight stays in runningTask, and its callbacks are skipped by
        // notifyCallbacks.
        launch {
            checkStateLock.lock()
            taskCache.clear()
            released = true
            checkStateLock.unlock()
            dispatcher.close()
        }
    }

    /**
     * Keeps a task only when its stream's current publishState is Published; every other task
     * cancels all its callbacks.
     */
    fun Flow<SubscribeTask>.filterUnPublished(): Flow<SubscribeTask> = flow {
        collect { task ->
            if (task.stream.stateFlow.value.publishState == PublishState.Published) {
                emit(task)
            } else {
                task.callBacks.forEach { callBack ->
                    callBack.onCancelled(task.stream, task.type)
                }
            }
        }
    }

    fun filterByType(tasks: List<SubscribeTask>, type: StreamKind): Flow<SubscribeTask> {
        return tasks.asFlow().filter {
            it.type == type
        }
    }
}

/** Engine codes 50010..50012 (transient server/network failures) are worth retrying. */
private fun Int.isRetryableError(): Boolean = this in 50010..50012

/** Moves every task of [from] to the end of [to] under [mutex]; [from] is left empty. */
private suspend fun transferTasks(
    from: MutableList<SubscribeTask>,
    to: MutableList<SubscribeTask>,
    mutex: Mutex,
) {
    // The copy and clear happen under the lock, so no task is lost or counted twice between the
    // two lists.
    mutex.lockWith {
        to.addAll(from)
        from.clear()
    }
}
