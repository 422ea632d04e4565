/*
 * Exposes one shared single-thread dispatcher, so coroutines dispatched to it run one at a time on
 * the same thread.
 */
package com.qualatec.rtc.meeting.domain.common

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newSingleThreadContext

@OptIn(ExperimentalCoroutinesApi::class)
object MeetingDispatchers {
    val meetingDispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext("meetingThread")
}
