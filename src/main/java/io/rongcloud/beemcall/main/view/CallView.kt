package io.rongcloud.beemcall.main.view

import cn.rongcloud.rtc.api.report.NetworkQualityState
import io.rongcloud.beemcall.databinding.LayoutActivityCallBinding
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.presenter.CallPresenterUi
import io.rongcloud.beemcall.main.view.group.GroupCallView2
import io.rongcloud.beemcall.main.view.group.VideoCallAdapter
import io.rongcloud.beemcall.main.view.single.SingleCallView2
import rtc.engine.api.MediaTrack

/**
 * Contract between the call screen and its presenter. Methods with default arguments can be called
 * with those arguments left out. awaitPermission is suspending, so it can only be called from a
 * coroutine and returns the permission result once it is known. Nullable parameters, such as the
 * stream in newCallRingingViewBindStream, the network state and the stopChangeOrientation action,
 * may be passed as null.
 */
interface CallView {
    /**
     * 设置通话页面的 title
     */
    fun setTitle(title: String)

    /**
     * 设置标题和副标题
     */
    fun setTitleAndSubtitle(title: String?, subtitle: String?)

    /**
     * 设置扬声器开关
     */
    fun setSpeakerOn(isOpen: Boolean)

    /**
     * 设置麦克风打开或关闭
     */
    fun setLocalAudioEnabled(isOpen: Boolean)

    /**
     * 设置录制开关
     */
    fun setRecordingEnabled(isOpen: Boolean)

    /**
     * 设置视频状态
     */
    fun setVideoEnabled(isEnable: Boolean)

    /**
     * 结束页面
     */
    fun finishCall()

    /**
     * 结束 CallActivity
     */
    fun finishActivity()

    /**
     * 分发操作
     *
     * @param action 要执行的操作
     * @param finish 是否结束
     */
    fun dispatchAction(action: String, finish: Boolean)

    /**
     * 停止切换方向
     */
    fun stopChangeOrientation(action: Runnable? = null)

    /**
     * 设置 topbar 的可见性
     */
    fun setTopBarVisible(visibility: Boolean)

    /**
     * 设置底部功能区域的可见性
     */
    fun setBottomBarVisible(isShow: Boolean)

    /**
     * 设置摄像头状态
     */
    fun setCameraEnabled(isEnable: Boolean)

    /**
     * 设置本地 View 的可见性
     */
    fun setLocalVideoShown(have: Boolean)

    /**
     * 获取视频通话的 Adapter
     */
    fun getVideoAdapter(): VideoCallAdapter?

    /**
     * 设置视频通话界面的 Adapter
     */
    fun setVideoAdapter(adapter: VideoCallAdapter)

    /**
     * 显示通话时长
     */
    fun showCallTime(time: String)

    /**
     * 显示当前通话状态
     */
    fun showCallStatus(callInfo: CallInfo)

    /**
     * requestPermission defaults to true when omitted.
     */
    fun showAlterWindow(requestPermission: Boolean = true)

    /**
     * 切换音频视频模式
     */
    fun switchMediaMode(isAudio: Boolean, runnable: Runnable)

    /**
     * 新呼叫的响铃界面绑定流
     */
    fun newCallRingingViewBindStream(isSingle: Boolean, stream: MediaTrack<*>?, init: Boolean = true)

    /**
     * 获取当前的方向
     */
    fun getOrientation(): Int

    /**
     * 显示用户的信息
     */
    fun showCallInfo(callInfo: CallInfo)

    /**
     * 更新通话信息
     */
    fun updateCallInfo(newCallInfo: CallInfo, currentCallInfo: CallInfo, realInCall: Boolean, showProfile: Boolean)

    /**
     * 切换到新的通话信息
     */
    fun switchCallInfo(newCallInfo: CallInfo, currentCallInfo: CallInfo, realInCall: Boolean, showProfile: Boolean)

    /**
     * 显示新通话的用户信息
     */
    fun showNewCallInfo(newCallInfo: CallInfo)

    /**
     * 更新通话状态
     */
    fun updateCallStatus(callInfo: CallInfo)

    /**
     * 刷新通话信息
     */
    fun refreshCallInfo(callInfo: CallInfo)

    /**
     * 显示通话结束后的文字页面
     */
    fun showCallEndedTip()

    /**
     * 通话结束
     */
    fun onCallEnded()

    /**
     * 设置通话状态
     */
    fun setCallState(state: Int)

    /**
     * 获取单聊页面
     */
    fun getSingleCallView(): SingleCallView2

    /**
     * 获取多聊页面
     */
    fun getGroupVideoView(): GroupCallView2?

    /**
     * 显示当前的 toast 提示
     */
    fun showToast(message: String)

    /**
     * 显示加载框
     */
    fun showLoading()

    /**
     * 隐藏加载框
     */
    fun hideLoading()

    /**
     * 隐藏通话中的弹框
     */
    fun dismissDialogs()

    /**
     * 显示或隐藏通话功能按钮
     */
    fun showCallControls(isShow: Boolean)

    /**
     * 隐藏通话功能按钮
     */
    fun hideCallControls()

    /**
     * 开始常用功能按钮消失的倒计时
     */
    fun startCommonButtonGoneCountDown(isStart: Boolean = true)

    /**
     * 显示或隐藏通话发起方信息
     */
    fun showCallerInfo(isShow: Boolean)

    /**
     * 显示会议号
     *
     * @param joinNumber 入会号
     * @param memberNumber 成员数
     */
    fun showJoinNumber(joinNumber: String, memberNumber: String)

    /**
     * 显示网络质量信息
     */
    fun updateNetworkQuality(state: NetworkQualityState?)

    /**
     * 显示网络状态不好
     *
     * @param userName 用户名
     * @param userId 用户 Id，可为空字符串
     */
    fun showNetworkError(userName: String, userId: String = "")

    /**
     * 显示重连弹窗
     */
    fun showReconnecting()

    /**
     * 等待权限结果
     */
    suspend fun awaitPermission(isAudio: Boolean): Boolean

    /**
     * 显示成员列表
     */
    fun showMemberList()

    /**
     * Both getters may return null, so callers must handle the absent case.
     */
    fun getBinding(): LayoutActivityCallBinding?

    fun getCallPresenter(): CallPresenterUi?

    /** Tells that the permission the call needs was refused; [onClose] ends the call. */
    fun showPermissionFailedAlert(isAudio: Boolean, onClose: () -> Unit)

    /** Asks whether the audio call goes on with video; [onConfirm] switches. */
    fun showSwitchToVideoDialog(onConfirm: () -> Unit)

    /** The call's media mode changed (0: video). */
    fun updateCallMode(mode: Int)

    fun refreshCameraButton()

    /** Whether the call has started (the members' pages and controls show). */
    fun setCallStarted(started: Boolean)

    /** The video call's preview (own camera) changes place with the other's. */
    fun switchPreview()

    /** Whether any video shows in the call. */
    fun setVideoViewShow(have: Boolean)

    /** An action of the call failed; [finish] ends the screen. */
    fun showActionError(action: String, finish: Boolean)

}
