/*
 * Declares the contract for the presenter of the meeting start or join preview screen. It binds a
 * view, switches the camera, mic and speaker, and tracks camera lock scenes. It also takes
 * start-or-join commands and publishes screen state as a StateFlow. Through EventFlowSource it is
 * tied to the MeetingStartView and MeetingStartEvent types.
 */
package com.qualatec.rtc.meeting.application.start

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import kotlinx.coroutines.flow.StateFlow
import meeting.start.StartMeetingState
import meeting2.StartOrJoinMeeting
import startevent.MeetingStartEvent
import startevent.MeetingStartView

/**
 * View is a type parameter, so implementations are not bound to one concrete view class.
 */
interface MeetingStartPresenter<View> : EventFlowSource<MeetingStartView, MeetingStartEvent> {

    /**
     * Binds only the view and leaves the camera as it is, unlike bindViewAndStartCamera.
     */
    fun bindView(view: View)

    /**
     * 同时绑定预览View并开启预览
     */
    fun bindViewAndStartCamera(view: View, autoStartCamera: Boolean)

    fun start()


    /**
     * 根据摄像头的锁定状态进行摄像头的开启/关闭并更新锁定状态
     * @param lockScene 摄像头锁定场景
     */
    fun lockCamera(lockScene: LockScene)

    /**
     * 更新预览页面对应场景的摄像头锁定状态
     * @param lockScene 摄像头锁定场景
     */
    fun updateLockScene(lockScene: LockScene)

    /**
     * 切换摄像头打开/关闭状态
     */
    fun switchCameraOpenState()


    /**
     * sdk麦克风打开/关闭
     */
    fun switchMic()

    /**
     * 扬声器打开/关闭
     */
    fun switchSpeaker()

    /**
     * 开启预览
     */
    fun showPreview()

    /**
     * 处理开始/加入会议
     *@param startOrJoinMeeting 开始/加入会议命令
     */
    fun handleStartOrJoin(startOrJoinMeeting : StartOrJoinMeeting)

    /**
     * 页面初始化数据
     * @param isJoinMeeting 是否是加入会议
     * @param meetingNum 会议号
     * @param meetingTitle 会议标题
     */
    fun init(isJoinMeeting: Boolean,isDisplayStart:Boolean=false,meetingNum :String="",meetingTitle: String = "",ticket: String="")

    /**
     * As a StateFlow, each new collector first receives the latest StartMeetingState.
     */
    fun observeState(): StateFlow<StartMeetingState>

    fun exit()

    fun hideTips()
}
