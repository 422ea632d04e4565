package com.qualatec.rtc.meeting.application.pool.module

import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the member pool's modules (video pool, record, share, waiting room, status report).
 * MeetingMemberPoolService builds each module with itself as scope and service, calls onCreate
 * once when the session starts and onDestroy when it ends. A module overrides only the hooks it
 * needs; every hook is empty here.
 */
internal abstract class BasePool<V : Any>(
    protected val scope: CoroutineScope,
    protected val service: MeetingMemberPoolService<V>,
) {
    fun scope(): CoroutineScope = scope

    fun service(): MeetingMemberPoolService<V> = service

    /** Runs the start hooks in order: init, start, session-state and mic observers, collectors. */
    fun onCreate() {
        onInit()
        onStart()
        observeSessionState()
        observeMicAudio()
        startRecordTipCheck()
        startCollecting()
    }

    /** Runs the stop hooks: stop, then release of what the module holds. */
    fun onDestroy() {
        onStop()
        release()
        onRelease()
    }

    protected open fun onInit() {}

    protected open fun onStart() {}

    protected open fun observeSessionState() {}

    protected open fun observeMicAudio() {}

    protected open fun startRecordTipCheck() {}

    protected open fun startCollecting() {}

    protected open fun onStop() {}

    protected open fun release() {}

    protected open fun onRelease() {}
}
