/*
 * Refreshes a waiting-member row each time its waiting user's state flow emits. Collection
 * restarts in the given scope when that scope is no longer active, or when the waiting user or its
 * user ID changes, and release cancels it.
 */
package com.qualatec.rtc.meetingkit.member.adapter.rule

import app.meeting.members.MemberItem
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberWaitView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MemberWaitPresenter(private val baseViewRef: WeakReference<MeetingMemberWaitView>) {

    private var job: Job? = null
    private var currentItem: MemberItem<RCRTCVideoView>? = null
    private var position: Int? = null

    fun bind(coroutineScope: CoroutineScope, item: MemberItem<RCRTCVideoView>, position: Int) {
        restartJob(coroutineScope, item)
        this.currentItem = item
        this.position = position
    }

    private fun restartJob(coroutineScope: CoroutineScope, item: MemberItem<RCRTCVideoView>) {
        // With no waiting user the method returns without touching the current job, yet bind still
        // records the new item.
        if (item.waitingUser == null) return
        if (!coroutineScope.isActive || currentItem?.waitingUser != item.waitingUser || currentItem?.waitingUser?.getUserId() != item.waitingUser?.getUserId()) {
            // scope 不再活跃，或等待用户及其 userId 改变时，重启监听。
            job?.cancel()
            job = item.waitingUser?.getStateFlow()?.onEach {
                // A garbage-collected view makes get() return null, so the refresh is skipped.
                baseViewRef.get()?.refreshItem()
            }?.launchIn(coroutineScope)
        }
    }

    fun release() {
        job?.cancel()
        currentItem = null
        position = null
    }
}
