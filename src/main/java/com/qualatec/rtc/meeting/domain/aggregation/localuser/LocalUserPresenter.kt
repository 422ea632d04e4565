/*
 * Declares the contract for the local meeting participant, generic over a view type V that is also
 * passed to the camera controller and the background model. Upstream state enters through the bind
 * and observe methods that take flows as parameters, and derived state leaves through the observe
 * methods that return a StateFlow. Device, hand and lock commands return nothing. Share, document,
 * file and download requests return a CompletableDeferred carrying a Result2<Boolean> for the
 * caller to await. muteMic is the only method with a body.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamInfo
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.Result2
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundViewModel
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.MeetingLocalDeviceManager
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ShareDocInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * Extending FlowHub fixes its type arguments to MeetingEvent and MeetingError, so these are the
 * event and error types this presenter works with.
 */
interface LocalUserPresenter<V : Any> : FlowHub<MeetingEvent, MeetingError> {

    //****************************数据流 需要观察数据源变化传入flow实现观察**************************

    /**
     * 执行进入会议后的操作
     */
    fun bindStateIn(stateIn: SharedFlow<Boolean?>)

    /**
     * 观察摄像头状态
     */
    fun observeCameraState(stateFlow: StateFlow<Pair<Boolean, Long>?>)

    /**
     * 麦克风权限观察
     */
    fun observeMicPermission(micPermission: Flow<MicPermission?>)

    /**
     * 摄像头权限观察
     */
    fun observeCameraPermission(cameraPermissionFlow: Flow<CameraPermission?>)

    /**
     * 提示消息观察
     */
    fun observeCameraTip(): StateFlow<CameraPermissionTip>

    /**
     * 本地流信息观察
     */
    fun observeStreamInfo(): StateFlow<StreamInfo>

    /**
     * 观察控制信令Flow
     */
    fun observeSharingFlow(flow: Flow<MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent?>)

    /**
     * 屏幕共享类型观察
     */
    fun observeSharingType(sharingTypeFlow: Flow<SharingType?>)

    /**
     * 生命周期观察
     */
    fun observeLifeCycle(serviceLifeCycleFlow: StateFlow<Boolean?>)

    //****************************数据流**********************************************************

    //****************************方法触发区域*******************************************************

    /**
     * 绑定view
     */
    fun attachView(view: @UnsafeVariance V, fromInMeeting: Boolean)


    /**
     * 返回监听
     */
    fun observeShareState(): CompletableDeferred<Result2<Boolean>>

    /**
     * 文档分享监听
     */
    fun observeDocState(): CompletableDeferred<Result2<Boolean>>

    /**
     * 文件分享监听
     */
    fun observeFileState(): CompletableDeferred<Result2<Boolean>>

    /**
     * 初始化
     */
    fun init()

    /**
     * 发送文件分享
     */
    fun downloadFile(fileUrl: String, fileName: String): CompletableDeferred<Result2<Boolean>>

    /**
     * 强制开启或关闭摄像头权限
     */
    fun updateStateDown(stateDown: ResourceType, on: Boolean)

    /**
     * 摄像头控制的实现类
     */
    fun getCameraController(): MeetingLocalDeviceManager<V>

    /**
     * 确认摄像头权限
     */
    fun confirmCameraPermission()

    /**
     * 切换摄像头开关状态
     */
    fun switchCameraOpenState()

    /**
     * 切换麦克风开关状态
     */
    fun switchMic()

    /**
     * 扬声器切换
     */
    fun switchSpeaker()

    /**
     * 绑定cameraView
     */
    fun bindCameraView(view: @UnsafeVariance V?, fromInMeeting: Boolean)

    /**
     * 解绑cameraView (counterpart of bindCameraView)
     */
    fun unBindCameraView(view: @UnsafeVariance V, fromInMeeting: Boolean)

    /**
     * 开启摄像头
     */
    fun startCamera(force: Boolean = false)

    /**
     * 关闭摄像头 (LocalUserManager: refused with an error while closing video is forbidden)
     */
    fun stopCamera()

    /**
     * 手放下
     */
    fun handDown()

    /**
     * 手抬起
     */
    fun handUp()

    /**
     * 解锁某个摄像头
     */
    fun unlockCamera(scene: LockScene)

    /**
     * 锁定摄像头操作
     */
    fun lockCamera(scene: LockScene)

    /**
     * 解锁远程麦克风控制
     */
    fun unlockAllRemoteMic()

    /**
     * 锁定摄远程麦克风控制
     */
    fun lockAllRemoteMic()

    /**
     * 重置camera计数
     */
    fun resetCameraState()

    /**
     * 取消静音
     */
    fun unMuteMic(force: Boolean = false)

    /**
     * 静音 (mutes the local mic; the counterpart of unMuteMic)
     */
    fun muteMic() {
        // The default body mutes through the mic controller reached via getCameraController(). Any
        // implementation that keeps this default must therefore return a usable manager from
        // getCameraController whenever muteMic is called. Unlike unMuteMic, this method has no
        // force flag.
        getCameraController().getMicController().muteMic()
    }

    /**
     * The user id is a non-null String, while the two stream getters below may return null.
     */
    fun getUserId(): String

    /** Null while there is no local camera / share stream (the UI's QuataLiaModel takes it nullable). */
    fun getLocalCameraSteam(): Stream?
    fun getLocalShareSteam(): Stream?


    //****************************方法触发区域*******************************************************
    fun hideTips()
    /**
     * Completion is reported through the returned CompletableDeferred, as with downloadFile, so
     * callers await a Result2<Boolean> rather than register a callback.
     */
    fun shareDocument(shareDocInfo: ShareDocInfo): CompletableDeferred<Result2<Boolean>>


    /**
     * This is the query counterpart to attachView and bindCameraView. It takes a non-null view,
     * whereas bindCameraView also accepts null.
     */
    fun isViewAttached(view: @UnsafeVariance V): Boolean

    /**
     * 初始化模型路径
     */
    fun initModelPath(modelPath: String)

    /**
     * The status is exposed as a raw Int rather than a typed state, so callers must match the
     * values the implementation uses.
     */
    fun getCurrentStatus(): Int

    /**
     * The background model is parameterised on the same V as this presenter, so it works with the
     * same view type as the camera controller.
     */
    fun getBackground(): BackgroundViewModel<@UnsafeVariance V>

    /**
     * turnOn takes no arguments and returns nothing, so any outcome can only be seen through the
     * exposed flows or the FlowHub error channel.
     */
    fun turnOn()

    /**
     * release4 and reset take no arguments. Of the teardown calls, only destroy below receives any
     * flags.
     */
    fun release4()
    fun reset()

    /**
     * Neither flag has a default, so every caller must choose both values explicitly. By contrast,
     * startCamera and unMuteMic default force to false.
     */
    fun destroy(releaseRtc: Boolean, joinedOldMeeting: Boolean)

    /**
     * This call sets the mute state directly from the Boolean instead of toggling it the way
     * switchMic and switchSpeaker do.
     */
    fun muteShareStream(mute:Boolean)

    /**
     * Because this returns a StateFlow, a new collector gets the current MeetingUserInfo at once,
     * the same as observeCameraTip and observeStreamInfo.
     */
    fun observeMeetingUser():StateFlow<MeetingUserInfo>
}
