package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCameraAccessResp

/**
 * Host-side controls over members. Every call reports only through ResultCallback2, and
 * setCameraAccess is the only one returning a body.
 */
interface MeetingControlApi {

    fun muteAllMembers(
        hostId: String,
        callback: ResultCallback2<Unit>
    )

    /**
     * 设置成员麦克风状态
     * @param userId 用户id
     * @param isOn 是否开启，true：开启，false：关闭
     */
    fun setUserMicrophone(userId: String, isOn: Boolean,callback: ResultCallback2<Unit>)

    /**
     * 设置成员音频状态
     * @param userId 用户id
     * @param isOn 是否开启，true：开启，false：关闭
     */
    fun setUserAudio(userId: String, isOn: Boolean,callback: ResultCallback2<Unit>)

    /**
     * 设置成员摄像头状态
     * @param userId 用户id
     * @param isOn 是否开启，true：开启，false：关闭
     */
    fun setUserCamera(userId: String, isOn: Boolean,callback: ResultCallback2<Unit>)

    /**
     * 设置成员屏幕共享状态
     * @param userId 用户id
     * @param isOn 是否开启，true：开启，false：关闭
     */
    fun setUserScreenShare(userId: String, isOn: Boolean,callback: ResultCallback2<Unit>)

    fun removeUser(hostId: String,callback: ResultCallback2<Unit>)

    fun endMeeting(hostId: String, callback: ResultCallback2<Unit>)

    /**
     * Unlike the other calls, the callback receives a decoded SetCameraAccessResp rather than
     * Unit.
     */
    fun setCameraAccess(
        videoPermission: VideoPermission,
        callback: ResultCallback2<SetCameraAccessResp>
    )

    fun grantHost(
        hostId: String,
        callback: ResultCallback2<Unit>
    )
}
