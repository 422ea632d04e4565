/*
 * Keeps a member row's view refreshed while the row is bound. bind starts flow collections in the
 * given scope that call refresh on the weakly held view, and release cancels them. For the local
 * user it combines user info, camera device state and the video-view flow; for a remote user it
 * follows only the video-view flow. Collections restart only when the bound item, its self flag or
 * its remote user ID changes.
 */
package com.qualatec.rtc.meetingkit.member.adapter.rule

import app.meeting.members.MemberItem
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserData
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberJoinView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MemberJoinPresenter(private val baseViewRef: WeakReference<MeetingMemberJoinView>) {

    private var localJob: Job? = null
    private var remoteJob: Job? = null
    private var currentItem: MemberItem<RCRTCVideoView>? = null
    private var position: Int? = null

    fun bind(coroutineScope: CoroutineScope, item: MemberItem<RCRTCVideoView>, position: Int) {
        // Must run before currentItem is reassigned, since restartJobs compares against the
        // previously bound item.
        restartJobs(coroutineScope, item)
        this.currentItem = item
        this.position = position
    }

    private fun restartJobs(coroutineScope: CoroutineScope, item: MemberItem<RCRTCVideoView>) {
        // On the first bind, or after release, currentItem is null, so isItemUpdate is true and
        // collection always starts.
        val isItemUpdate = currentItem != item
        val isSelfUpdate = currentItem?.isSelf != item.isSelf
        val isRemoteUserIdUpdate = currentItem?.remoteUser?.getUserId() != item.remoteUser.getUserId()
        if (isItemUpdate || isSelfUpdate || isRemoteUserIdUpdate) {
            // item、isSelf 或 remoteUser 的 userId 改变时，重启监听。
            localJob?.cancel()
            // Both jobs are cancelled because the new item may switch between the local and remote
            // branch.
            remoteJob?.cancel()
            if (item.isSelf) {
                // 监听本地数据
                localJob =
                    combine(
                        item.localUser.observeMeetingUser(),
                        item.localUser.getCameraController().getDeviceState(),
                        item.remoteUser.getVideoViewFlow()
                    ) { localUserInfo, localDeviceInfo, remoteUserData ->
                        MeetingLocalUserCombineInfo(localUserInfo, localDeviceInfo, remoteUserData)
                    }
                        .onEach {
                            // If the view has been garbage-collected, get() returns null and the
                            // refresh is skipped.
                            baseViewRef.get()?.refresh()
                        }
                        .launchIn(coroutineScope)
            } else {
                // 监听远端数据
                remoteJob = item.remoteUser.getVideoViewFlow()
                    .onEach {
                        baseViewRef.get()?.refresh()
                    }
                    .launchIn(coroutineScope)
            }
        }
    }

    fun release() {
        localJob?.cancel()
        remoteJob?.cancel()
        currentItem = null
        position = null
    }

    data class MeetingLocalUserCombineInfo(
        val localUserInfo: MeetingUserInfo = MeetingUserInfo(),
        val localDeviceInfo: DeviceInfo = DeviceInfo(),
        val remoteUserData: MeetingUserData = MeetingUserData(),
    )
}
