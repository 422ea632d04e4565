/*
 * Merges events and errors from other sources into two shared flows, alongside values emitted
 * directly. Each forwarding collector is launched in the caller's scope, and its job is recorded
 * in both jobs and jobsByFlow, so collectors can be cancelled all at once or per source flow.
 * Emissions run as coroutines in the hub's own scope. Release runs releaseAction, then cancels the
 * collectors and clears both registries, and it does this only once.
 */
package com.qualatec.rtc.common.extension

import com.qualatec.rtc.meeting.domain.common.MeetingDispatchers
import com.qualatec.rtc.meeting.domain.common.createScope
import com.qualatec.rtc.meeting.domain.common.releaseWithCancelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InternalFlowable<ET, ER>(dispatcher: CoroutineDispatcher = MeetingDispatchers.meetingDispatcher): FlowHub<ET, ER> {
    private val scope = createScope(dispatcher)

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value,
     * and a value emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ET>()

    private val errorChannel = MutableSharedFlow<ER>()

    private val events = eventChannel.asSharedFlow()

    private val errors = errorChannel.asSharedFlow()

    val jobs = mutableListOf<Job>()
    val jobsByFlow = mutableMapOf<Flow<*>, Job>()

    private var released = false

    /**
     * This is a no-op by default and runs only on the first release call.
     */
    var releaseAction: () -> Unit = {}

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun collect(flowable: EventFlowSource<out ET, out ER>, scope: CoroutineScope) {
        // The key is the source's own events() flow, not the onEach wrapper, so remove can find
        // this job later only if events() returns that same instance again.
        launchCollect(flowable.events().onEach { emitEvent(it) }, scope, flowable.events())
        launchCollect(flowable.errors().onEach { emitError(it) }, scope, flowable.errors())
    }

    override fun events(): SharedFlow<ET> = events

    override fun errors(): SharedFlow<ER> = errors

    override fun emitError(error: ER) {
        // Each emission is its own coroutine in the hub's scope, so callers never suspend even
        // when subscribers are slow.
        launch { errorChannel.emit(error) }
    }

    fun collectEvents(flow: Flow<ET>, scope: CoroutineScope) {
        launchCollect(flow.onEach { emitEvent(it) }, scope, flow)
    }

    fun cancelAll() {
        jobs.forEach { job ->
            job.cancel()
            LogHelper.writeInfo("InternalFlowable", "cancel job:$job ${job.isActive}")
        }
        jobs.clear()
    }

    fun cancelErrorFlow(flow: Flow<ER>) {
        jobsByFlow[flow]?.cancel()
        // The job stays in jobs and is cleared only by cancelAll or release.
        jobsByFlow.remove(flow)
    }

    fun cancelEventFlow(flow: Flow<ET>) {
        jobsByFlow[flow]?.cancel()
        jobsByFlow.remove(flow)
    }

    fun collectErrors(flow: Flow<ER>, scope: CoroutineScope) {
        launchCollect(flow.onEach { emitError(it) }, scope, flow)
    }

    override fun emitEvent(event: ET) {
        launch {
            eventChannel.emit(event)
        }
    }

    override fun remove(flowable: EventFlowSource<ET, ER>) {
        cancelEventFlow(flowable.events())
        cancelErrorFlow(flowable.errors())
    }

    override fun release() {
        // This flag makes repeated calls do nothing.
        if (released) return
        released = true
        // releaseAction is passed as doFirst and cancellation of the collectors as doLast.
        releaseWithCancelScope(doFirst = {
            releaseAction()
        }, doLast = {
            jobs.forEach { it.cancel() }
            jobs.clear()
            jobsByFlow.clear()
        })
    }

    // Keeps the job both in the full list and keyed by `key` (the collected flow unless given, the
    // source flow for the hub's own collectors), so it can be cancelled either way.
    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, key: Flow<*> = flow) {
        // If an equal key is collected twice, the map entry is overwritten and the earlier job
        // can then be found only through jobs.
        val job = flow.launchIn(scope)
        jobs.add(job)
        jobsByFlow[key] = job
    }
}
