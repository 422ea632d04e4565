/*
 * Watches one meeting user's hand-up state and role together, and passes each distinct change of
 * the pair to the optional callback with the page, a host flag and an animate flag.
 * startCollecting must run before cancel has anything to stop.
 */
package com.qualatec.rtc.meetingkit.pool.video.rule

import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce

class HandUpVideoRule(
    private val onHandsChanged: ((MeetingUserItem<RCRTCVideoView>, Int, Boolean, Boolean) -> Unit)?
) {

    private var job: Job? = null

    fun startCollecting(item: MeetingUserItem<RCRTCVideoView>, page: Int, scope: CoroutineScope) {
        // An inactive scope returns here without cancelling the previous job.
        if (!scope.isActive) return
        // Keeps one collection per rule so a restart doesn't double the callbacks.
        job?.cancel()

        // The reducer sets this before collect reads it for the same pair; runningReduce passes
        // the first pair through unreduced, so the first callback gets false.
        var shouldAnim = false
        job = scope.launch {
            // 组合两个 Flow，只有 handUp 或 role 变化时触发
            combine(
                // State 1: handUp
                item.userInfoFlow
                    .map { it.handUpState },
                // State 2: role
                item.userRoleFlow
            ) { handUp, role -> Pair(handUp, role) }
                .distinctUntilChanged()
                .runningReduce { prev, cur ->
                    shouldAnim = isNewHandUp(cur.first, prev.first)
                    cur
                }
                .collect { pair ->
                    val role = pair.second
                    // CoHost counts as host too.
                    val isHost = role == UserRole.Host || role == UserRole.CoHost
                    onHandsChanged?.invoke(item, page, isHost, shouldAnim)
                }
        }
    }

    fun cancel() {
        job?.cancel()
    }

    fun isNewHandUp(current: HandUpState?, preHandState: HandUpState?): Boolean {
        // A null previous state, as on the first change, gives false.
        return (preHandState != null && preHandState != current && current == HandUpState.HAND_UP)
    }
}
