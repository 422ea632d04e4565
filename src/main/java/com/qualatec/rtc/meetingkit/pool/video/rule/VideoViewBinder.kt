/*
 * Keeps one video tile in step with a meeting user item. update starts flow collection in the
 * caller's coroutine scope and records the item and page. Each emission asks the weakly held view
 * to refresh its resources. A local user item combines three flows, while a remote user item
 * watches only its video view flow. release cancels both jobs and clears the bound item and page.
 * If the view has been garbage collected, emissions still arrive but do nothing.
 */
package com.qualatec.rtc.meetingkit.pool.video.rule

import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserData
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

class VideoViewBinder(private val baseViewRef: WeakReference<MeetingVideoBaseView>) {

    @JvmField
    var item: MeetingUserItem<RCRTCVideoView>? = null
    @JvmField
    var page: Int? = null
    @JvmField
    var secondaryJob: Job? = null
    @JvmField
    var primaryJob: Job? = null

    fun update(
        coroutineScope: CoroutineScope,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        // observeItem must run before this.item is reassigned, because its change check compares
        // against the item that was bound before. With the order swapped, an active scope would
        // never trigger a rebind.
        observeItem(coroutineScope, item)
        this.item = item;
        this.page = page
    }


    fun observeItem(
        coroutineScope: CoroutineScope,
        item: MeetingUserItem<RCRTCVideoView>
    ) {

        val scopeActive = coroutineScope.isActive
        val pointerChanged = this.item != item
        val propertyChanged = this.item != item
        // When nothing is bound yet, this.item is null, so pointerChanged is already true and
        // collection starts on the first update.
        val userChanged = this.item?.remoteUser?.getUserId() != item.userId

        // Rebind when the scope is no longer active or the bound item/user has changed
        if (!scopeActive || pointerChanged || propertyChanged || userChanged) {

            // Both jobs are cancelled before relaunching, so collectors for the old item stop
            // refreshing this view. A switch from a self item to a remote item therefore leaves no
            // stale primary job.
            primaryJob?.cancel()
            secondaryJob?.cancel()

            if (item.isSelf) {
                // combine emits only after each of the three flows has produced a value, and then
                // again whenever any one of them changes.
                primaryJob = combine(
                    item.localUser.observeMeetingUser(),
                    item.localUser.getCameraController().getDeviceState(),
                    item.remoteUser.getVideoViewFlow()
                ) { localUserInfo: MeetingUserInfo,
                    localDeviceInfo: DeviceInfo,
                    remoteUserData: MeetingUserData,
                    ->
                    MeetingLocalUserCombineInfo(
                        localUserInfo = localUserInfo,
                        localDeviceInfo = localDeviceInfo,
                        remoteUserData = remoteUserData,
                    )
                }.onEach {
                    baseViewRef.get()?.refreshResource()
                }.launchIn(coroutineScope)

            } else {
                secondaryJob =
                    item.remoteUser.getVideoViewFlow().onEach {
                        baseViewRef.get()?.refreshResource()
                    }.launchIn(coroutineScope)
            }
        }
    }

    /**
     * Holds the latest local user info, camera device state and video view data combined for a
     * self item. The defaults allow an empty instance to be built.
     */
    data class MeetingLocalUserCombineInfo(
        val localUserInfo: MeetingUserInfo = MeetingUserInfo(),
        val localDeviceInfo: DeviceInfo = DeviceInfo(),
        val remoteUserData: MeetingUserData = MeetingUserData(),
    )

    fun release() {
        primaryJob?.cancel()
        secondaryJob?.cancel()
        item = null
        page = null
    }
}
