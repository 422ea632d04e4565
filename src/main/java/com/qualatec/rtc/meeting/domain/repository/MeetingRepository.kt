/*
 * Declares the contract of one meeting's repository. It covers the meeting's lifecycle (create,
 * join, rename, lock, close) and in-meeting controls: resource, file and screen sharing, mute-all,
 * hands, co-host, host switching or transfer, and presenter. It also covers event listener
 * registration and accessors for sub-repositories that handle waiting room, history, user control
 * and recording. Most results come back asynchronously through ResultCallback2 rather than as
 * return values; setExitHandler, registerListener, closeMeeting and setEventListener take no
 * result callback.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingLifeInfoOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCoHostResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.ShareResourceResp

/**
 * 会议仓库接口，包含资源共享、用户控制、子仓库等能力。
 */
internal interface MeetingRepository<V> {

    /**
     * Takes a no-argument block and reports no result.
     */
    fun setExitHandler(exitBlock: () -> Unit)
    /**
     * 会议标识
     */
    fun getMeetingId(): String
    /**
     * 注册会议事件监听
     */
    fun registerListener(listener: (MeetingStateUpdater) -> Unit)

    /**
     * 启动某类共享资源
     */
    fun startResource(
        resourceType: ResourceType,
        resultCallback: ResultCallback2<ShareResourceResp>
    )

    /**
     * 关闭某类共享资源
     */
    fun closeResource(resourceType: ResourceType, resultCallback: ResultCallback2<Unit>)

    /**
     * 共享文件
     */
    fun shareFile(
        oId: String,
        fileUrl: String,
        origFileName: String,
        fileType: String,
        resultCallback: ResultCallback2<ShareResourceResp>
    )

    /**
     * 设置或取消全体静音
     * @param allMuteState 是否全体静音
     * @param allowUsersOpenMic 是否允许用户主动开麦
     */
    fun setAllMute(
        allMuteState: Boolean,
        allowUsersOpenMic: Boolean,
        callback: ResultCallback2<Unit>
    )

    /**
     * 举手
     */
    fun raiseHand(resultCallback: ResultCallback2<SetUserHandUpResp>)

    /**
     * 放下手
     */
    fun lowerHand(resultCallback: ResultCallback2<SetUserHandUpResp>)

    /**
     * 主持人放下某用户手
     */
    fun lowerUserHand(userId: String, resultCallback: ResultCallback2<SetUserHandUpResp>)

    /**
     * 设置/取消联席主持人
     */
    fun setCoHost(
        userId: String,
        coHost: Boolean,
        resultCallback: ResultCallback2<SetCoHostResp>
    )

    /**
     * 关闭会议
     */
    fun closeMeeting(meetingId: String)

    /**
     * 设置会议锁定状态
     */
    fun lockMeeting(lockState: Boolean, callback: ResultCallback2<String>)

    /**
     * 设置会议事件监听器
     */
    fun setEventListener(listener: MeetingEventListener?)
    
    /**
     * 共享屏幕
     */
    fun shareScreen(resultCallback: ResultCallback2<ShareResourceResp>)


    /**
     * 会议换主持
     */
    fun switchHost(sendSignal: Boolean, hostUserId: String, callback: ResultCallback2<String>)

    /**
     * Returns the sub-repository typed as WaitingRoomRepository.
     */
    fun getResourceRepository(): WaitingRoomRepository

    /**
     * Returns a MeetingDataSource, the interface that MeetingHistoryRepositoryImpl implements.
     */
    fun getHistoryRepository(): MeetingDataSource

    fun getUserRepository(): MeetingControlApi

    fun getRecordRepository(): RecordRepository

    /**
     * The invite code is delivered to the callback as a String.
     */
    fun fetchInviteCode(callback: ResultCallback2<String>)

    /**
     * Like grantPresenter, this takes a target user id and reports a String result.
     */
    fun transferHost(toUserId: String, callback: ResultCallback2<String>)

    fun grantPresenter(toUserId: String, callback: ResultCallback2<String>)


    /**
     * The callback receives a Pair of a String and a MeetingLifeInfoOut. joinMeeting uses the same
     * callback type, so callers can handle both results with one code path.
     */
    fun createMeeting(
        title: String,
        joinLimit: Long,
        selectOrgCode: String,
        force: Boolean,
        callback: ResultCallback2<Pair<String, MeetingLifeInfoOut>>
    )

    /**
     * 会议重命名
     */
    fun renameMeeting(name: String, resultCallback: ResultCallback2<Unit>)
    /**
     * Takes force, ticket and password alongside the room id, and reports the same Pair shape as
     * createMeeting.
     */
    fun joinMeeting(
        meetingRoomId: String,
        force: Boolean,
        ticket: String,
        password: String,
        callback: ResultCallback2<Pair<String, MeetingLifeInfoOut>>
    )

    companion object {
        /** Log tag of the meeting repositories. */
        const val TAG = "MeetingRepository"
    }
}
